/*
 * Shows a loading dialog with no message, adds a sticker from the given path at the selected
 * sticker's matrix on a worker thread, then dismisses the dialog and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask3 extends AsyncTask<String, Void, Bitmap> {
    LoadingDialog loader;
    final CollageEditActivity editor;
    private final String path;

    LoadImageTask3(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    protected void onPreExecute() {
        loader = new LoadingDialog(this.editor);
        loader.show();
    }

    protected Bitmap doInBackground(String... params) {
        // The path field is used and params are ignored; selectedSticker must be set before
        // execute, or this throws on the worker thread.
        this.editor.addStickerAlongPath(this.path, this.editor.selectedSticker.getMatrix(), this.editor.selectedSticker);
        return null;
    }

    protected void onPostExecute(Bitmap result) {
        onImageLoaded(result);
    }

    protected void onImageLoaded(Bitmap result) {
        this.loader.dismiss();
        this.editor.customFrameView.invalidate();
    }
}

/*
 * Shows a "Loading Photo..." dialog, adds a sticker from the given path at the selected sticker's
 * matrix on a worker thread, then dismisses the dialog and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPhotoTask3 extends AsyncTask<String, Void, Bitmap> {
    LoadingDialog loader;
    final CollageEditActivity editor;
    private final String path;

    LoadPhotoTask3(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    protected void onPreExecute() {
        loader = new LoadingDialog(this.editor);
        loader.setMessage("Loading Photo...");
        loader.show();
    }

    protected Bitmap doInBackground(String... params) {
        // The constructor's path is used and params are ignored; selectedSticker must be non-null
        // when this runs, or a NullPointerException is thrown off the UI thread.
        this.editor.addStickerAlongPath(this.path, this.editor.selectedSticker.getMatrix(), this.editor.selectedSticker);
        return null;
    }

    protected void onPostExecute(Bitmap result) {
        onPhotoLoaded(result);
    }

    protected void onPhotoLoaded(Bitmap result) {
        this.loader.dismiss();
        this.editor.customFrameView.invalidate();
    }
}

/*
 * Second stage of the flip: on a worker thread it adds a sticker from the saved file at the
 * selected sticker's matrix, then closes the shared loading dialog, shows a toast and redraws the
 * frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask2 extends AsyncTask<String, Void, Bitmap> {
    final CollageEditActivity editor;
    private final String path;

    FlipPhotoTask2(CollageEditActivity editor, String path) {
        this.editor = editor;
        this.path = path;
    }

    protected void onPreExecute() {
    }

    protected Bitmap doInBackground(String... params) {
        // The path field is used and params are ignored; selectedSticker must be non-null when the
        // task runs, or this throws a NullPointerException on the worker thread.
        this.editor.addStickerAlongPath(this.path, this.editor.selectedSticker.getMatrix(), this.editor.selectedSticker);
        return null;
    }

    protected void onPostExecute(Bitmap result) {
        onFlipDone(result);
    }

    protected void onFlipDone(Bitmap result) {
        // Closes the dialog opened by FlipSaveTask2, so this task must only run after that one.
        this.editor.loadingDialog.dismiss();
        Toast.makeText(this.editor, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        this.editor.customFrameView.invalidate();
    }
}

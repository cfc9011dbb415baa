/*
 * Shows a "Loading Photo..." dialog, passes a path to the editor's addPathSticker on a worker
 * thread, then dismisses the dialog and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ReloadPhotoTask2 extends AsyncTask<String, Void, Bitmap> {
    LoadingDialog loader;
    final CollageEditActivity editor;

    ReloadPhotoTask2(CollageEditActivity editor) {
        this.editor = editor;
    }

    protected void onPreExecute() {
        loader = new LoadingDialog(this.editor);
        loader.setMessage("Loading Photo...");
        loader.show();
    }

    protected Bitmap doInBackground(String... params) {
        // The path comes only from execute's arguments, so the task must be started with at least
        // one string, or this throws an ArrayIndexOutOfBoundsException.
        this.editor.addPathSticker(params[0]);
        return null;
    }

    protected void onPostExecute(Bitmap result) {
        onPhotoReloaded(result);
    }

    protected void onPhotoReloaded(Bitmap result) {
        this.loader.dismiss();
        this.editor.customFrameView.invalidate();
    }
}

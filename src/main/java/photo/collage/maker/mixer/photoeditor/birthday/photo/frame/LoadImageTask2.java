/*
 * Runs the activity's addPathLayer for the first given path off the UI thread behind a Loading
 * Photo dialog, then closes the dialog and redraws the collage view; the result is always null.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask2 extends AsyncTask {
    protected Object doInBackground(Object... params) {
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameEditorActivity activity;
    LoadingDialog dialog;

    LoadImageTask2(FrameEditorActivity activity) {
        this.activity = activity;
    }

    protected Bitmap runInBackground(String[] params) {
        this.activity.addPathLayer(params[0]);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        // dialog is only created in onPreExecute, so finish relies on the task having been started
        // through execute.
        this.dialog.dismiss();
        this.activity.collageView.invalidate();
    }

    protected void onPreExecute() {
        this.dialog = new LoadingDialog(this.activity);
        this.dialog.setMessage("Loading Photo...");
        this.dialog.show();
    }
}

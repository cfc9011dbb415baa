/*
 * A raw AsyncTask forwarding to typed methods. It shows a dialog, calls placePhoto with the first
 * execute argument in the background, then dismisses the dialog and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Places the picked photo, whose path is the first execute argument, into the selected cell
 * behind a loading dialog.
 */
class LoadPickedImageTask extends AsyncTask {
    protected Object doInBackground(Object... params) {
        // The cast needs execute to be called with a String array, such as new String[]{path}.
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameCollageActivity activity;
    LoadingDialog dialog;

    LoadPickedImageTask(FrameCollageActivity activity) {
        this.activity = activity;
    }

    protected Bitmap runInBackground(String[] params) {
        // At least one argument is required, or params[0] throws. Any further arguments are
        // ignored.
        this.activity.placePhoto(params[0]);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        this.dialog.dismiss();
        this.activity.frameView.invalidate();
    }

    protected void onPreExecute() {
        this.dialog = new LoadingDialog(this.activity);
        this.dialog.setMessage("Loading Photo...");
        this.dialog.show();
    }
}

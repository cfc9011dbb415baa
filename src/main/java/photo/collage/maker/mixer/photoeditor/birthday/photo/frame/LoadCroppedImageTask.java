/*
 * A raw AsyncTask whose framework callbacks forward to the typed runInBackground and finish. The
 * path comes from the constructor. replacePhoto runs in the background with the selected item's
 * clip path, and the frame view is redrawn afterwards. The result is always null.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Puts the replacement photo at the stored path in place of the selected photo, behind a
 * loading dialog.
 */
class LoadCroppedImageTask extends AsyncTask {
    protected Object doInBackground(Object... params) {
        // execute must be given a String array. A call with no arguments builds an Object[], and
        // this cast then throws ClassCastException.
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameCollageActivity activity;
    LoadingDialog dialog;
    private final String path;

    LoadCroppedImageTask(FrameCollageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected void onPreExecute() {
        dialog = new LoadingDialog(this.activity);
        dialog.setMessage("Loading Photo...");
        dialog.show();
    }

    protected Bitmap runInBackground(String[] params) {
        // selectedSticker must be set before execute, since it is read here on the background
        // thread.
        this.activity.replacePhoto(path, activity.selectedSticker.getMatrix(), activity.selectedSticker);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        dialog.dismiss();
        activity.frameView.invalidate();
    }

}

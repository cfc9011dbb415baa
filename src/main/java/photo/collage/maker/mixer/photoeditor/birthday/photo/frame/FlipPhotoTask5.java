/*
 * Raw AsyncTask that forwards to runInBackground and finish. replacePhoto runs on the worker
 * thread with the path given at construction and selectedSticker as read at run time. The UI side
 * dismisses loadingDialog, shows a toast and redraws frameView.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second stage of the flip. It puts the saved flipped photo in place of the selected one, then
 * closes the dialog that SaveAndFlipTask2 opened.
 */
class FlipPhotoTask5 extends AsyncTask {
    protected Object doInBackground(Object... params) {
        // Needs execute to get a String array, since that array is cast as params; its contents
        // are unused.
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        // The result is always null, so the Bitmap cast cannot fail.
        finish((Bitmap) result);
    }

    final FrameCollageActivity activity;
    private final String path;

    FlipPhotoTask5(FrameCollageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected void onPreExecute() {
    }

    protected Bitmap runInBackground(String[] params) {
        this.activity.replacePhoto(path, this.activity.selectedSticker.getMatrix(), activity.selectedSticker);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        this.activity.frameView.invalidate();
    }

}

/*
 * Raw AsyncTask whose typed work lives in runInBackground and finish; doInBackground and
 * onPostExecute only cast and forward. The path is fixed at construction, while selectedItem is
 * read on the worker thread.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second stage of the flip. It runs placeImageInPath with the saved path and the selected item's
 * matrix, then closes the dialog that SaveAndFlipTask opened.
 */
class FlipPhotoTask4 extends AsyncTask {
    protected Object doInBackground(Object... params) {
        // The cast works only if execute receives a String array, which then becomes params
        // itself; the strings are never read.
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        // runInBackground always returns null, so this cast is of null and always succeeds.
        finish((Bitmap) result);
    }

    final FrameEditorActivity activity;
    private final String path;

     FlipPhotoTask4(FrameEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected void onPreExecute() {
    }

    protected Bitmap runInBackground(String[] params) {
        this.activity.placeImageInPath(path, this.activity.selectedItem.getMatrix(), activity.selectedItem);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        // Depends on loadingDialog having been set by SaveAndFlipTask.onPreExecute, since this task's
        // onPreExecute shows nothing.
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        this.activity.collageView.invalidate();
    }

}

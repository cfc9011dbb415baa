/*
 * Background task that re-places an image into the currently selected collage item; its result is
 * always null, and finish only closes the dialog and repaints the collage.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Runs placeImageInPath with the stored path on the selected item, keeping its current matrix, behind a
 * loading dialog.
 */
class LoadPathImageTask extends AsyncTask {
    protected Object doInBackground(Object... params) {
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameEditorActivity activity;
    LoadingDialog dialog;
    private final String path;

    LoadPathImageTask(FrameEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected void onPreExecute() {
        dialog = new LoadingDialog(this.activity);
        dialog.setMessage("Loading Photo...");
        dialog.show();
    }

    protected Bitmap runInBackground(String[] params) {
        // The strings passed to execute are ignored here; the path comes from the constructor, and
        // selectedItem must be non-null when the background work starts or this throws.
        this.activity.placeImageInPath(path, activity.selectedItem.getMatrix(), activity.selectedItem);
        return null;
    }

    protected void finish(Bitmap bitmap) {
        dialog.dismiss();
        activity.collageView.invalidate();
    }

}

/*
 * Shows a "Loading Photo..." dialog, then on a background thread hands the constructor's path to
 * insertPhotoInPath with the selected item's clip path and the item itself, and finally dismisses
 * the dialog and redraws the frame view. Arguments passed to execute are ignored, and the result
 * is always null.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads the picked photo at the given path into the selected photo's cell behind a
 * "Loading Photo..." dialog.
 */
class ImportPathTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoCollageActivity activity;
    LoadingDialog progressDialog;
    private final String path;

    ImportPathTask(PhotoCollageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.activity);
        this.progressDialog.setMessage("Loading Photo...");
        this.progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // selectedImage is read on the background thread, so it must be set before execute and
        // must not be cleared while the task runs.
        this.activity.insertPhotoInPath(this.path, this.activity.selectedImage.getMatrix(), this.activity.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        this.progressDialog.dismiss();
        // Redrawing comes after the background insert has finished, so the view shows the new
        // photo.
        this.activity.customFrameView.invalidate();
    }
}

/*
 * Shows a dialog, then on a background thread hands the constructor's path to insertPhotoInPath
 * with the selected item's clip path and the item itself. It then dismisses the dialog and
 * redraws. Arguments passed to execute are ignored, and the result is always null.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Loads the filtered photo at the path given to the constructor into the selected photo's cell
 * behind a progress dialog.
 */
class ReloadCollageTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoCollageActivity activity;
    LoadingDialog progressDialog;
    private final String path;

    ReloadCollageTask(PhotoCollageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.activity);
        this.progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // selectedImage must be set before execute, since it is read here on the background
        // thread.
        this.activity.insertPhotoInPath(this.path, this.activity.selectedImage.getMatrix(), this.activity.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        this.progressDialog.dismiss();
        this.activity.customFrameView.invalidate();
    }
}

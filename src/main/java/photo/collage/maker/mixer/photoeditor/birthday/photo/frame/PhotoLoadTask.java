/*
 * Background task that shows a "Loading Photo..." dialog and loads the image at the constructor's
 * path into the activity's selected shape item through addShapeImage. It then dismisses the dialog
 * and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PhotoLoadTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoFrameEditorActivity activity;
    LoadingDialog progressDialog;
    private final String path;

    PhotoLoadTask(PhotoFrameEditorActivity activity, String path) {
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
        // The selected item's own matrix is passed back in with it; selectedItem must be set
        // before execute.
        this.activity.addShapeImage(this.path, this.activity.selectedItem.getMatrix(), this.activity.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onImageLoaded(result);
    }

    /**
     * The bitmap is always null here.
     */
    protected void onImageLoaded(Bitmap bitmap) {
        this.progressDialog.dismiss();
        this.activity.frameView.invalidate();
    }
}

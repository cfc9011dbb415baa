/*
 * Background task that opens its own loading dialog and passes the first string parameter to the
 * activity's addPathTexture off the UI thread. It then dismisses that dialog and redraws the frame
 * view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoFrameEditorActivity activity;
    LoadingDialog progressDialog;

    ImageLoadTask(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.activity);
        this.progressDialog.setMessage("Loading Photo...");
        this.progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // execute must be given at least one string, or params[0] throws.
        this.activity.addPathTexture(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onPathLoaded(result);
    }

    /**
     * The bitmap is always null because doInBackground returns null.
     */
    protected void onPathLoaded(Bitmap bitmap) {
        this.progressDialog.dismiss();
        this.activity.frameView.invalidate();
    }
}

/*
 * Background task that loads the image at the constructor's path into the activity's selected
 * shape item through addShapeImage, with a loading dialog open the whole time, then redraws the
 * frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PhotoPathLoadTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoFrameEditorActivity activity;
    LoadingDialog progressDialog;
    private final String path;

    PhotoPathLoadTask(PhotoFrameEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.activity);
        // Unlike PhotoLoadTask, no message is set on this dialog.
        this.progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // The params array is not read; selectedItem must be non-null before execute.
        this.activity.addShapeImage(this.path, this.activity.selectedItem.getMatrix(), this.activity.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onPhotoLoaded(result);
    }

    protected void onPhotoLoaded(Bitmap bitmap) {
        this.progressDialog.dismiss();
        this.activity.frameView.invalidate();
    }
}

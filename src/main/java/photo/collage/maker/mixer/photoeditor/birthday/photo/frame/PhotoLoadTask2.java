/*
 * Background task for putting a photo into the frame. It shows a loading dialog, calls
 * insertPhotoInShape with the first string argument on the worker thread, then dismisses the
 * dialog and redraws customFrameView.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class PhotoLoadTask2 extends AsyncTask<String, String, Bitmap> {

    LoadingDialog loadingDialog;

    final PhotoCollageActivity owner;

    @Override
    protected Bitmap doInBackground(String... input) {
        return loadPhoto(input);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onPhotoLoaded(bitmap);
    }

    PhotoLoadTask2(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    protected void onPreExecute() {
        this.loadingDialog = new LoadingDialog(this.owner);
        this.loadingDialog.setMessage("Loading Photo...");
        this.loadingDialog.show();
    }

    /**
     * Only input[0] is read, so execute needs at least one string or this throws
     * ArrayIndexOutOfBoundsException. The result is always null, and onPhotoLoaded ignores it.
     */
    protected Bitmap loadPhoto(String[] input) {
        this.owner.insertPhotoInShape(input[0]);
        return null;
    }

    protected void onPhotoLoaded(Bitmap bitmap) {
        this.loadingDialog.dismiss();
        this.owner.customFrameView.invalidate();
    }
}

/*
 * Applies an image file to the activity's selected image on a background thread while a loading
 * dialog is shown, then redraws customFrameView on the UI thread.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadBitmapTask extends AsyncTask<String, String, Bitmap> {
    final EditorActivity outer;
    private final String imagePath;
    LoadingDialog progress;

    LoadBitmapTask(EditorActivity editorActivity, String imagePath) {
        outer = editorActivity;
        this.imagePath = imagePath;
    }

    @Override
    protected void onPreExecute() {
        progress = new LoadingDialog(this.outer);
        progress.show();
    }

    @Override
    protected Bitmap doInBackground(String... strArr) {
        outer.applyImageToPath(imagePath, this.outer.selectedImage.getMatrix(), this.outer.selectedImage);
        // Always returns null; the work is a side effect on selectedImage, so onPostExecute
        // ignores its argument.
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        progress.dismiss();
        this.outer.customFrameView.invalidate();
    }
}

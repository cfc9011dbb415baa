package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Reprocesses the photo at path into the image session's target on a background thread, with a
 * loading dialog shown until it finishes.
 */
class ReloadPhotoTask extends AsyncTask<String, Integer, Bitmap> {
    final CollageFrameActivity editor;
    private final String path;
    LoadingDialog progress;

    ReloadPhotoTask(CollageFrameActivity activity, String path) {
        super();
        editor = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        progress = new LoadingDialog(editor);
        progress.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // The result is delivered through selectedImage rather than the return value, so
        // onPostExecute always receives null.
        editor.placeImageInPath(path, editor.selectedImage.getMatrix(), editor.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        finishReload(photo);
    }

    protected void finishReload(Bitmap photo) {
        progress.dismiss();
        // The canvas is redrawn so it shows what placeImageInPath put into selectedImage.
        editor.collageView.invalidate();
    }
}

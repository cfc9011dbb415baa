/*
 * Loads the file at the constructor's path into the activity's selectedImage, passing that image's
 * current matrix along, while a progress dialog is shown. Arguments passed to execute are ignored.
 * When loading ends, the dialog closes and collageView is redrawn.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPhotoTask2 extends AsyncTask<String, Integer, Bitmap> {
    final CollageFrameActivity editor;
    private final String path;
    /**
     * progress is created in onPreExecute, and finishLoad relies on it being set.
     */
    LoadingDialog progress;

    LoadPhotoTask2(CollageFrameActivity activity, String path) {
        super();
        editor = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
        progress = new LoadingDialog(editor);
        progress.setMessage("Loading Photo...");
        progress.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // placeImageInPath writes into selectedImage itself, so the task returns null.
        editor.placeImageInPath(path, editor.selectedImage.getMatrix(), editor.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        finishLoad(photo);
    }

    protected void finishLoad(Bitmap photo) {
        progress.dismiss();
        editor.collageView.invalidate();
    }
}

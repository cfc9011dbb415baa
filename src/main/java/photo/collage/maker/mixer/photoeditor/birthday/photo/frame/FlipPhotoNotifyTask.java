/*
 * Second stage of a flip. On a background thread it loads the file at the given path into the
 * activity's selectedImage, passing that image's current matrix along. On the UI thread it then
 * dismisses the shared loadingDialog, shows a toast and redraws collageView.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoNotifyTask extends AsyncTask<String, Integer, Bitmap> {
    final CollageFrameActivity editor;
    private final String path;

    FlipPhotoNotifyTask(CollageFrameActivity activity, String path) {
        super();
        editor = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // The result goes into selectedImage, so the value returned to onPostExecute is always
        // null.
        editor.placeImageInPath(path, editor.selectedImage.getMatrix(), editor.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        onFlipComplete(photo);
    }

    protected void onFlipComplete(Bitmap photo) {
        // loadingDialog is created in FlipPhotoSaveTask.onPreExecute, so this task must run only
        // after that task has shown it.
        editor.loadingDialog.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        editor.collageView.invalidate();
    }
}

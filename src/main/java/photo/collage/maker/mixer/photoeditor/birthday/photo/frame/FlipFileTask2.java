/*
 * Runs insertPhotoInPath on a worker thread. On the UI thread it then dismisses the activity's
 * loadingDialog, shows a toast and redraws customFrameView.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Second stage of a flip: loads the saved PNG into the selected photo's cell.
 */
class FlipFileTask2 extends AsyncTask<String, Void, Bitmap> {
    final PhotoCollageActivity activity;
    private final String path;

    FlipFileTask2(PhotoCollageActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // selectedImage is read when the task runs, not when it is built, and the execute
        // arguments are ignored; the result is always null.
        this.activity.insertPhotoInPath(this.path, this.activity.selectedImage.getMatrix(), this.activity.selectedImage);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // Closes the dialog opened by ApplyPhotoTask.
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        // The redraw comes last, so the inserted photo appears.
        this.activity.customFrameView.invalidate();
    }
}

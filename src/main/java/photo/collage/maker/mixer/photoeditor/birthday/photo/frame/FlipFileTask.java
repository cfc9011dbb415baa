/*
 * Background task, the second step of a flip, that loads the flipped image file into the selected
 * shape of the PhotoFrameEditorActivity. It then closes the loading dialog that FlipSaveTask
 * opened, shows a toast and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipFileTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoFrameEditorActivity activity;
    private final String path;

    FlipFileTask(PhotoFrameEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Uses the path from the constructor, not params, and passes the selected item's own
        // matrix; selectedItem must not be null.
        this.activity.addShapeImage(this.path, this.activity.selectedItem.getMatrix(), this.activity.selectedItem);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        onFlipFinished(result);
    }

    protected void onFlipFinished(Bitmap bitmap) {
        // This dialog is the activity field set by FlipSaveTask, so that task must have run first.
        this.activity.loadingDialog.dismiss();
        Toast.makeText(this.activity, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        this.activity.frameView.invalidate();
    }
}

/*
 * Background task that writes PhotoCollageActivity's flipped bitmap to a new PNG in the temp
 * folder and then passes the file path on to FlipFileTask2. The activity fields flippedPath and
 * flipSucceeded carry the outcome from doInBackground to onPostExecute. The loading dialog created
 * in onPreExecute stays up across that hand-off.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

// Writes the flipped bitmap to a temporary PNG, which is then loaded back into the editor.
class ApplyPhotoTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoCollageActivity activity;
    private final Bitmap bitmap;

    ApplyPhotoTask(PhotoCollageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        this.activity.loadingDialog = new LoadingDialog(this.activity);
        this.activity.loadingDialog.setMessage("Fliping Photo...");
        this.activity.loadingDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap flip = null;
        // The same folder as AppConfig.tempFolder, built again from its parts.
        File tempFile2 = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        // The current millisecond count gives each flip its own file name.
        String temp_path = new StringBuilder(String.valueOf("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!tempFile2.exists()) {
            tempFile2.mkdirs();
        }
        File imageFile = new File(tempFile2, new StringBuilder(String.valueOf(temp_path)).append(".").append(".png").toString());
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // The path is stored before writing, so after a failed write flippedPath can be set
            // while flipSucceeded is false; onPostExecute checks both.
            this.activity.flippedPath = imageFile.getAbsolutePath();
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            this.activity.flipSucceeded = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.flipSucceeded = false;
        }
        // The old source bitmap is recycled to free its pixels and the field is set to flip, which
        // is null here. From then on the photo is reached through the saved file.
        if (this.activity.sourceBitmap != null) {
            this.activity.sourceBitmap.recycle();
            this.activity.sourceBitmap = flip;
        }
        return flip;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        try {
            // On success the dialog is left open for FlipFileTask2; on failure it is dismissed
            // here.
            if (this.activity.flippedPath != null && this.activity.flipSucceeded) {
                new FlipFileTask2(this.activity, this.activity.flippedPath).execute(new String[]{this.activity.flippedPath});
            } else {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

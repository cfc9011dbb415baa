/*
 * The flip's file step works through activity fields rather than return values. onPreExecute
 * stores the loading dialog on the activity. doInBackground writes the PNG and sets savedPath and
 * flipSaved, and flipSavedFile reads those two fields to decide whether to start FlipFileTask. The
 * call order is FlipSaveClickListener, then this task, then FlipFileTask.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

// Writes the flipped bitmap to a temporary PNG, which is then loaded back into the editor.
class FlipSaveTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoFrameEditorActivity activity;
    private final Bitmap bitmap;

    FlipSaveTask(PhotoFrameEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is kept on the activity, not in this task, so FlipFileTask can dismiss it
        // later.
        this.activity.loadingDialog = new LoadingDialog(this.activity);
        this.activity.loadingDialog.setMessage("Fliping Photo...");
        this.activity.loadingDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap flip = null;
        // The folder is the external storage root plus /dcim/, EditorConstants.defaultName and
        // /temp; the mkdirs result is not checked, so a failure surfaces as an exception when the
        // stream opens.
        File tempDir = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        // The millisecond timestamp keeps names apart between runs, e.g. temp_12345.
        String fileName = new StringBuilder(String.valueOf("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File imageFile = new File(tempDir, new StringBuilder(String.valueOf(fileName)).append(".").append(".png").toString());
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // savedPath is set before compressing, so it is non-null even when writing fails;
            // flipSaved is what marks success.
            this.activity.savedPath = imageFile.getAbsolutePath();
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // flipSaved records whether the PNG was fully written.
            this.activity.flipSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.flipSaved = false;
        }
        // The source render is recycled and mainBitmap is set to null, since flip is never
        // assigned; mainBitmap must not be drawn after this.
        if (this.activity.mainBitmap != null) {
            this.activity.mainBitmap.recycle();
            this.activity.mainBitmap = flip;
        }
        // Always null; flipSavedFile reads only the activity fields.
        return flip;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        flipSavedFile(result);
    }

    /**
     * Hands the written file to FlipFileTask. The loading dialog stays open until that task
     * finishes; if the file was not written, it is closed here.
     */
    protected void flipSavedFile(Bitmap result) {
        try {
            if (this.activity.savedPath != null && this.activity.flipSaved) {
                // FlipFileTask takes the path from its constructor; the params array given here is
                // not read by it.
                new FlipFileTask(this.activity, this.activity.savedPath).execute(new String[]{this.activity.savedPath});
            } else {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

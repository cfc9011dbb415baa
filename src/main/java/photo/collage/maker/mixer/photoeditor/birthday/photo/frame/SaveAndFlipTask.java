package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First stage of the flip. It writes the flipped bitmap as a PNG into a temp folder and then
 * starts FlipPhotoTask4 on that file.
 */
class SaveAndFlipTask extends AsyncTask {
    protected Object doInBackground(Object... params) {
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameEditorActivity activity;
    private final Bitmap bitmap;

    SaveAndFlipTask(FrameEditorActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        // Stored on the activity rather than in this task, because FlipPhotoTask4.finish is what
        // dismisses it.
        this.activity.loadingDialog = new LoadingDialog(this.activity);
        this.activity.loadingDialog.setMessage("Fliping Photo...");
        this.activity.loadingDialog.show();
    }

    protected Bitmap runInBackground(String[] params) {
        File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/dcim/").append(EditorConstants.defaultName).append("/temp").toString());
        // The millisecond timestamp keeps temp file names distinct between flips.
        String s = (new StringBuilder("temp_")).append(Calendar.getInstance().getTimeInMillis()).toString();
        if (!file.exists())
            file.mkdirs();
        File file1 = new File(file, (new StringBuilder(String.valueOf(s))).append(".").append(".png").toString());
        try (FileOutputStream fileoutputstream = new FileOutputStream(file1)) {
            this.activity.currentPath = file1.getAbsolutePath();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.flush();
            // tempSaved records whether the PNG was written without an exception.
            this.activity.tempSaved = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.activity.tempSaved = false;
        }
        // The source bitmap is recycled and cleared whether or not the write succeeded.
        if (this.activity.sourceBitmap != null) {
            this.activity.sourceBitmap.recycle();
            this.activity.sourceBitmap = null;
        }
        return null;
    }

    protected void finish(Bitmap bitmap) {
        try {
            // The second stage starts only when the PNG was written; else the dialog closes here.
            if (this.activity.currentPath != null && this.activity.tempSaved) {
                (new FlipPhotoTask4(this.activity, this.activity.currentPath)).execute(new String[]{
                        this.activity.currentPath
                });
            } else {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

}

/*
 * The dialog is stored in activity.loadingDialog. The background step writes the bitmap as a PNG
 * to dcim/<defaultName>/temp under external storage. It records the path in activity.fileName and
 * whether the write worked in activity.flipSaved, then recycles activity.sourceBitmap. finish
 * reads those two fields to decide whether to start FlipPhotoTask5 or close the dialog, so the
 * activity fields are how the two stages talk to each other.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * First stage of the flip. It writes the flipped bitmap as a PNG into the temp folder and then
 * starts FlipPhotoTask5 on that file.
 */
class SaveAndFlipTask2 extends AsyncTask {
    protected Object doInBackground(Object... params) {
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameCollageActivity activity;
    private final Bitmap bitmap;

    SaveAndFlipTask2(FrameCollageActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        // FlipPhotoTask5.finish dismisses it.
        this.activity.loadingDialog = new LoadingDialog(this.activity);
        this.activity.loadingDialog.setMessage("Fliping Photo...");
        this.activity.loadingDialog.show();
    }

    protected Bitmap runInBackground(String[] params) {
        // The folder and any missing parents are created on first use.
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        // A millisecond timestamp gives each flip its own file name instead of overwriting the
        // last one.
        String name = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists())
            file.mkdirs();
        File pngFile = new File(file, name + ".png");
        try (FileOutputStream fileoutputstream = new FileOutputStream(pngFile)) {
            // fileName is set before compress, so after a failed write it still names a file. That
            // is why finish also checks flipSaved.
            this.activity.fileName = pngFile.getAbsolutePath();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
            fileoutputstream.flush();
            this.activity.flipSaved = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            this.activity.flipSaved = false;
        }
        // The source bitmap is recycled and cleared whether or not the save worked, so after this
        // it must not be drawn.
        if (this.activity.sourceBitmap != null) {
            this.activity.sourceBitmap.recycle();
            this.activity.sourceBitmap = null;
        }
        return null;
    }

    protected void finish(Bitmap bitmap) {
        try {
            // If the save failed, no second stage will close the dialog, so it is dismissed here.
            if (this.activity.fileName != null && this.activity.flipSaved) {
                (new FlipPhotoTask5(this.activity, this.activity.fileName)).execute(new String[]{
                        this.activity.fileName
                });
            } else {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

}

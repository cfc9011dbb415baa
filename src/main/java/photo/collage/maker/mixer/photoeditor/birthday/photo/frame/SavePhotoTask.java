/*
 * Background task that crops transparent borders off the finished bitmap and saves it through
 * ImageSaver. The file name is the app name plus a timestamp, kept in FileNameHolder. On success
 * it sets EditorConstants.defaultMode to 2, opens CreationsListActivity and shows an interstitial;
 * otherwise it shows a failure toast. A loading dialog covers the whole run.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
    final PhotoFrameEditorActivity activity;
    private Bitmap bitmap;
    private Context context;
    private int height;
    private LoadingDialog progressDialog;
    private boolean saved;
    private int width;

    public SavePhotoTask(PhotoFrameEditorActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        // Size is read once here from the bitmap as given, before any crop, and these values are
        // what ImageSaver receives.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.context);
        this.progressDialog.setMessage("Saving Photo...");
        this.progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // A zero-width or zero-height bitmap skips the save and leaves saved false, so the failure
        // toast shows.
        if (!(this.width == 0 || this.height == 0)) {
            this.bitmap = cropTransparentEdges(this.bitmap);
            // Gives a name such as <app_name>_12345, stored in the static FileNameHolder.fileName.
            FileNameHolder.fileName = new StringBuilder(String.valueOf(this.context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            this.saved = ImageSaver.saveImage(this.activity.getApplicationContext(), this.bitmap, this.width, this.height, FileNameHolder.fileName);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The dialog is closed before either outcome is reported.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EditorConstants.defaultMode = 2;
            this.context.startActivity(new Intent(this.context, CreationsListActivity.class));
            this.activity.showInterstitial();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    // Crops the bitmap to the bounding box of its non-transparent pixels.
    private Bitmap cropTransparentEdges(Bitmap bitmap) {
        // The bounds start inverted (left at width, top at height, right and bottom at 0), so the
        // first content pixel sets all four.
        int left = bitmap.getWidth();
        int top = bitmap.getHeight();
        int right = 0;
        int bottom = 0;
        // Reads every pixel with getPixel, which takes width times height calls.
        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                // A pixel counts as content when its packed ARGB int is not 0, so only fully
                // transparent black counts as empty.
                if (bitmap.getPixel(i, j) != 0) {
                    if (top > j) {
                        top = j;
                    }
                    if (bottom < j) {
                        bottom = j;
                    }
                    if (left > i) {
                        left = i;
                    }
                    if (right < i) {
                        right = i;
                    }
                }
            }
        }
        // If no pixel is non-zero, the original bitmap is returned.
        if (right - left >= 0 && bottom - top >= 0) {
            // Example: content spanning x 10..59 and y 5..24 gives a 50x20 crop starting at (10,
            // 5).
            return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
        } else {
            return bitmap;
        }
    }
}

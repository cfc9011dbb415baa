/*
 * Saves a finished collage. onPreExecute shows a progress dialog. doInBackground then crops away
 * the bitmap's zero-valued borders, builds a file name from the app name and the current time, and
 * writes the image through ImageSaver. Afterwards onImageSaved dismisses the dialog. On success it
 * sets defaultMode to 2, opens the creations list and shows an ad; on failure it shows a toast.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final PhotoCollageActivity owner;
    private Context context;
    /**
     * Width and height are read from the bitmap before trimming and passed to saveImage unchanged,
     * so they can differ from the trimmed bitmap's size.
     */
    private int imageWidth;
    private int imageHeight;
    private Bitmap bitmap;
    /**
     * saved becomes true only when saveImage returns true. It stays false when the save is
     * skipped.
     */
    private boolean saved;
    private LoadingDialog progressDialog;

    protected Void doInBackground(Void... voids) {
        // A zero width or height skips both trimming and saving, and onImageSaved then reports
        // failure.
        if (!(this.imageWidth == 0 || this.imageHeight == 0)) {
            this.bitmap = trimTransparentBorders(this.bitmap);
            // The name is stored in the static FileNameHolder.fileName, where other code can read
            // it. For example, an app name App and 12345 milliseconds give App_12345.
            FileNameHolder.fileName = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            this.saved = ImageSaver.saveImage(this.owner.getApplicationContext(), this.bitmap, this.imageWidth, this.imageHeight, FileNameHolder.fileName);
        }
        return null;
    }

    protected void onPostExecute(Void param) {
        onImageSaved(param);
    }

    public SaveImageTask(PhotoCollageActivity owner, Context context, Bitmap bitmap) {
        this.owner = owner;
        this.context = context;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    public void onPreExecute() {
        this.progressDialog = new LoadingDialog(this.context);
        this.progressDialog.setMessage("Saving Photo...");
        this.progressDialog.show();
        super.onPreExecute();
    }

    public void onImageSaved(Void result) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.saved) {
            Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EditorConstants.defaultMode = 2;
            Intent intent = new Intent(this.context, CreationsListActivity.class);
            this.context.startActivity(intent);
            // The ad shows only after a successful save; on failure the user stays in the editor.
            this.owner.showAd();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Scans every pixel, column by column, with one getPixel call each, and keeps the smallest and
     * largest x and y whose ARGB value is not 0. A transparent pixel with non-zero colour bits
     * still counts as content.
     */
    private Bitmap trimTransparentBorders(Bitmap srcBitmap) {
        Bitmap dstBitmap;
        int minX = srcBitmap.getWidth();
        int minY = srcBitmap.getHeight();
        int maxX = 0;
        int maxY = 0;

        for (int i = 0; i < srcBitmap.getWidth(); ++i) {
            for (int j = 0; j < srcBitmap.getHeight(); ++j) {
                if (srcBitmap.getPixel(i, j) != 0) {
                    if (minY > j) {
                        minY = j;
                    }

                    if (maxY < j) {
                        maxY = j;
                    }

                    if (minX > i) {
                        minX = i;
                    }

                    if (maxX < i) {
                        maxX = i;
                    }
                }
            }
        }

        // The bounds are inclusive, hence the +1. For example, content at x 10 to 19 and y 5 to 9
        // gives a 10 by 5 crop starting at (10, 5).
        int trimmedBitmapWidth = maxX - minX + 1;
        int trimmedBitmapHeight = maxY - minY + 1;
        // With no content pixels, minX stays at the width and maxX at 0, so the width is not
        // positive and the source is kept.
        if (trimmedBitmapWidth > 0 && trimmedBitmapHeight > 0) {
            dstBitmap = Bitmap.createBitmap(srcBitmap, minX, minY, trimmedBitmapWidth, trimmedBitmapHeight);
        } else {
            dstBitmap = srcBitmap;
        }

        return dstBitmap;
    }
}

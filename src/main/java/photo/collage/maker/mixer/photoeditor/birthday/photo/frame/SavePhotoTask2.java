/*
 * Saves a bitmap on a worker thread while a loading dialog shows, then reports on the main thread.
 * The work trims fully transparent borders and names the file from the app name and the current
 * time. It then hands the file to ImageSaver. On success it sets EditorConstants.defaultMode to 2,
 * opens CreationsListActivity and calls showInterstitial; on failure it only shows a toast.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

public class SavePhotoTask2 extends AsyncTask {
    final CollageFrameActivity activity;
    private Context context;
    private Bitmap bitmap;
    /**
     * Width and height are read in the constructor from the uncropped bitmap and go to ImageSaver
     * unchanged after the crop. A zero in either one skips the save.
     */
    private int width = 0;
    private int height = 0;
    private LoadingDialog progressDialog;
    /**
     * Stays false unless saveImage runs and ImageSaver reports success, and this choice picks the
     * toast shown.
     */
    private boolean saved;

    public SavePhotoTask2(CollageFrameActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
        super.onPreExecute();
    }

    /**
     * Runs on the worker thread through doInBackground, called with no arguments.
     */
    protected Void saveImage(Void... params) {
        if (width != 0 && height != 0) {
            bitmap = cropToContent(bitmap);
            // The name is the app name, an underscore and the current milliseconds, kept in the
            // shared static FileNameHolder.fileName.
            FileNameHolder.fileName = new StringBuilder(String.valueOf(context.getString(R.string.app_name))).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
            saved = ImageSaver.saveImage(activity.getApplicationContext(), bitmap, width, height, FileNameHolder.fileName);
        }
        return null;
    }

    /**
     * Runs on the main thread through onPostExecute, so the dialog, the toasts and startActivity
     * are all called there.
     */
    protected void onSaveFinished(Void v) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            EditorConstants.defaultMode = 2;
            Intent intent = new Intent(context, CreationsListActivity.class);
            context.startActivity(intent);
            activity.showInterstitial();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(v);
    }

    /**
     * With the raw AsyncTask types, these two methods take Object and only forward to saveImage
     * and onSaveFinished.
     */
    @Override
    protected Object doInBackground(Object[] params) {
        return saveImage();
    }

    @Override
    protected void onPostExecute(Object aVoid) {
        onSaveFinished((Void) aVoid);
    }

    /**
     * Finds the smallest rectangle holding every pixel whose ARGB value is not 0 and crops to it,
     * reading pixels one by one with getPixel in column order. Because Color.TRANSPARENT is 0, a
     * pixel with alpha 0 but some color bits still counts as content.
     */
    private Bitmap cropToContent(Bitmap srcBmp) {
        // The bounds start inverted, with the starts at the size and the ends at 0, so any content
        // pixel pulls them into range.
        int startX = srcBmp.getWidth() ;
        int startY = srcBmp.getHeight() ;
        int endX = 0 ;
        int endY = 0 ;

        for (int x = 0; x < srcBmp.getWidth(); x++) {
            for (int y = 0; y < srcBmp.getHeight(); y++) {
                // get pixel color
                int pixel = srcBmp.getPixel(x, y);
                // non-transparent pixels widen the content bounds
                if (pixel != Color.TRANSPARENT) {
                    // set boundries
                    if(startX > x)
                        startX = x ;

                    if(endX < x)
                        endX = x ;

                    if(startY > y)
                        startY = y ;

                    if(endY < y)
                        endY = y ;
                }
            }
        }

        // Example: a 100 by 80 bitmap with content only in columns 10 to 19 and rows 5 to 9 gives
        // newW 19 - 10 + 1 = 10 and newH 5. With no content pixel, newW is 0 - width + 1, which is
        // at most 0, so the source is returned uncropped.
        int newW = endX - startX + 1;
        int newH = endY - startY + 1;

        if(newW > 0 && newH > 0){
            Bitmap cropped = Bitmap.createBitmap(srcBmp, startX, startY, newW, newH);
            return cropped ;
        }
        else
            return srcBmp ;
    }
}

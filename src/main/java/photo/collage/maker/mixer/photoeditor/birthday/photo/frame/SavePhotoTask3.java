/*
 * Saves an edited bitmap off the UI thread while a loading dialog is shown. The background step
 * crops away zero-valued pixels and writes the image through ImageSaver under a timestamped name,
 * which it also stores in FileNameHolder.fileName. Back on the UI thread the dialog is dismissed
 * and a toast reports the outcome. On success the task sets EditorConstants.defaultMode to 2,
 * opens CreationsListActivity and asks the activity to show an ad.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

public class SavePhotoTask3 extends AsyncTask<Void, Void, Void> {

    private Bitmap bitmap;
    private Context context;
    /**
     * Stays false unless saveImage reports success, which selects the failure branch in
     * showResult.
     */
    private boolean saved = false;
    private LoadingDialog progressDialog;

    final CollageEditActivity activity;
    /**
     * Captured from the uncropped bitmap; these, not the cropped size, are what saveImage
     * receives.
     */
    private int width ;
    private int height ;
    public SavePhotoTask3(CollageEditActivity activity, Context context, Bitmap bitmap) {
        this.activity = activity;
        this.context = context;
        this.width =bitmap.getWidth();
        this.height =  bitmap.getHeight();
        this.bitmap = bitmap;


    }


    @Override
    protected void onPreExecute() {

        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();

        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(Void... params) {

            // Runs on a worker thread, so it must not touch views.
            saveFromBitmap();

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }


    protected void showResult(Void result) {

        if( progressDialog!=null ) {
            progressDialog.dismiss();
        }

        if(saved) {

            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

            EditorConstants.defaultMode = 2;
            Intent newIntent = new Intent(context, CreationsListActivity.class);
            context.startActivity(newIntent);
            activity.showAd();
        } else {

            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }


    protected void saveFromBitmap() {

        // A zero dimension skips saving, leaving saved false so the failure toast appears.
        if (width!=0&&height!=0) {

            bitmap = cropToContent(bitmap);

            // The millisecond timestamp keeps names distinct between saves.
            FileNameHolder.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            saved = ImageSaver.saveImage(activity.getApplicationContext(), bitmap, width, height, FileNameHolder.fileName);

        }
    }


    /**
     * Scans every pixel for a value other than 0 and returns the sub-bitmap spanning those hits.
     * If no pixel qualifies, the bitmap comes back unchanged.
     */
    private Bitmap cropToContent(Bitmap bitmap) {

        // The starting values are sentinels. With no hit on a 100-pixel-wide bitmap, lastX -
        // firstX + 1 is 0 - 100 + 1 = -99, so the size check below returns the input.
        int firstX = bitmap.getWidth();
        int lastX = 0;
        int firstY = bitmap.getHeight();
        int lastY = 0;

        // Calls getPixel once per pixel, so the cost grows with width times height.
        for( int x = 0; x < bitmap.getWidth(); x++ ) {
            for( int y = 0; y < bitmap.getHeight(); y++ ) {
                if( bitmap.getPixel(x, y) != 0 ) {   // pixel is not fully transparent black
                    if( y < firstY ) {
                        firstY = y;
                    }
                    if( y > lastY ) {
                        lastY = y;
                    }
                    if( x < firstX ) {
                        firstX = x;
                    }
                    if( x > lastX ) {
                        lastX = x;
                    }
                }
            }
        }

        // For example, hits spanning x 10 to 49 give a newWidth of 40.
        int newWidth = lastX - firstX + 1;
        int newHeight = lastY - firstY + 1;

        // For example, hits spanning x 10 to 49 and y 5 to 24 give a 40 by 20 sub-bitmap starting
        // at (10, 5).
        return (newWidth > 0 && newHeight > 0) ? Bitmap.createBitmap(bitmap, firstX, firstY, newWidth, newHeight) : bitmap;
    }


}

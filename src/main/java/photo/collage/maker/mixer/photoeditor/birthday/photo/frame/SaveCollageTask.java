/*
 * Saves a collage bitmap without blocking the UI thread. onPreExecute shows a loading dialog,
 * saveCollage crops and writes the image through ImageSaver on a background thread, and
 * showSaveResult reports the outcome. The saved field carries the result from the background step
 * to the UI step, and it stays false when nothing was written.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

/**
 * Crops transparent borders, saves under a timestamped name, and on success opens the creations
 * list and shows the editor's ad. Both EditorActivity and FrameCollageActivity save through it.
 */
public class SaveCollageTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private boolean saved;
    private int width;
    private int height;
    private LoadingDialog progressDialog;
    private Bitmap bitmap;
    /**
     * The activity is used for its application context when saving and to choose which ad call
     * runs after a successful save.
     */
    final Activity editor;

    protected Void doInBackground(Void... params) {
        return saveCollage(params);
    }

    protected void onPostExecute(Void result) {
        showSaveResult(result);
    }

    public SaveCollageTask(Activity editor, Context context, Bitmap bitmap) {
        this.editor = editor;
        this.context = context;
        // The size is read before cropping; ImageSaver later gets this original size together with
        // the cropped bitmap.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        progressDialog = new LoadingDialog(context);
        progressDialog.setMessage("Saving Photo...");
        progressDialog.show();
        super.onPreExecute();
    }

    protected Void saveCollage(Void... params) {
        // A zero width or height skips cropping and saving, so saved stays false and the failure
        // toast shows.
        if (!(this.width == 0 || this.height == 0)) {
            bitmap = cropTransparent(bitmap);
            // The name is the app name, an underscore and the current epoch milliseconds, and it
            // is kept in the shared FileNameHolder.fileName field.
            FileNameHolder.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            saved = ImageSaver.saveImage(editor.getApplicationContext(), bitmap, this.width, this.height, FileNameHolder.fileName);
        }
        return null;
    }

    protected void showSaveResult(Void result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();

            // Sets the shared static defaultMode to 2 before the creations list opens.
            EditorConstants.defaultMode = 2;

            Intent intent = new Intent(context, CreationsListActivity.class);
            context.startActivity(intent);
            // Any activity that is not an EditorActivity is cast to FrameCollageActivity, so any
            // other activity type throws ClassCastException after a successful save.
            if (editor instanceof EditorActivity) {
                ((EditorActivity) editor).showAd();
            } else {
                ((FrameCollageActivity) editor).showInterstitialAd();
            }
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    // Crops the bitmap to the bounds of its non-transparent pixels.
    private Bitmap cropTransparent(Bitmap bitmap) {
        int bottom = 0;
        int left = bitmap.getWidth();
        int right = 0;
        int top = bitmap.getHeight();
        // Reads every pixel with getPixel, column by column, so the cost grows with width times
        // height.
        for (int w = 0; w < bitmap.getWidth(); w++) {
            for (int h = 0; h < bitmap.getHeight(); h++) {
                // Any non-zero colour int counts as content, so a pixel with alpha 0 but non-zero
                // colour channels is still kept.
                if (bitmap.getPixel(w, h) != 0) {
                    if (top > h) {
                        top = h;
                    }
                    if (bottom < h) {
                        bottom = h;
                    }
                    if (left > w) {
                        left = w;
                    }
                    if (right < w) {
                        right = w;
                    }
                }
            }
        }
        // For example, content only in columns 5 to 9 and rows 2 to 3 gives left 5, right 9, top 2
        // and bottom 3, so the crop is 5 by 2.
        int cropWidth = right - left + 1;
        int cropHeight = bottom - top + 1;
        // A fully transparent bitmap gives a non-positive size, and the bitmap is returned
        // uncropped.
        if (cropWidth <= 0 || cropHeight <= 0) {
            return bitmap;
        }
        // The crop starts at the top-left corner of the content and includes both edges, because
        // of the +1 above.
        return Bitmap.createBitmap(bitmap, left, top, cropWidth, cropHeight);
    }
}

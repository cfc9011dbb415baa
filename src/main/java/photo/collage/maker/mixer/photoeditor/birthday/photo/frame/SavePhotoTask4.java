/*
 * Saves a finished collage bitmap as an image. On a worker thread it trims the transparent edges
 * and writes the result through ImageSaver under a time-based name. On the UI thread it then
 * reports the outcome and, on success, opens the creations list.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.Calendar;

import photo.collage.filter.ImageSaver;

public class SavePhotoTask4 extends AsyncTask<Void, Void, Void> {
	private Bitmap bitmap;
	private int width;
	private int height;
	private boolean saved;
	private Context context;
	private LoadingDialog progressDialog;
	final CollageEditorActivity activity;

	public SavePhotoTask4(CollageEditorActivity activity, Context context,
			Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		// Width and height come from the bitmap before cropping, and these uncropped sizes are
		// what saveImage later receives.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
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

		// A zero dimension skips the save and leaves saved false, so onPostExecute reports
		// failure.
		if (width != 0 && height != 0) {
			bitmap = cropTransparentBorders(bitmap);
			// Built from the app name, an underscore and the current epoch milliseconds, and
			// stored in the static FileNameHolder.fileName.
			FileNameHolder.fileName = new StringBuilder(context.getString(R.string.app_name)).append("_").append(Calendar.getInstance().getTimeInMillis()).toString();
			saved = ImageSaver.saveImage(this.activity.getApplicationContext(),bitmap,width,height,FileNameHolder.fileName);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		// Success also sets EditorConstants.defaultMode before the list activity starts and before
		// the interstitial step runs.
		if (saved) {
			Toast.makeText(context, "Saving photo in your Creations",
					Toast.LENGTH_SHORT).show();

			EditorConstants.defaultMode = 2;
			Intent intent = new Intent(context, CreationsListActivity.class);
			context.startActivity(intent);
			activity.showInterstitialOrLoad();
		} else {
			Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT)
					.show();
		}

		super.onPostExecute(result);
	}

	/**
	 * A pixel counts when it is non-zero. For content in columns 10 to 50 and rows 20 to 80, the
	 * call is createBitmap(bitmap, 10, 20, 41, 61). A fully transparent bitmap comes back unchanged.
	 */
	private Bitmap cropTransparentBorders(Bitmap bitmap) {
		// Minimums start at a bitmap dimension and maximums at zero, so the first non-zero pixel
		// found sets all four bounds.
		int yStart = bitmap.getWidth();
		int xStart = bitmap.getHeight();
		int yEnd = 0;
		int xEnd = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {

				if (bitmap.getPixel(x, y) != 0) {
					if (yStart > y) {
						yStart = y;
					}
					if (yEnd < y) {
						yEnd = y;
					}
					if (xStart > x)
						xStart = x;
					if (xEnd < x) {
						xEnd = x;
					}
				}

			}
		}

		// The bounds are inclusive, hence the +1. With no content, each start stays above its end,
		// so the size is zero or less.
		int height = yEnd - yStart + 1;
		int width = xEnd - xStart + 1;

		if (height > 0 && width > 0)
			return Bitmap.createBitmap(bitmap, xStart, yStart, width, height);
		else {
			return bitmap;
		}
	}
}

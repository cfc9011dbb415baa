/*
 * Saves a bitmap off the UI thread: it crops away the transparent border, stores the result
 * through ImageSaver under a timestamped name, then on success opens the creations list and shows
 * an interstitial, or reports failure in a toast. A loading dialog covers the work from
 * onPreExecute until finish.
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

public class SaveBitmapTask extends AsyncTask {
	final FrameEditorActivity activity;
	private Context context;
	private Bitmap bitmap;
	private int width;
	private int height;
	private boolean saved;
	private LoadingDialog progressDialog;

	@Override
	protected Object doInBackground(Object... params) {
		return runInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		finish((Void) result);
	}

	public SaveBitmapTask(FrameEditorActivity activity, Context context, Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		// Size is read from the uncropped bitmap, and these are the width and height later passed
		// to ImageSaver.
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

	protected Void runInBackground(Void... params) {
		// An empty bitmap skips the save, leaving saved false so finish shows the failure toast.
		if (width == 0 || height == 0) {
			return null;
		}

		bitmap = trimTransparent(bitmap);

		// The timestamped name is also kept in FileNameHolder.fileName, shared state other screens
		// can read after the save.
		FileNameHolder.fileName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
		saved = ImageSaver.saveImage(activity.getApplicationContext(), bitmap, width, height, FileNameHolder.fileName);
		return null;
	}

	protected void finish(Void result) {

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

		super.onPostExecute(result);
	}

	private Bitmap trimTransparent(Bitmap bitmap) {
		// Bounds start inverted (left at width, right at 0) so any non-transparent pixel narrows
		// them; a 4x4 image with only pixel (1,2) set ends with left=right=1 and top=bottom=2, and
		// crops to 1x1.
		int left = bitmap.getWidth(), right = 0, top = bitmap.getHeight(), bottom = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					if (top > y) {
						top = y;
					}
					if (bottom < y) {
						bottom = y;
					}

					if (left > x) {
						left = x;
					}
					if (right < x) {
						right = x;
					}

				}
			}
		}

		// If no pixel is set, right minus left stays negative and the bitmap is returned
		// unchanged.
		if (right - left >= 0 && bottom - top >= 0) {
			return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
		} else {
			return bitmap;
		}
	}
}

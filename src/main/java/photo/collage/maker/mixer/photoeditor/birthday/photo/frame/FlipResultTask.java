/*
 * Background step that places the saved, flipped image file onto the selected item's shape path.
 * It then closes the shared loading dialog, shows a toast and redraws the collage view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipResultTask extends AsyncTask<String, Void, Bitmap> {
	private final String path;
	final CollageEditorActivity activity;

	FlipResultTask(CollageEditorActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	/**
	 * Shows nothing: FlipPhotoTask3 already showed activity.loadingDialog, and showFlipResult
	 * dismisses it.
	 */
	protected void onPreExecute() {
	}

	protected Bitmap doInBackground(String... uri) {
		// Reads the path given to the constructor, not the execute argument, and runs on the
		// worker thread before onPostExecute.
		Path shapePath = activity.selectedItem.getMatrix();
		activity.placeBitmapOnPath(path, shapePath, activity.selectedItem);
		return null;
	}

	protected void onPostExecute(Bitmap result) {
		showFlipResult(result);
	}

	protected void showFlipResult(Bitmap result) {
		activity.loadingDialog.dismiss();
		Toast.makeText(activity, "Flip Photo Successfully !!",
				Toast.LENGTH_SHORT).show();
		activity.collageView.invalidate();
	}

}

/*
 * Places the image at the given path onto the selected item's shape path on a worker thread. A
 * Loading Photo dialog shows meanwhile, and the collage view is redrawn afterwards.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.AsyncTask;

class LoadPhotoTask4 extends AsyncTask<String, Void, Bitmap> {
	LoadingDialog progressDialog;
	private final String path;
	final CollageEditorActivity activity;

	LoadPhotoTask4(CollageEditorActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	protected void onPreExecute() {
		this.progressDialog = new LoadingDialog(this.activity);
		this.progressDialog.setMessage("Loading Photo...");
		this.progressDialog.show();
	}

	protected Bitmap doInBackground(String... uri) {
		// selectedItem is read on the worker thread, so it must already name the target item when
		// execute is called.
		Path shapePath = this.activity.selectedItem.getMatrix();
		activity.placeBitmapOnPath(path, shapePath, activity.selectedItem);
		return null;
	}

	protected void onPostExecute(Bitmap result) {
		showLoadResult(result);
	}

	protected void showLoadResult(Bitmap result) {
		this.progressDialog.dismiss();
		activity.collageView.invalidate();
	}

}

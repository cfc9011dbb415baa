/*
 * Places the image at the given path onto the selected item's shape path on a worker thread, then
 * dismisses its dialog and redraws the collage view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.os.AsyncTask;

class ProcessPhotoTask extends AsyncTask<String, Void, Bitmap> {
	LoadingDialog progressDialog;
	private final String path;
	final CollageEditorActivity activity;

	ProcessPhotoTask(CollageEditorActivity activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	protected void onPreExecute() {
		// No message is set here, unlike the other loading tasks, so the dialog shows
		// LoadingDialog's own default text.
		this.progressDialog = new LoadingDialog(this.activity);
		this.progressDialog.show();
	}

	protected Bitmap doInBackground(String... uri) {
		Path shapePath = activity.selectedItem.getMatrix();
		activity.placeBitmapOnPath(path, shapePath, activity.selectedItem);
		return null;
	}

	protected void onPostExecute(Bitmap result) {
		showResult(result);
	}

	protected void showResult(Bitmap result) {
		this.progressDialog.dismiss();
		activity.collageView.invalidate();
	}

}

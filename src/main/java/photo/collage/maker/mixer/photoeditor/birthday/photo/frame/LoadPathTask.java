/*
 * Shows its own loading dialog and adds a shape sticker from the first execute argument on a
 * worker thread. It then dismisses the dialog and redraws the collage view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPathTask extends AsyncTask<String, Void, Bitmap> {
	LoadingDialog progressDialog;
	final CollageEditorActivity activity;

	LoadPathTask(CollageEditorActivity activity) {
		this.activity = activity;
	}

	protected void onPreExecute() {
		this.progressDialog = new LoadingDialog(this.activity);
		this.progressDialog.setMessage("Loading Photo...");
		this.progressDialog.show();
	}

	protected Bitmap doInBackground(String... uri) {
		// execute must receive at least one string, because uri[0] is read.
		this.activity.addShapeSticker(uri[0]);
		return null;
	}

	protected void onPostExecute(Bitmap result) {
		showPathLoadResult(result);
	}

	protected void showPathLoadResult(Bitmap result) {
		this.progressDialog.dismiss();
		activity.collageView.invalidate();
	}

}

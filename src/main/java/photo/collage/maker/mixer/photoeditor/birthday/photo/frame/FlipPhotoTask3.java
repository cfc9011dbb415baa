package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipPhotoTask3 extends AsyncTask<String, Void, Bitmap> {
	final CollageEditorActivity activity;
	private final Bitmap bitmap;

	FlipPhotoTask3(CollageEditorActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}

	protected void onPreExecute() {
		// The dialog is kept on activity.loadingDialog rather than here, because FlipResultTask
		// dismisses it after this task ends.
		this.activity.loadingDialog = new LoadingDialog(this.activity);
		this.activity.loadingDialog.setMessage("Fliping Photo...");
		this.activity.loadingDialog.show();
	}

	protected Bitmap doInBackground(String... uri) {
		File tempDir = new File(Environment
				.getExternalStorageDirectory()
				+ "/dcim/"
				+ EditorConstants.defaultName + "/temp");
		String fileName = "temp_"
				+ Calendar.getInstance().getTimeInMillis();
		if (!tempDir.exists())
			tempDir.mkdirs();
		// The empty middle part gives a name like "temp_12345..png", with the current milliseconds
		// and two dots.
		File imageFile = new File(tempDir, fileName + "." + "" + ".png");
		try (FileOutputStream out = new FileOutputStream(imageFile)) {
			this.activity.currentPath = imageFile.getAbsolutePath();
			this.bitmap.compress(Bitmap.CompressFormat.PNG, 100,
					out);
			out.flush();
			this.activity.flipSaved = true;
		} catch (Exception e) {
			e.printStackTrace();
			this.activity.flipSaved = false;
		}
		// The source canvas bitmap is recycled only after the flipped copy has been written.
		if (this.activity.canvasBitmap != null) {
			this.activity.canvasBitmap.recycle();
			this.activity.canvasBitmap = null;
		}
		return null;
	}

	protected void onPostExecute(Bitmap result) {
		launchFlipTask(result);
	}

	/**
	 * Chains FlipResultTask on the saved path; loadingDialog stays up until that task
	 * dismisses it. If the file was not written, the dialog is dismissed here.
	 */
	protected void launchFlipTask(Bitmap result) {
		
		try{
			if (this.activity.currentPath != null && this.activity.flipSaved) {
				new FlipResultTask(activity, this.activity.currentPath)
						.execute(activity.currentPath);
			} else {
				this.activity.loadingDialog.dismiss();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}

/*
 * Runs applyImageToPath on a background thread for filePath, using the selected image's current
 * matrix. Back on the UI thread it then closes the editor's loading dialog, shows a toast and
 * redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

class FlipPhotoTask extends AsyncTask<String, String, Object> {
    private final String filePath;
    final EditorActivity editor;

    protected Object doInBackground(String... params) {
        return flipPhoto(params);
    }

    protected void onPostExecute(Object result) {
        showFlipResult((Bitmap) result);
    }

    FlipPhotoTask(EditorActivity editor, String filePath) {
        this.editor = editor;
        this.filePath = filePath;
    }

    protected void onPreExecute() {
    }

    protected Bitmap flipPhoto(String... params) {
        // selectedImage is read off the UI thread here and must be non-null, or the task fails.
        editor.applyImageToPath(filePath, editor.selectedImage.getMatrix(), editor.selectedImage);
        return null;
    }

    protected void showFlipResult(Bitmap result) {
        // Dismisses the dialog that SaveTempBitmapTask created on the editor, so this task relies
        // on that one being set.
        editor.loadingDialog.dismiss();
        Toast.makeText(editor, "Flip Photo Successfully !!", Toast.LENGTH_SHORT).show();
        editor.customFrameView.invalidate();
    }
}

/*
 * Shows a loading dialog, applies the image at filePath to the editor's selected image with that
 * image's current matrix on a background thread, then closes the dialog and redraws the frame
 * view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadPhotoTask extends AsyncTask<String, String, Object> {
    LoadingDialog progress;
    private final String filePath;
    final EditorActivity editor;

    protected Object doInBackground(String... params) {
        return loadPhoto(params);
    }

    protected void onPostExecute(Object result) {
        showLoadResult((Bitmap) result);
    }

    LoadPhotoTask(EditorActivity editor, String filePath) {
        this.editor = editor;
        this.filePath = filePath;
    }

    protected void onPreExecute() {
        progress = new LoadingDialog(editor);
        progress.setMessage("Loading Photo...");
        progress.show();
    }

    protected Bitmap loadPhoto(String... params) {
        // Takes the path from the constructor, not from the execute arguments, and needs
        // selectedImage to be non-null.
        editor.applyImageToPath(filePath, editor.selectedImage.getMatrix(), editor.selectedImage);
        return null;
    }

    protected void showLoadResult(Bitmap result) {
        // The return value is always null, so the result is not used; only the dialog and a redraw
        // are handled.
        progress.dismiss();
        editor.customFrameView.invalidate();
    }
}

/*
 * Shows a loading dialog, then calls the editor's addPathFrame on a background thread with the
 * first execute argument. Once that is done it closes the dialog and redraws the frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Like LoadPhotoTask, but takes the path as the first execute argument and loads it through
 * addPathFrame.
 */
class LoadPhotoFileTask extends AsyncTask<String, String, Object> {
    LoadingDialog progress;
    final EditorActivity editor;

    protected Object doInBackground(String... params) {
        return loadPhotoFromPath(params);
    }

    protected void onPostExecute(Object result) {
        showLoadResult((Bitmap) result);
    }

    LoadPhotoFileTask(EditorActivity editor) {
        this.editor = editor;
    }

    protected void onPreExecute() {
        progress = new LoadingDialog(editor);
        progress.setMessage("Loading Photo...");
        progress.show();
    }

    protected Bitmap loadPhotoFromPath(String... params) {
        // Only params[0] is read; executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        editor.addPathFrame(params[0]);
        return null;
    }

    protected void showLoadResult(Bitmap result) {
        // progress was set in onPreExecute, which the framework runs on the UI thread before the
        // background step.
        progress.dismiss();
        editor.customFrameView.invalidate();
    }
}

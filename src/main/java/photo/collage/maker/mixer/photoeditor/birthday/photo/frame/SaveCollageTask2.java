package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Runs placeImageInPath with the stored path and the selected item's matrix off the UI thread, showing
 * a loading dialog until it finishes.
 */
class SaveCollageTask2 extends AsyncTask {

    protected Object doInBackground(Object... params) {
        return runInBackground((String[]) params);
    }

    protected void onPostExecute(Object result) {
        finish((Bitmap) result);
    }

    final FrameEditorActivity activity;
    LoadingDialog dialog;
    private final String path;

    SaveCollageTask2(FrameEditorActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    protected void onPreExecute() {
        dialog = new LoadingDialog(activity);
        dialog.show();
    }

    /**
     * The execute arguments are ignored because the path comes from the constructor. This always
     * returns null.
     */
    protected Bitmap runInBackground(String[] params) {
        this.activity.placeImageInPath(path, activity.selectedItem.getMatrix(), activity.selectedItem);
        return null;
    }

    /**
     * Runs on the UI thread, so it can dismiss the dialog and redraw.
     */
    protected void finish(Bitmap bitmap) {
        dialog.dismiss();
        activity.collageView.invalidate();
    }

}

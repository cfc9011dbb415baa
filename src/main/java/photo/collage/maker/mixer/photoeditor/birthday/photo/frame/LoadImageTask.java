/*
 * Shows a progress dialog, calls placeImage with the path given to execute on a background thread,
 * then closes the dialog and redraws collageView on the UI thread.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<String, Integer, Bitmap> {
    final CollageFrameActivity editor;
    LoadingDialog progress;

    LoadImageTask(CollageFrameActivity activity) {
        super();
        editor = activity;
    }

    @Override
    protected void onPreExecute() {
        progress = new LoadingDialog(editor);
        progress.setMessage("Loading Photo...");
        progress.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only params[0] is read, so execute must be given at least one path.
        editor.placeImage(params[0]);
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap photo) {
        finishImageLoad(photo);
    }

    protected void finishImageLoad(Bitmap photo) {
        progress.dismiss();
        editor.collageView.invalidate();
    }
}

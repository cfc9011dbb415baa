/*
 * Runs the frame fetch off the main thread. onPreExecute and onPostExecute run on the UI thread
 * and share owner.progressDialog, which is shown before the fetch and dismissed after it whatever
 * the outcome.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the frame image at the given address and shows it as the editor's frame, with the
 * photos laid out again in its cells. A failed download keeps the frame shown.
 */
class DownloadTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoCollageActivity owner;

    DownloadTask(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
        owner.progressDialog = new ProgressDialog(owner.appContext, ProgressDialog.THEME_HOLO_DARK);
        owner.progressDialog.setMessage("Loading...");
        // Not cancelable, so only onPostExecute closes it.
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... url) {
        // Only the first argument is read. Try-with-resources closes the stream on every path, and
        // any exception becomes a null result.
        try (InputStream in = new URL(url[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap frame) {
        owner.progressDialog.dismiss();
        if (frame != null) {
            owner.customFrameView.changeFrame(frame, owner.collageId);
            // The mask is filled from R.drawable.trans, given a blur shadow and set as the texture
            // before the shapes for collageId are rebuilt.
            owner.customFrameView.setTexture(owner.addBlurShadow(owner.fillMaskWithTexture(R.drawable.trans)));
            owner.rebuildShapes(owner.collageId);
            owner.customFrameView.invalidate();
        }
    }
}

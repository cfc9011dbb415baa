/*
 * First stage of a flip. It shows a loading dialog, writes the given bitmap as a PNG into a temp
 * folder on external storage, records the file path and a success flag on the activity, and frees
 * the activity's cachedBitmap. Back on the UI thread it starts FlipPhotoNotifyTask to load the
 * written file into selectedImage. If the write failed, it only dismisses the dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipPhotoSaveTask extends AsyncTask<String, Integer, Bitmap> {
    final CollageFrameActivity editor;
    private final Bitmap bitmap;

    FlipPhotoSaveTask(CollageFrameActivity activity, Bitmap bitmap) {
        super();
        editor = activity;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is stored on the activity, not the task, because FlipPhotoNotifyTask
        // dismisses it later.
        editor.loadingDialog = new LoadingDialog(editor);
        editor.loadingDialog.setMessage("Fliping Photo...");
        editor.loadingDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Writes the flipped bitmap to a temporary PNG that is then reloaded
        File folder = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        String photoname = "temp_"+Calendar.getInstance().getTimeInMillis();
        if (!folder.exists())
            folder.mkdirs();
        File file = new File(folder, photoname + "." + "" + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // startFlipNotify goes on only when flipSucceeded says the file was written.
            editor.flippedPath = file.getAbsolutePath();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            editor.flipSucceeded = true;
        } catch (Exception except) {
            except.printStackTrace();
            editor.flipSucceeded = false;
        }
        // cachedBitmap is recycled whether or not the write succeeded, and it is set to null so
        // later code cannot draw a recycled bitmap.
        if (editor.cachedBitmap != null) {
            editor.cachedBitmap.recycle();
            editor.cachedBitmap = null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        startFlipNotify(result);
    }

    protected void startFlipNotify(Bitmap result) {
        try {
            if (editor.flippedPath != null && editor.flipSucceeded) {
                (new FlipPhotoNotifyTask(editor, editor.flippedPath)).execute(editor.flippedPath);
            } else {
                editor.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed.
            e.printStackTrace();
        }
    }
}

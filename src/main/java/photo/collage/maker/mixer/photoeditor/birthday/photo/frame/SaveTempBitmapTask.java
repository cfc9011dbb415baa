/*
 * Writes the flipped bitmap as a PNG temp file on a background thread, records the path and the
 * outcome on the editor, and recycles the editor's rendered bitmap. On the UI thread it then
 * starts FlipPhotoTask for that file, or closes the loading dialog if the write failed. The
 * loading dialog is shared with FlipPhotoTask through the editor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class SaveTempBitmapTask extends AsyncTask<String, String, Object> {
    private final Bitmap bitmap;
    final EditorActivity editor;

    protected Object doInBackground(String... params) {
        return saveTempBitmap(params);
    }

    protected void onPostExecute(Object result) {
        startFlipTask((Bitmap) result);
    }

    SaveTempBitmapTask(EditorActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        // The dialog is stored on the editor, not in this task, because FlipPhotoTask or
        // startFlipTask dismisses it later.
        editor.loadingDialog = new LoadingDialog(editor);
        editor.loadingDialog.setMessage("Fliping Photo...");
        editor.loadingDialog.show();
    }

    protected Bitmap saveTempBitmap(String... params) {
        // The folder is dcim/<defaultName>/temp under external storage, and any missing folders
        // are created first.
        File fileTemp = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        String name = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!fileTemp.exists()) {
            fileTemp.mkdirs();
        }
        // A dot and then ".png" are appended, so a name such as temp_1000 becomes temp_1000..png.
        File file = new File(fileTemp, new StringBuilder(String.valueOf(name)).append(".").append(".png").toString());
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // tempSaved records the outcome, and startFlipTask goes on only when it is true.
            editor.tempPath = file.getAbsolutePath();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            editor.tempSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            editor.tempSaved = false;
        }

        // The render held on the editor is recycled and cleared whether or not the write
        // succeeded.
        if (editor.renderedBitmap != null) {
            editor.renderedBitmap.recycle();
            editor.renderedBitmap = null;
        }
        return null;
    }

    protected void startFlipTask(Bitmap result) {
        try {
            // On failure the dialog is closed here, since no FlipPhotoTask is started to close it.
            if (editor.tempPath != null && editor.tempSaved) {
                new FlipPhotoTask(editor, editor.tempPath).execute(new String[]{editor.tempPath});
            } else {
                editor.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

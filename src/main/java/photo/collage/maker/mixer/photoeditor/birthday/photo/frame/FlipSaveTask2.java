/*
 * First stage of the flip. It shows a loading dialog, writes the given bitmap as a PNG into a temp
 * folder on external storage, records the result in the editor's fileName and flipSaved fields,
 * and frees the editor's currentBitmap. On success it starts FlipPhotoTask2 with the saved path,
 * and that task closes the same loadingDialog; on failure this task closes it.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

class FlipSaveTask2 extends AsyncTask<String, Void, Bitmap> {
    final CollageEditActivity editor;
    private final Bitmap bitmap;

    FlipSaveTask2(CollageEditActivity editor, Bitmap bitmap) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    protected void onPreExecute() {
        // The dialog is stored on the editor rather than in this task so that FlipPhotoTask2 can
        // dismiss it later.
        this.editor.loadingDialog = new LoadingDialog(this.editor);
        this.editor.loadingDialog.setMessage("Fliping Photo...");
        this.editor.loadingDialog.show();
    }

    protected Bitmap doInBackground(String... params) {
        // The folder is external storage plus /dcim/, then EditorConstants.defaultName, then
        // /temp, and it is created on first use.
        File file = new File(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        // The name is temp_ followed by the current epoch milliseconds, so saves made at different
        // moments get different names.
        String name = "temp_" + Calendar.getInstance().getTimeInMillis();
        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(file, name + "." + "." + "png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // fileName is set before writing, so it is non-null even if compression fails;
            // flipSaved is what tells success from failure.
            this.editor.fileName = file.getAbsolutePath();
            // PNG is lossless, so the quality argument 100 does not change the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            this.editor.flipSaved = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.editor.flipSaved = false;
        }
        // currentBitmap is recycled after the write whether or not it succeeded, and set to null
        // so later code sees that it is gone.
        if (this.editor.currentBitmap != null) {
            this.editor.currentBitmap.recycle();
            this.editor.currentBitmap = null;
        }
        return null;
    }

    protected void onPostExecute(Bitmap result) {
        onBitmapSaved(result);
    }

    protected void onBitmapSaved(Bitmap result) {
        try {
            // Moves on to the load stage only when the PNG was written; else the dialog closes here.
            if (this.editor.fileName != null && this.editor.flipSaved) {
                new FlipPhotoTask2(this.editor, this.editor.fileName).execute(new String[]{this.editor.fileName});
            } else {
                this.editor.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Static helper that encodes a bitmap as PNG into AppConfig.saveFolder and reports success as a
 * boolean.
 */
package photo.collage.filter;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.collage.maker.mixer.photoeditor.birthday.photo.frame.AppConfig;

public class ImageSaver {
    /**
     * Writes the bitmap as name.png into the creations folder, creating it. width and height are
     * the size before trimming; the file holds the bitmap as given. Returns whether it was written.
     */
    public static boolean saveImage(Context context, Bitmap bitmap, int width, int height, String name) {
        File folder = new File(AppConfig.saveFolder);
        // The result of mkdirs is not checked; if the folder cannot be made, opening the stream
        // throws and the method returns false.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect; compress's own result is
            // returned, so an encoder failure also gives false.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Recursive file deletion helper.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import java.io.File;

public class FileUtils {
    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDirectory(String path) {
        // listFiles returns null for a plain file or an unreadable folder, so the loop is skipped
        // and only the final delete runs.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file.getPath());
                } else {
                    file.delete();
                }
            }
        }
        // The folder goes last because File.delete cannot remove a folder that still holds
        // entries.
        new File(path).delete();
    }
}

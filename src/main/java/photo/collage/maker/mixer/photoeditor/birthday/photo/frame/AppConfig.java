/*
 * Static paths and flags shared by the editors, plus a connectivity check. saveFolder and
 * tempFolder are computed once when the class loads, from the external storage root, so tempFolder
 * always lies inside saveFolder.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

/**
 * Folders the editors write to, and the address of the frame server.
 */
public class AppConfig {
    /** Where saved collages go. */
    public static String saveFolder = Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName;
    /** Temporary files (flipped and filtered photos); the editors delete it on close. */
    public static String tempFolder = saveFolder + "/temp";
    /** Set true by every editor when it opens. */
    public static boolean editorOpened;
    /**
     * Frame list address, to which the query's "_id=N" is appended. It points at the frame
     * server on this machine; the system property frameserver.url sets another one.
     */
    public static String apiUrl = System.getProperty("frameserver.url", "http://localhost:8080/frames?cat");

    /**
     * Asks ConnectivityManager for the active network; with none at all, getActiveNetworkInfo
     * returns null and this returns false.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

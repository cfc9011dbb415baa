/*
 * Static, process-wide slots for image paths, frame image URLs and a selected index.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import java.util.ArrayList;

public class AppGlobals {

    public static ArrayList imagePaths;
    public static String frameImageUrl;
    public static int selectedIndex;
    public static ArrayList frameImageUrls;


}

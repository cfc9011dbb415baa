/*
 * Plain holder: an untyped list that callers fill and read directly, with no methods of its own.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import java.util.ArrayList;

/**
 * Items that belong together. CustomFrameView.createGroup makes one holding a single item.
 */
public class CollageItemGroup {
    final ArrayList<Object> items = new ArrayList<>();
}

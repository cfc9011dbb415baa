/*
 * Static table of online frame ids, plus a helper that gives a frame its single cell centre.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * The online frames: the local magicphoto ids, in the order the frame server lists them, and
 * their one cell.
 */
public class CollageIds {
    /**
     * Shares the array object of DecorResIds.ids, so an element changed through either name is
     * seen through both.
     */
    public static int[] resIds = DecorResIds.ids;
    /** Position of the frame last picked in PhotoCollageActivity's frame strip. */
    public static int clickedIndex;

    /**
     * The centre of the one cell, which PolygonApplication outlines as the whole 600x600 frame, or
     * null for an id that is not a magicphoto frame.
     */
    public float[][] getFrameCoordinates(int frameId) {
        // A non-null result always has exactly one row.
        return PolygonApplication.getPolygons(frameId) == null ? null : new float[][]{{300, 300}};
    }
}

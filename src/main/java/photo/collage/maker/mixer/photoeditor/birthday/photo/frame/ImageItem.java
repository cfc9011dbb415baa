/*
 * Pairs an item's bitmap with a Matrix and an optional clip Path. The other fields are plain
 * values that the editors set and read.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A bitmap on the collage: a photo clipped to its cell, or a free sticker or text that can be
 * moved, scaled and rotated. CustomFrameView places and draws it through transform.
 */
public class ImageItem {
    /**
     * The field is final, so an item keeps one bitmap for its whole life.
     */
    final Bitmap bitmap;
    /**
     * The Matrix is created once and is final, so callers change it in place instead of replacing
     * it.
     */
    final Matrix transform = new Matrix();
    /** The cell the photo is clipped to; null for stickers and text. */
    Path clip;
    private String imagePath;
    private RectF rect;
    private CollageItemGroup group;
    private boolean sticker;
    private boolean selected;
    private boolean editable;

    public ImageItem(Bitmap bitmap, Resources resources) {
        this.bitmap = bitmap;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    /**
     * The cell path the item is clipped to, which the editors pass back as the replace target.
     */
    public Path getMatrix() {
        // Returns the clip field, not transform, despite the method's name.
        return clip;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public CollageItemGroup getGroup() {
        return group;
    }

    public void setGroup(CollageItemGroup group) {
        this.group = group;
    }

    /**
     * Stickers and text are free items; the rest are the photos of the cells.
     */
    public boolean isSticker() {
        // The flag starts false, so a new item counts as a cell photo until setSticker(true) is
        // called.
        return sticker;
    }

    public void setSticker(boolean sticker) {
        this.sticker = sticker;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}

/*
 * Only a constructor is declared, and it forwards every argument unchanged, so cells and colour
 * handling come wholly from ColorGridAdapter.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;

/**
 * The background-colour grid: the same cells as ColorGridAdapter, but a tap reports the
 * background colour (ToolImageClickListener tells the two apart).
 */
public class AdapterHelper extends ColorGridAdapter {
    public AdapterHelper(Context context, int size, int[] colors, FrameSelectCallback listener) {
        super(context, size, colors, listener);
    }
}

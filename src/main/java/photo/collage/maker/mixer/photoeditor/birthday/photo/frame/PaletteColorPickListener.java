/*
 * Color-picker callback opened from the texture palette entry. On OK it builds a colored mask for
 * the chosen color, wraps it with createShadowBitmap, and sets the result as the collage view's
 * texture.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class PaletteColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The activity is reached through the click listener that opened the picker.
     */
    final TextureButtonClickListener listener;

    PaletteColorPickListener(TextureButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        listener.owner.collageView.setTexture(listener.owner.createShadowBitmap(listener.owner.createColoredMask(color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

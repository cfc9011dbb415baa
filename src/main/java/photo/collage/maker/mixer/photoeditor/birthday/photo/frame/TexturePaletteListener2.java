/*
 * Colour-picker callback that turns a picked colour into the frame view's texture.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Builds a texture from a picked colour: a coloured mask gets the shadow and is set on the frame
 * view. Cancel does nothing.
 */
class TexturePaletteListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameCategoryClickListener categoryListener;

    TexturePaletteListener2(FrameCategoryClickListener framecategoryclicklistener) {
        this.categoryListener = framecategoryclicklistener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int bgColor) {
        // The steps run in order: a colour mask is built from bgColor, createShadowBitmap wraps
        // it, and the result is set on frameView. All three calls go through the activity held by
        // the category listener.
        categoryListener.activity.frameView.setTexture(this.categoryListener.activity.createShadowBitmap(categoryListener.activity.createColorMaskBitmap(bgColor)));
    }

}

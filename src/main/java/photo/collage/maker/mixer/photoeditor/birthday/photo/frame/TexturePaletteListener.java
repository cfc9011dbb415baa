/*
 * Handles the palette choice from the frame thumbnails: the picked color becomes a colored mask,
 * which is turned into a glow bitmap and set as the collage texture, reaching the activity through
 * the thumbnail listener.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePaletteListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameThumbClickListener thumbListener;

    TexturePaletteListener(FrameThumbClickListener framethumbclicklistener) {
        this.thumbListener = framethumbclicklistener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int bgColor) {
        thumbListener.activity.collageView.setTexture(this.thumbListener.activity.createGlowBitmap(thumbListener.activity.createColoredMask(bgColor)));
    }

}

/*
 * Color-picker callback for the text shadow. On OK it records the color on the owner and applies
 * it as the preview's shadow; cancel does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {

    final CollageEditorActivity owner;

    ShadowColorPickListener3(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.shadowColor = color;
        // Uses a shadow radius of 0.01 with offsets dx -3 and dy 3, which places the shadow 3 px
        // left and 3 px down.
        owner.textPreview.setShadowLayer(0.01f, -3, 3, color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

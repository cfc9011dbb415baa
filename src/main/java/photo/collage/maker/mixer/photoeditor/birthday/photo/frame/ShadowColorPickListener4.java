/*
 * Colour-picker callback for the collage screen's text shadow.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Picks the colour for the text shadow. Cancelling changes nothing.
 */
class ShadowColorPickListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameCollageActivity activity;

    ShadowColorPickListener4(FrameCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int shadowColor) {
        // The colour is stored before it is drawn, so the alpha seek bar, which reads shadowColor,
        // keeps this hue. The picked colour is drawn with its own alpha at the same offset and
        // radius.
        activity.shadowColor = shadowColor;
        activity.textEditor.setShadowLayer(0.01F, -3F, 3F, shadowColor);
    }
}

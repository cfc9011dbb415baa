/*
 * Stores the picked shadow color on the activity and applies it to the text view as a
 * near-zero-radius shadow offset 3 pixels left and 3 pixels down.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;

    ShadowColorPickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int shadowColor) {
        activity.shadowColor = shadowColor;
        activity.textEditView.setShadowLayer(0.01F, -3F, 3F, shadowColor);
    }
}

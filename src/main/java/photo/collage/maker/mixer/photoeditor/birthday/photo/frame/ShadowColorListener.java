package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the picked color as the text shadow and remembers it for the shadow alpha slider.
 */
class ShadowColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoFrameEditorActivity activity;

    ShadowColorListener(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored so ShadowSeekListener3 can reuse this color's red, green and blue.
        this.activity.shadowColor = color;
        // The radius and offsets must match ShadowSeekListener3, or moving the slider shifts
        // the shadow.
        this.activity.textEditor.setShadowLayer(0.01f, -3.0f, 3.0f, color);
    }
}

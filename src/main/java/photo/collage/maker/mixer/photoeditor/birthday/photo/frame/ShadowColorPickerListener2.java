/*
 * Stores the picked color as shadowColor and applies it to the text input's shadow.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageFrameActivity editor;

    ShadowColorPickerListener2(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        editor.shadowColor = color;
        // The shadow has a blur radius of 0.01 and is offset 3 pixels left and 3 pixels down.
        editor.textInput.setShadowLayer(0.01f, -3f, 3f, color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

/*
 * Stores the picked color as shadowColor and applies it to textEditView as a shadow with a tiny
 * blur radius, shifted 3 pixels left and 3 down.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity outer;

    ShadowColorPickerListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.outer.shadowColor = color;
        this.outer.textEditView.setShadowLayer(0.01f, -3f, 3f, color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

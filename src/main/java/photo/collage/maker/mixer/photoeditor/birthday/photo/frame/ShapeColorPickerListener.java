package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stores the picked shape color and paints the preview background with it.
 */
class ShapeColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity outer;

    ShapeColorPickerListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // backColor is kept so that AlphaSeekBarListener can reapply it with a new alpha. This
        // call resets any alpha set earlier.
        this.outer.backColor = color;
        this.outer.textEditView.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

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
        // shapeColor is kept so that AlphaSeekBarListener can reapply it with a new alpha. This
        // call resets any alpha set earlier.
        this.outer.shapeColor = color;
        this.outer.previewText.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

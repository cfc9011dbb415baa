/*
 * Sets textEditView's text color to the picked color; unlike the shadow and background pickers,
 * the color is not kept on the activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity outer;

    TextColorPickerListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.outer.textEditView.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

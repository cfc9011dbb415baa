/*
 * Applies the picked color to the text input's text. Unlike the background and shadow pickers, it
 * does not record the color on the activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageFrameActivity editor;

    TextColorPickerListener2(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        editor.textInput.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

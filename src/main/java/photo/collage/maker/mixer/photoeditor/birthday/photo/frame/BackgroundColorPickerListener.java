/*
 * Applies the color picked in the AmbilWarna dialog to the text input's background and records it
 * in bgColor. Cancelling changes nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageFrameActivity editor;

    BackgroundColorPickerListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // bgColor is kept so the opacity slider can later rebuild this same color with a new
        // alpha.
        editor.bgColor = color;
        editor.textInput.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

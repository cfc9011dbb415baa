/*
 * Applies a color picked in the dialog straight to the text view's text color; unlike the shadow
 * and background pickers, it stores nothing on the activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;

    TextColorPickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int textColor) {
        activity.textEditView.setTextColor(textColor);
    }

}

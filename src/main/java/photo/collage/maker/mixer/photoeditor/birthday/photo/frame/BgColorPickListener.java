/*
 * Applies a color picked in the dialog as the text view's background and keeps it on the activity,
 * where the opacity slider later reads its red, green and blue to rebuild it with a new alpha.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BgColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;

    BgColorPickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int bgColor) {
        activity.backgroundColor = bgColor;
        activity.textEditView.setBackgroundColor(bgColor);
    }

}

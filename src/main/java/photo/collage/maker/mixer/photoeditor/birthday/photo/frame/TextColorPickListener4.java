/*
 * Color-picker callback that applies the chosen color straight to the text preview on OK. Unlike
 * the background and shadow pickers, it stores nothing on the owner.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener4 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity owner;

    TextColorPickListener4(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        owner.textPreview.setTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

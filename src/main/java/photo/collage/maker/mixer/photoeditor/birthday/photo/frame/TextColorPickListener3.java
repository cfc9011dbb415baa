/*
 * On OK, sets the text preview's text colour to the picked colour; unlike the background and
 * shadow pickers it stores nothing on the editor, and cancel does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditActivity editor;

    TextColorPickListener3(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.editor.textPreview.setTextColor(color);
    }
}

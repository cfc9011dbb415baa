/*
 * On OK, stores the picked colour as the editor's shadowColor and applies it to the text preview's
 * shadow; cancel does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditActivity editor;

    ShadowColorPickListener2(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.editor.shadowColor = color;
        // A radius of 0.01 gives a nearly sharp shadow, offset 3 px left and 3 px down.
        this.editor.textPreview.setShadowLayer(0.01f, -3.0f, 3.0f, this.editor.shadowColor);
    }
}

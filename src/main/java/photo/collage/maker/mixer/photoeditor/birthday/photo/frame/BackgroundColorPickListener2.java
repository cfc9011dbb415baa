/*
 * Handles the colour picker for the text preview's background: OK stores the colour in backColor
 * and paints the preview with it, and cancel changes nothing. OpacitySeekListener2 later reads
 * backColor's RGB, so this field feeds that slider.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditActivity editor;

    BackgroundColorPickListener2(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.editor.backColor = color;
        this.editor.textPreview.setBackgroundColor(color);
    }
}

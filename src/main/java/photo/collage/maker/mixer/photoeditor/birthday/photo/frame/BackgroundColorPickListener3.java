/*
 * Color-picker callback for the text background. On OK it records the color on the owner and
 * paints the text preview with it; cancel does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditorActivity owner;

    BackgroundColorPickListener3(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Kept on the owner because TransparencySeekListener later reuses its RGB channels.
        owner.backgroundColor = color;
        owner.textPreview.setBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

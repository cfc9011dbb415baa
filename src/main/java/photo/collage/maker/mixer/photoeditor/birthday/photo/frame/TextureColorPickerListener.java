/*
 * Turns a color picked from the texture palette into the canvas texture: buildColorMask builds a
 * mask from the color, blurShadow processes it, and collageView.setTexture applies the result.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The TextureOptionClickListener that opened the picker, held only to reach its activity.
     */
    final TextureOptionClickListener parent;

    TextureColorPickerListener(TextureOptionClickListener listener) {
        parent = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        parent.editor.collageView.setTexture(parent.editor.blurShadow(parent.editor.buildColorMask(color)));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

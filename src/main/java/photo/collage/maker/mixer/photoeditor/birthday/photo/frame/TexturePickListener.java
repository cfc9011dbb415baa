/*
 * Applies a colour chosen from the palette swatch: it builds a coloured background through the
 * owner's editor, blurs it with createBlurredShadow and sets it as the frame view's texture,
 * leaving textureId unchanged.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureClickListener3 owner;

    TexturePickListener(TextureClickListener3 owner) {
        this.owner = owner;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.owner.editor.customFrameView.setTexture(this.owner.editor.createBlurredShadow(this.owner.editor.createColoredBackground(color)));
    }
}

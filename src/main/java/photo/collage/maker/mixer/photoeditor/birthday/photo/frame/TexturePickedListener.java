package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Turns a picked color into a texture for the drawing view.
 */
class TexturePickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final TextureClickListener2 outer;

    TexturePickedListener(TextureClickListener2 textureClickListener2) {
        outer = textureClickListener2;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // outer.outer is the activity, reached through the texture click listener. The color
        // bitmap goes through the same createShadowBitmap step as image textures.
        Bitmap textureBitmap = this.outer.outer.createColoredMask(color);
        this.outer.outer.customFrameView.setTexture(this.outer.outer.createShadowBitmap(textureBitmap));
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

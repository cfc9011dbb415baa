package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handler for a texture item. The clicked view's id is its index into CollageApp.imageIds.
 */
class TextureClickListener2 implements View.OnClickListener {
    final EditorActivity outer;

    TextureClickListener2(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        // Precondition: view ids must be valid indices into CollageApp.imageIds.
        int resId = CollageApp.imageIds[view.getId()];
        // The palette entry opens a color picker; every other entry applies its texture
        if (resId == R.drawable.adtext_palette) {
            new AmbilWarnaDialog(this.outer, Color.RED, true, new TexturePickedListener(this)).show();
            return;
        }
        this.outer.customFrameView.setTexture(this.outer.createShadowBitmap(this.outer.createMaskedTexture(this.outer.textureResId = CollageApp.imageIds[view.getId()])));
    }
}

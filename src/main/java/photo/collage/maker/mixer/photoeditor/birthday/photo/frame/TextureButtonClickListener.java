package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The view id is used directly as an array index. Ids must therefore be positions within both
 * imageIds and ResourceApplication.imageIds.
 */
class TextureButtonClickListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    TextureButtonClickListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The palette entry opens a color picker; any other entry applies its texture directly
        if (ResourceApplication.imageIds[view.getId()] == R.drawable.adtext_palette) {
            // The picker opens with red preset, and its result is handled by
            // PaletteColorPickListener.
            new AmbilWarnaDialog(owner, Color.RED, true, new PaletteColorPickListener(this)).show();
        } else {
            owner.collageView.setTexture(owner.createShadowBitmap(owner.applyFrameMask(owner.textureId = ResourceApplication.imageIds[view.getId()])));
        }
    }
}

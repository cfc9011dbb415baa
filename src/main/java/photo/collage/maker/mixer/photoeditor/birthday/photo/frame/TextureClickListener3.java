/*
 * Applies the texture of the tapped swatch to the frame view, or opens a colour picker when the
 * swatch is the palette icon.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureClickListener3 implements View.OnClickListener {
    final CollageEditActivity editor;

    TextureClickListener3(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // The palette icon opens a colour picker instead of applying a preset texture.
        if (FrameApplication.imageIds[view.getId()] == R.drawable.adtext_palette) {
            new AmbilWarnaDialog(this.editor, Color.RED, true, new TexturePickListener(this)).show();
            return;
        }
        // The view id indexes FrameApplication.imageIds, so ids must lie within that array's
        // range; the chosen id is stored in textureId, masked, blurred and then set.
        this.editor.customFrameView.setTexture(this.editor.createBlurredShadow(this.editor.maskTextureBitmap(this.editor.textureId = FrameApplication.imageIds[view.getId()])));
    }
}

/*
 * Sets the collage texture from a tapped frame thumbnail, whose view id indexes
 * PhotoEditorApp.imageResIds; the palette thumbnail instead opens a color picker whose result
 * builds the texture.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class FrameThumbClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;

    FrameThumbClickListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (PhotoEditorApp.imageResIds[view.getId()] == R.drawable.adtext_palette) {
            (new AmbilWarnaDialog(activity, 0xffff0000, true, new TexturePaletteListener(this))).show();
        } else {
            // textureResId is assigned inside the call, so the chosen id is stored before the mask
            // and glow bitmaps are built.
            activity.collageView.setTexture(activity.createGlowBitmap(activity.createMaskFromFrame(activity.textureResId = PhotoEditorApp.imageResIds[view.getId()])));
        }
    }

}

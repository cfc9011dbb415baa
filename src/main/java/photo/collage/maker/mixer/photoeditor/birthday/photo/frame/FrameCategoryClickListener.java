/*
 * Applies the tapped row's texture to the collage frame, or opens a colour picker for the palette
 * row. The view id is used directly as an index into FrameApplication.imageIds, so every row id
 * must be a valid index.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles texture row taps. The view id is the row's index in FrameApplication.imageIds.
 */
class FrameCategoryClickListener implements View.OnClickListener {
    final FrameCollageActivity activity;

    FrameCategoryClickListener(FrameCollageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // The palette row opens a colour picker, starting at opaque red, instead of applying a
        // texture.
        if (FrameApplication.imageIds[view.getId()] == R.drawable.adtext_palette) {
            (new AmbilWarnaDialog(activity, 0xffff0000, true, new TexturePaletteListener2(this))).show();
        } else {
            // The assignment runs before maskWithDrawable, so activity.textureRes already names
            // the new texture when the masked bitmap is given a shadow and set on frameView.
            activity.frameView.setTexture(activity.createShadowBitmap(activity.maskWithDrawable(activity.textureRes = FrameApplication.imageIds[view.getId()])));
        }
    }

}

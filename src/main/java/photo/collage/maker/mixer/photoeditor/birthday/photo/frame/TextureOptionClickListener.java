package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles a tap on a texture option: the palette entry opens a color picker, and any other entry
 * applies its texture resource.
 */
class TextureOptionClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    TextureOptionClickListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onClick(View v) {
        // The palette entry opens a color picker instead of applying a texture resource
        if (CollageApp.imageIds[v.getId()] == R.drawable.adtext_palette) {
            (new AmbilWarnaDialog(editor, 0xffff0000, true, new TextureColorPickerListener(this))).show();
        } else {
            // The view id is used as an index into imageIds, so option ids must fall within
            // that array's range.
            editor.collageView.setTexture(editor.blurShadow(editor.buildTextureMask(editor.textureId = CollageApp.imageIds[v.getId()])));
        }
    }
}

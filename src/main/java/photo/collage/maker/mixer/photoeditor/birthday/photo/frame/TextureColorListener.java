/*
 * Color picker callback for the palette texture cell: the chosen color fills a bitmap, which is
 * blurred and set as the frame view's texture; cancel changes nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The activity is reached through this parent listener's field.
     */
    final TextureClickListener parent;

    TextureColorListener(TextureClickListener textureclicklistener) {
        parent = textureclicklistener;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        parent.activity.frameView.setTexture(parent.activity.blurShadow(parent.activity.fillBitmapWithColor(color)));
    }
}

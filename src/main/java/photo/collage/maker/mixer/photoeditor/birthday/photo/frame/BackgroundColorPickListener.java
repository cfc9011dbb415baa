/*
 * Applies a color picked in the color dialog as the text editor's background and keeps it in the
 * activity's backgroundColor field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

class BackgroundColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameCollageActivity frameCollageActivity;

    BackgroundColorPickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        this.frameCollageActivity.backgroundColor = color;
        this.frameCollageActivity.textEditor.setBackgroundColor(color);
    }

    /**
     * Cancel leaves both backgroundColor and the editor's background unchanged.
     */
    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}

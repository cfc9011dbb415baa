/*
 * On OK, sets the text editor's text color to the picked color. Unlike the background picker, it
 * does not keep the color in an activity field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

class TextColorPickListener2 implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameCollageActivity frameCollageActivity;

    TextColorPickListener2(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        this.frameCollageActivity.textEditor.setTextColor(color);
    }

    /**
     * Cancel changes nothing.
     */
    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }
}

/*
 * Sets the text preview's text color to the color picked in the dialog; unlike the background and
 * shadow listeners, it stores nothing in the activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoCollageActivity editor;

    TextColorPickerListener3(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog)
    {
    }

    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        editor.textPreview.setTextColor(color);
    }
}

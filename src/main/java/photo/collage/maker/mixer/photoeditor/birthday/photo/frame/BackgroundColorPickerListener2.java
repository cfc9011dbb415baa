/*
 * Applies a color picked in the color dialog as the text preview's background and keeps it in the
 * activity; cancelling changes nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoCollageActivity editor;

    BackgroundColorPickerListener2(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog)
    {
    }

    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        // Stored so the background seek bar can later rebuild this color with a new alpha.
        editor.backColor = color;
        editor.textPreview.setBackgroundColor(color);
    }
}

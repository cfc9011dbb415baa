/*
 * Applies a picked color as the text preview's shadow and keeps it in the activity's shadowColor;
 * cancelling changes nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerListener3 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoCollageActivity editor;

    ShadowColorPickerListener3(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog dialog)
    {
    }

    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        editor.shadowColor = color;
        // A near-zero radius with an offset of 3 pixels left and 3 pixels down gives a sharp,
        // offset copy of the text in the shadow color.
        editor.textPreview.setShadowLayer(0.01F, -3.0F, 3.0F, color);
    }
}

/*
 * Takes the color picked from the texture palette dialog and makes it the frame texture through
 * the activity held by its parent TextureChooserListener; cancelling leaves the texture unchanged.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TexturePaletteColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final TextureChooserListener parentListener;

    TexturePaletteColorListener(TextureChooserListener textureChooserListener)
    {
        super();
        this.parentListener = textureChooserListener;
    }
    
    public void onCancel(AmbilWarnaDialog ambilWarnaDialog)
    {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color)
    {
    	// Uses the same fill, blur-shadow and set steps as a drawable texture, but the mask is
    	// filled with a flat color.
    	parentListener.editor.customFrameView.setTexture(parentListener.editor.addBlurShadow(parentListener.editor.fillMaskWithColor(color)));
    }
}

/*
 * Handles a click on a texture choice: the palette entry opens a color dialog whose result arrives
 * in TexturePaletteColorListener, and any other entry becomes the frame texture.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextureChooserListener implements View.OnClickListener
{
	final PhotoCollageActivity editor;

    TextureChooserListener(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onClick(View v)
    {
        // The clicked view's id is used directly as an index into CollageApp.imageIds.
        if (CollageApp.imageIds[v.getId()] == R.drawable.adtext_palette)
        {
            new AmbilWarnaDialog(editor, Color.RED, true, new TexturePaletteColorListener(this)).show();
        }
        else
        {
        	// The drawable fills the frame mask, gets a blur shadow, and the result is set as the
        	// custom frame view's texture.
        	editor.customFrameView.setTexture(editor.addBlurShadow(editor.fillMaskWithTexture(CollageApp.imageIds[v.getId()])));
        }
    }
}

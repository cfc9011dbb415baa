/*
 * Hides the soft keyboard through the activity when the watched view loses focus; gaining focus
 * does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FocusLostListener3 implements View.OnFocusChangeListener
{
	final PhotoCollageActivity editor;

    FocusLostListener3(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onFocusChange(View view, boolean bool)
    {
        if (!bool)
        {
        	editor.hideKeyboard();
        }
    }
}

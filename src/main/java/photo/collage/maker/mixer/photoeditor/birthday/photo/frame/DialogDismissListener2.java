/*
 * Click handler that only dismisses the dialog it was built with; it does not use the stored
 * activity reference.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener
{
	final PhotoCollageActivity editor;
	private final Dialog dialog;

    DialogDismissListener2(PhotoCollageActivity editor, Dialog dialog)
    {
        super();
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}

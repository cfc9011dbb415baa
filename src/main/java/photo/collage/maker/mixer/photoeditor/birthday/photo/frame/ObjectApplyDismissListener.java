/*
 * On click, removes the item matching the stored tag from the activity's custom frame view,
 * redraws that view, then closes the dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class ObjectApplyDismissListener implements View.OnClickListener
{
	final PhotoCollageActivity editor;
	private final Object tag;
    private final Dialog dialog;
    
    ObjectApplyDismissListener(PhotoCollageActivity editor, Object object, Dialog dialog)
    {
        super();
        this.editor = editor;
        this.tag = object;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
    	editor.customFrameView.removeItem(this.tag);
    	// Without this redraw the removed item would stay on screen until the next repaint.
    	editor.customFrameView.invalidate();
        this.dialog.dismiss();
    }
}

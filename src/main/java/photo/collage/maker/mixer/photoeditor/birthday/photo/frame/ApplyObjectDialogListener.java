/*
 * Removes one item from the owner's collage view when a dialog button is clicked, then redraws the
 * view and closes the dialog. The item is identified by the tag given to the constructor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class ApplyObjectDialogListener implements View.OnClickListener {
    private final Dialog dialog;

    private final Object tag;
    final CollageEditorActivity owner;

    ApplyObjectDialogListener(CollageEditorActivity owner, Object tag, Dialog dialog) {
        this.owner = owner;
        this.tag = tag;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.collageView.removeItem(this.tag);
        // Schedules a redraw so that the removed item stops showing.
        owner.collageView.invalidate();
        this.dialog.dismiss();
    }
}

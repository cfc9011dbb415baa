/*
 * Confirm handler for a delete dialog. It asks the activity's frameView to drop the stored item,
 * forces a redraw, then dismisses the dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the given item from the collage view, redraws, and then closes the confirmation dialog.
 */
class DeleteYesClickListener implements View.OnClickListener {
    final FrameCollageActivity activity;
    private final Object item;
    private final Dialog dialog;

    DeleteYesClickListener(FrameCollageActivity activity, Object item, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The item is held as a plain Object and handed over unchanged, so removeItem decides what
        // matches it.
        this.activity.frameView.removeItem(item);
        activity.frameView.invalidate();
        this.dialog.dismiss();
    }
}

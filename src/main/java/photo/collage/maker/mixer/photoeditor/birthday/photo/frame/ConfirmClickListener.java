/*
 * Confirms a deletion: it removes the given item from the collage view, asks the view to redraw so
 * the item disappears, then closes the confirmation dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Object item;
    private final Dialog dialog;

    ConfirmClickListener(FrameEditorActivity activity, Object item, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.activity.collageView.removeItem(item);
        activity.collageView.invalidate();
        this.dialog.dismiss();
    }
}

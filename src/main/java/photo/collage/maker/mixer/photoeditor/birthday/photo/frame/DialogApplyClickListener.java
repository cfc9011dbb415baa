/*
 * Dialog button handler that removes its stored item from the PhotoFrameEditorActivity frame view,
 * redraws the view and closes the dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogApplyClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;
    private final Object item;
    private final Dialog dialog;

    DialogApplyClickListener(PhotoFrameEditorActivity activity, Object item, Dialog dialog) {
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.frameView.removeItem(this.item);
        // The redraw follows the removal so the item disappears from the canvas at once.
        this.activity.frameView.invalidate();
        this.dialog.dismiss();
    }
}

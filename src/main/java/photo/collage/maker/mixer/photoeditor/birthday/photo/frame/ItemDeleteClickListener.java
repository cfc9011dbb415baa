/*
 * Removes one item from customFrameView on click, redraws the view, then closes the dialog that
 * offered the deletion.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {
    final EditorActivity outer;
    private final Object item;
    private final Dialog dialog;

    ItemDeleteClickListener(EditorActivity editorActivity, Object item, Dialog dialog) {
        outer = editorActivity;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.outer.customFrameView.removeItem(item);
        // invalidate schedules a redraw, so the removed item disappears from the screen.
        this.outer.customFrameView.invalidate();
        dialog.dismiss();
    }
}

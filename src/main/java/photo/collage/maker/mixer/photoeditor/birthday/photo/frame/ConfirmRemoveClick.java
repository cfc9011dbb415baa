/*
 * Confirms removal of one item from the frame view: it removes the item, asks for a redraw, then
 * closes the confirmation dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class ConfirmRemoveClick implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;
    private final Object item;

    ConfirmRemoveClick(CollageEditActivity editor, Object item, Dialog dialog) {
        this.editor = editor;
        this.item = item;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.editor.customFrameView.removeItem(this.item);
        // invalidate schedules a redraw so the removed item disappears from the canvas.
        this.editor.customFrameView.invalidate();
        this.dialog.dismiss();
    }
}

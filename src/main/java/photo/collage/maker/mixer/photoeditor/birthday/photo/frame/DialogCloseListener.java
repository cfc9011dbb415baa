/*
 * Click listener that only closes the dialog passed to its constructor. A click changes no editor
 * state.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogCloseListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each instance closes exactly one dialog.
     */
    private final Dialog dialog;

    final CollageEditorActivity owner;

    DialogCloseListener(CollageEditorActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

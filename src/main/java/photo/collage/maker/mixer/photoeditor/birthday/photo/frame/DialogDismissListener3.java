/*
 * Click listener that only dismisses the dialog it was built with. Pressing it leaves the editor's
 * state untouched.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener3 implements View.OnClickListener {
    /**
     * Set once in the constructor, so one instance serves one dialog.
     */
    private final Dialog dialog;
    final CollageEditorActivity owner;

    DialogDismissListener3(CollageEditorActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

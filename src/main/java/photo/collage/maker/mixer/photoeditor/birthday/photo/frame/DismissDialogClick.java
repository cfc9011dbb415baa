/*
 * Click handler whose only effect is to dismiss the dialog it was built with; it behaves the same
 * as CancelDialogClick.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;

    DismissDialogClick(CollageEditActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler that dismisses the dialog passed in at construction and does nothing else, so the
 * editor's state stays as it was.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class CancelDialogClick implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;

    CancelDialogClick(CollageEditActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

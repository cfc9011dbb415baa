/*
 * Click handler that dismisses the dialog supplied at construction and changes nothing else.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener3 implements View.OnClickListener {
    final CollageFrameActivity editor;
    private final Dialog dialog;

    DialogDismissClickListener3(CollageFrameActivity activity, Dialog dialog) {
        editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // As in CancelDialogClickListener, only the dialog is closed here.
        dialog.dismiss();
    }
}

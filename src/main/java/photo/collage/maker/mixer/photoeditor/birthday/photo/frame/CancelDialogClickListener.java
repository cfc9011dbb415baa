/*
 * Click handler that only dismisses the dialog given at construction.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;
    private final Dialog dialog;

    CancelDialogClickListener(CollageFrameActivity activity, Dialog dialog) {
        editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes; no field of the activity is touched, so any edits made in the
        // dialog are simply discarded.
        dialog.dismiss();
    }
}

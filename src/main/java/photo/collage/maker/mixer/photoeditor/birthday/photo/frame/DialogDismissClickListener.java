/*
 * Dialog button handler that closes its dialog and leaves the PhotoFrameEditorActivity and its
 * frame view unchanged; the activity reference is kept only as a field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;
    private final Dialog dialog;

    DialogDismissClickListener(PhotoFrameEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

/*
 * Click handler for the frame editor that closes its dialog and nothing else; the activity
 * reference is held but not read by the click.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Dialog dialog;

    DismissClickListener(FrameEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }

}

/*
 * Dialog button handler that closes the dialog and starts ImagePickerActivity for a result; the
 * result comes back to the activity under request code 105, which its result handling must match.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenActivityClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;
    private final Dialog dialog;

    OpenActivityClickListener(PhotoFrameEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.startActivityForResult(new Intent(this.activity, ImagePickerActivity.class), 105);
    }
}

/*
 * Dismisses the dialog it was built with when its view is clicked; the activity reference is
 * stored but not read in this class.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {
    final EditorActivity outer;
    private final Dialog dialog;

    DialogCloseClickListener(EditorActivity editorActivity, Dialog dialog) {
        outer = editorActivity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}

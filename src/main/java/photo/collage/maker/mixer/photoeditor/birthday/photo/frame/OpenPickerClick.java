/*
 * Closes the dialog and launches ImagePickerActivity for a result, so the pick comes back to the
 * editor tagged with request code 105.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenPickerClick implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;

    OpenPickerClick(CollageEditActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        this.editor.startActivityForResult(new Intent(this.editor, ImagePickerActivity.class), 105);
    }
}

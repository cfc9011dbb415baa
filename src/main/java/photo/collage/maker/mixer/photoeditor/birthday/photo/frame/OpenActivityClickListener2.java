/*
 * Closes the dialog and opens ImagePickerActivity for a result, so the result returns to the
 * activity tagged with request code 105.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenActivityClickListener2 implements View.OnClickListener {
    final CollageFrameActivity editor;
    private final Dialog dialog;

    OpenActivityClickListener2(CollageFrameActivity activity, Dialog dialog) {
        editor = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(editor, ImagePickerActivity.class);
        editor.startActivityForResult(intent, 105);
    }
}

/*
 * Dismisses the dialog and opens ImagePickerActivity, expecting a result back in the editor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenActivityOnClickListener implements View.OnClickListener {
    final EditorActivity editor;
    private final Dialog dialog;

    OpenActivityOnClickListener(EditorActivity editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(editor, ImagePickerActivity.class);
        // The editor must check request code 105 in its result handling to receive the picked
        // image.
        editor.startActivityForResult(intent, 105);
    }
}

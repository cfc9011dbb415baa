/*
 * Closes the item's dialog, opens CreationsActivity on the item's image path for a result, and
 * then calls the editor's showAd.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClick implements View.OnClickListener {
    final CollageEditActivity editor;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClick(CollageEditActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.editor, CreationsActivity.class);
        // item must be an ImageItem, or this cast throws a ClassCastException.
        intent.putExtra("inputpath", ((ImageItem) this.item).getImagePath());
        // Request code 101 tags this launch so that its result can be told apart when it returns
        // to the editor.
        this.editor.startActivityForResult(intent, 101);
        this.editor.showAd();
    }
}

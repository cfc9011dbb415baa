/*
 * Dismisses the dialog and opens CreationsActivity for the clicked ImageItem's path, expecting a
 * result back, then shows the editor's ad.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenInputPathListener implements View.OnClickListener {
    final EditorActivity editor;
    private final Dialog dialog;
    private final Object item;

    OpenInputPathListener(EditorActivity editor, Dialog dialog, Object item) {
        this.editor = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Intent imageIntent = new Intent(editor, CreationsActivity.class);
        // The item must be an ImageItem, or the cast throws.
        imageIntent.putExtra("inputpath", ((ImageItem) item).getImagePath());
        editor.startActivityForResult(imageIntent, 101);
        // The ad is requested right after the activity starts, not once its result comes back.
        editor.showAd();
    }
}

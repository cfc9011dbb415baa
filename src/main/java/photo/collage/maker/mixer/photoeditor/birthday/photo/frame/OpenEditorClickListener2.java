/*
 * Closes the dialog, opens CreationsActivity for a result with the selected item's image path in
 * the inputpath extra, then calls showInterstitial.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener2 implements View.OnClickListener {
    final CollageFrameActivity editor;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener2(CollageFrameActivity activity, Dialog dialog, Object selected) {
        editor = activity;
        this.dialog = dialog;
        item = selected;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(editor, CreationsActivity.class);
        // The cast requires the item given at construction to be an ImageItem; otherwise a
        // ClassCastException is thrown on click.
        intent.putExtra("inputpath", ((ImageItem) item).getImagePath());
        // The request code identifies this editor's result when it returns to the activity.
        editor.startActivityForResult(intent, CollageFrameActivity.CONFIRM_CODE);
        editor.showInterstitial();
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

/**
 * Removes the given item from the collage view, redraws, and then closes the confirmation dialog.
 */
class DeleteYesClickListener implements View.OnClickListener {
    final FrameCollageActivity activity;
    private final Object item;
    private final Dialog dialog;

    DeleteYesClickListener(FrameCollageActivity framecollageactivity, Object obj, Dialog dialog1) {
        this.activity = framecollageactivity;
        this.item = obj;
        this.dialog = dialog1;
    }

    public void onClick(View view) {
        this.activity.frameView.removeItem(item);
        activity.frameView.invalidate();
        this.dialog.dismiss();
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;
    private final Object item;
    private final Dialog dialog;

    DialogConfirmClickListener(CollageFrameActivity activity, Object selected, Dialog dialog) {
        editor = activity;
        item = selected;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The item is removed, then the canvas is invalidated so it redraws, and only then is the
        // dialog dismissed.
        editor.collageView.removeItem(item);
        editor.collageView.invalidate();
        dialog.dismiss();
    }
}

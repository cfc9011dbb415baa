/*
 * Flips the picked image item: it closes the dialog, renders the item's image at screen size into
 * the activity's sourceBitmap, flips that bitmap with FlipDirection2.Aaadis and hands the result
 * to SaveAndFlipTask, which writes a temp PNG and starts the next stage.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class FlipClickListener implements View.OnClickListener {
    final FrameEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

     FlipClickListener(FrameEditorActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.activity.getScreenSize();
        this.activity.sourceBitmap = BitmapRenderer.render(this.activity, point.x, point.y, true, null, ((ImageItem) this.item).getImagePath().toString());
        try {
            // If rendering returned null no task runs; an exception from the flip or from starting
            // the task is printed and swallowed, so the click never crashes.
            if (this.activity.sourceBitmap != null) {
                (new SaveAndFlipTask(this.activity, FrameEditorActivity.flipBitmap(this.activity.sourceBitmap, FlipDirection2.Aaadis))).execute(new String[]{
                        this.activity.currentPath
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}

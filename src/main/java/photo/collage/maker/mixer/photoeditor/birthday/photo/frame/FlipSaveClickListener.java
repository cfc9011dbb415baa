/*
 * Click handler that closes the dialog and renders the chosen image item's file at display size.
 * It flips the result with FlipMode.Aaadis and hands the flipped bitmap to FlipSaveTask, which
 * writes it out and chains to the reload.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class FlipSaveClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    FlipSaveClickListener(PhotoFrameEditorActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Point size = new Point();
        size = this.activity.getDisplaySize();
        // The item must be an ImageItem or the cast throws; the render is kept in mainBitmap,
        // which FlipSaveTask recycles later.
        this.activity.mainBitmap = BitmapRenderer.render(this.activity, size.x, size.y, true, null, ((ImageItem) this.item).getImagePath().toString());
        try {
            // If rendering returned null, no task runs and no loading dialog appears.
            if (this.activity.mainBitmap != null) {
                new FlipSaveTask(this.activity, PhotoFrameEditorActivity.flipBitmap(this.activity.mainBitmap, FlipMode.Aaadis)).execute(new String[]{this.activity.savedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

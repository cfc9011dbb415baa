/*
 * Handles a click in a dialog about one collage item. The item's image is rendered at display size
 * into activity.cachedBitmap. When rendering gives a bitmap, a FlipPhotoSaveTask starts with a
 * copy flipped by FlipDirection.Aaadis and activity.flippedPath.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

/**
 * Dismisses the dialog, renders the chosen item at screen size, flips it and saves it to
 * activity.flippedPath.
 */
class ShareDialogClickListener implements View.OnClickListener {


    /**
     * Held as Object and cast to ImageItem on click, outside the try, so any other type throws
     * ClassCastException there.
     */
    private final Object item;
    private final Dialog dialog;
    final CollageFrameActivity activity;


    ShareDialogClickListener(CollageFrameActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The dialog closes first, so it is gone even when rendering or saving fails.
        dialog.dismiss();

        Point size = activity.getDisplaySize();

        activity.cachedBitmap = BitmapRenderer.render(activity, size.x, size.y, true, null, ((ImageItem) item).getImagePath().toString());


        try {

            // A null render ends the click with no message. Exceptions from flipping or starting
            // the task are only printed.
            if (activity.cachedBitmap != null) {
                new FlipPhotoSaveTask(activity, CollageFrameActivity.flipBitmap(activity.cachedBitmap, FlipDirection.Aaadis)).execute(new String[]{activity.flippedPath});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * On a tap, closes the dialog and renders the chosen image at screen size into the activity's
 * currentBitmap. If rendering yields a bitmap, a flipped copy is handed to FlipSaveTask2 to be
 * saved under the activity's file name.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class ExportClickListener implements View.OnClickListener {

    final CollageEditActivity activity;
    private final Dialog dialog;
    private final Object item;

    ExportClickListener(
        CollageEditActivity activity,
        Dialog dialog, Object item)
    {
        super();

        this.activity = activity;

        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();

        // The render target is the full screen size, for example 1080 by 1920, not the source
        // image's size.
        Point point = activity.getScreenSize();
        int width = point.x;
        int height = point.y;


        // Item must be an ImageItem; this cast runs before the try, so a mismatch is not caught by
        // it.
        activity.currentBitmap = BitmapRenderer.render(activity, width, height, true, null, ((ImageItem) item).getImagePath().toString());
        try {
            // A null render result skips the save entirely.
            if (activity.currentBitmap!=null){
                new FlipSaveTask2(activity, CollageEditActivity.flipBitmap(activity.currentBitmap, ToggleOption.Aaadis)).execute(activity.fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

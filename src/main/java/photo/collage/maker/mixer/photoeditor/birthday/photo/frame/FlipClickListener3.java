/*
 * First stage of flipping a photo on the frame collage screen. The tapped item's image is decoded
 * at screen size into activity.sourceBitmap, which the activity shares. A flipped copy is made
 * with FlipDirection.Aaadis, and SaveAndFlipTask2 is started with the activity's fileName.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

/**
 * Decodes the item's image at screen size and starts the save-and-flip chain on a flipped copy.
 */
class FlipClickListener3 implements View.OnClickListener {
    final FrameCollageActivity activity;
    private final Dialog dialog;
    private final Object item;

    FlipClickListener3(FrameCollageActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Point point = this.activity.getScreenSize();
        // The decode sits outside the try, so only the flip and the task start are guarded. A null
        // decode skips the flip without any message.
        this.activity.sourceBitmap = BitmapRenderer.render(this.activity, point.x, point.y, true, null, ((ImageItem) this.item).getImagePath());
        try {
            if (this.activity.sourceBitmap != null) {
                (new SaveAndFlipTask2(this.activity, FrameCollageActivity.flipBitmap(this.activity.sourceBitmap, FlipDirection.Aaadis))).execute(new String[]{
                        this.activity.fileName
                });
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}

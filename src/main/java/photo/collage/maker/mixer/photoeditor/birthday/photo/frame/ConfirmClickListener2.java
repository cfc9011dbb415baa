/*
 * Confirms the photo chosen in a dialog. It closes the dialog and renders the item's image at
 * screen size into the activity's sourceBitmap. If rendering gives a bitmap, it starts an
 * ApplyPhotoTask with the result of flipBitmap and the activity's flippedPath.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class ConfirmClickListener2 implements View.OnClickListener {

    final PhotoCollageActivity owner;
    private final Dialog dialog;
    /**
     * The item is held as Object and cast to ImageItem inside onClick, outside the try block.
     */
    private final Object item;

    ConfirmClickListener2(PhotoCollageActivity photoCollageActivity, Dialog dialog, Object item) {
        this.owner=photoCollageActivity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Point pixel = this.owner.getScreenPixels();
        this.owner.sourceBitmap = BitmapRenderer.render(this.owner, pixel.x, pixel.y, true, null, ((ImageItem)this.item).getImagePath().toString());
        try {
            // A null render skips the task. Exceptions from flipping or starting the task are
            // printed and not passed on.
            if(this.owner.sourceBitmap != null) {
                new ApplyPhotoTask(this.owner,PhotoCollageActivity.flipBitmap(this.owner.sourceBitmap, FlipDirection.Aaadis)).execute(new String[]{this.owner.flippedPath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

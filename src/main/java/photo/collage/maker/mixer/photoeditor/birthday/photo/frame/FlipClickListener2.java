/*
 * Click handler that starts a photo flip. It closes the dialog and renders the clicked item's
 * image at screen size into the activity's shared canvasBitmap. It flips that bitmap with
 * FlipDirection.Aaadis and hands the result to FlipPhotoTask3, which saves it and then chains
 * FlipResultTask.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.graphics.Point;
import android.view.View;

import photo.collage.util.BitmapRenderer;

class FlipClickListener2 implements View.OnClickListener {
	private final Dialog dialog;
    private final Object item;
	final CollageEditorActivity activity;

	FlipClickListener2(CollageEditorActivity activity,
			Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
		Point displaySize = new Point();
		displaySize = activity.getScreenSize();
		this.activity.canvasBitmap = BitmapRenderer
				.render(
						this.activity,
						displaySize.x,
						displaySize.y,
						true,
						null,
						((ImageItem) this.item)
								.getImagePath().toString());
		try {
			// When the render returns null, no task starts and no loading dialog is shown.
			if (activity.canvasBitmap != null) {
				new FlipPhotoTask3(
						activity,
						CollageEditorActivity.flipBitmap(
								activity.canvasBitmap,
								FlipDirection.Aaadis)).execute(activity.currentPath);
			}
		} catch (Exception e) {

			// Any failure while flipping or starting the task is only printed, so the user sees no
			// message.
			e.printStackTrace();
		}
	}
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenCreationListener implements View.OnClickListener {
	private final Dialog dialog;
    private final Object item;
	final CollageEditorActivity activity;

	OpenCreationListener(CollageEditorActivity paramCollageGalleryActivity,
			Dialog paramDialog, Object paramObject) {
		this.activity = paramCollageGalleryActivity;
		this.dialog = paramDialog;
		this.item = paramObject;
	}

	/**
	 * Dismisses the dialog, then opens CreationsActivity with the item's path under "inputpath".
	 * The item must be an ImageItem, or the cast throws.
	 */
	public void onClick(View paramView) {
		this.dialog.dismiss();
		Intent localIntent = new Intent(this.activity, CreationsActivity.class);
        localIntent.putExtra("inputpath", ((ImageItem) this.item).getImagePath());
        activity.startActivityForResult(localIntent, 101);
        activity.showInterstitialOrLoad();
	}
}

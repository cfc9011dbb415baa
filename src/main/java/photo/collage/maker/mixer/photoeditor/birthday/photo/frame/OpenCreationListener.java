/*
 * Click handler that closes the dialog and opens CreationsActivity with the item's image path
 * under the inputpath extra and request code 101. It then shows or loads an interstitial ad.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenCreationListener implements View.OnClickListener {
	private final Dialog dialog;
    private final Object item;
	final CollageEditorActivity activity;

	OpenCreationListener(CollageEditorActivity activity,
			Dialog dialog, Object item) {
		this.activity = activity;
		this.dialog = dialog;
		this.item = item;
	}

	public void onClick(View view) {
		this.dialog.dismiss();
		Intent intent = new Intent(this.activity, CreationsActivity.class);
        // The stored item must be an ImageItem, or this cast throws.
        intent.putExtra("inputpath", ((ImageItem) this.item).getImagePath());
        activity.startActivityForResult(intent, 101);
        activity.showInterstitialOrLoad();
	}
}

/*
 * Dialog option handler. It dismisses the dialog, then starts CreationsActivity with the item's
 * image path under the "inputpath" extra.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * Opens CreationsActivity for the tapped item's image. The item must be an ImageItem or the cast
 * throws.
 */
class FilterClickListener2 implements View.OnClickListener {
    final PhotoCollageActivity activity;
    private final Dialog dialog;
    private final Object item;

    FilterClickListener2(PhotoCollageActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        Intent intent = new Intent(this.activity, CreationsActivity.class);
        intent.putExtra("inputpath", ((ImageItem) this.item).getImagePath());
        // Request code 101 is what the activity's result callback receives for this launch; the ad
        // is shown only after the start call returns.
        this.activity.startActivityForResult(intent, 101);
        this.activity.showAd();
    }

}

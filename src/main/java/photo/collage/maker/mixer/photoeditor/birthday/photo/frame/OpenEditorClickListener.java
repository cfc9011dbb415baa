/*
 * Dialog button handler that closes the dialog and opens CreationsActivity for a result with
 * request code 101. It passes the item's image path as the "inputpath" extra and then shows an
 * interstitial ad.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity activity;
    private final Dialog dialog;
    private final Object item;

    OpenEditorClickListener(PhotoFrameEditorActivity activity, Dialog dialog, Object item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Intent resultIntent = new Intent(this.activity, CreationsActivity.class);
        // The item must be an ImageItem or the cast throws.
        resultIntent.putExtra("inputpath", ((ImageItem) this.item).getImagePath());
        this.activity.startActivityForResult(resultIntent, 101);
        // The ad is shown after the activity launch has been requested.
        this.activity.showInterstitial();
    }
}

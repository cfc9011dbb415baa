/*
 * Dialog button handler holding a NativeAdActivity reference; its onClick takes no action for any
 * button it receives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class FourthCollageDialogListener implements DialogInterface.OnClickListener {

    final NativeAdActivity activity;

    FourthCollageDialogListener(NativeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

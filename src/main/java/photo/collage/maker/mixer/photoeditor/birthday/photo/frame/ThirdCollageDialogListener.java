/*
 * Dialog button handler holding a ThirdCollageActivity reference; its onClick takes no action for
 * any button it receives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class ThirdCollageDialogListener implements DialogInterface.OnClickListener {

    final ThirdCollageActivity activity;

    ThirdCollageDialogListener(ThirdCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

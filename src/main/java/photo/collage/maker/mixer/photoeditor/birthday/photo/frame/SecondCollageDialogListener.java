/*
 * Dialog button handler holding a SecondCollageActivity reference; its onClick takes no action for
 * any button it receives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class SecondCollageDialogListener implements DialogInterface.OnClickListener {

    final SecondCollageActivity activity;

    SecondCollageDialogListener(SecondCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

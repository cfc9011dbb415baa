/*
 * Dialog button handler bound to FirstCollageActivity whose onClick takes no action for any button
 * index it receives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class FirstCollageDialogListener implements DialogInterface.OnClickListener {

    final FirstCollageActivity activity;

    FirstCollageDialogListener(FirstCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

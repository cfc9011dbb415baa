/*
 * Dialog click handler bound to SecondCollageActivity whose onClick does nothing, whichever button
 * index arrives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class SecondCollageCancelListener implements DialogInterface.OnClickListener {

    final SecondCollageActivity activity;

    SecondCollageCancelListener(SecondCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

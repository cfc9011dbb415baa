/*
 * Dialog click handler bound to ThirdCollageActivity whose onClick does nothing, whichever button
 * index arrives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.DialogInterface;

class ThirdCollageCancelListener implements DialogInterface.OnClickListener {

    final ThirdCollageActivity activity;

    ThirdCollageCancelListener(ThirdCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}

/*
 * Click handler that closes the dialog it was built with, leaving the activity and whatever the
 * dialog showed untouched.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class CancelClickListener implements
        android.view.View.OnClickListener {
    final Activity activity;
    private final Dialog dialog;

    CancelClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }

}

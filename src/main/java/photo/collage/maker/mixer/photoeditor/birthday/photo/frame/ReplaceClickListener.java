/*
 * Closes the dialog and opens ImagePickerActivity for a result with request code 105, so the
 * picked image comes back through the activity's onActivityResult.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ReplaceClickListener implements View.OnClickListener {
    final Activity activity;
    private final Dialog dialog;

     ReplaceClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.startActivityForResult(new Intent(this.activity, ImagePickerActivity.class), 105);
    }

}

/*
 * Click listener that closes the Dialog it was built with. The ScreenConfig reference is stored,
 * but onClick does not use it.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    /**
     * 持有page引用
     */

    final ScreenConfig host;
    private final Dialog dialog;

    DialogDismissListener(ScreenConfig host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

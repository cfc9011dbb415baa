/*
 * Focus listener that asks the owner to hide the soft keyboard once the watched view loses focus.
 * Gaining focus does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FocusLostDismissListener implements View.OnFocusChangeListener {
    final CollageEditorActivity owner;

    FocusLostDismissListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            owner.hideKeyboard();
        }
    }
}

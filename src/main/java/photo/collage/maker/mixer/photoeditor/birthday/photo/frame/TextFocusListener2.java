/*
 * Focus listener for the collage screen's text field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Hides the soft keyboard when the text field loses focus. Gaining focus does nothing.
 */
class TextFocusListener2 implements android.view.View.OnFocusChangeListener {
    final FrameCollageActivity activity;

    TextFocusListener2(FrameCollageActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // Only a loss of focus acts, so the keyboard goes away when the user moves to another
        // view.
        if (!hasFocus) {
            activity.hideKeyboard();
        }
    }
}

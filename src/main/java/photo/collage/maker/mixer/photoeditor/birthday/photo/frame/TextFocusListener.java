/*
 * Hides the soft keyboard through the activity whenever the watched view loses focus; gaining
 * focus does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TextFocusListener implements android.view.View.OnFocusChangeListener {
    final FrameEditorActivity activity;

    TextFocusListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            activity.hideKeyboard();
        }
    }
}

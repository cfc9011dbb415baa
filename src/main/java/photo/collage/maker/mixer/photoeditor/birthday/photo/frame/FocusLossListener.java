/*
 * Hides the soft keyboard through the editor when the watched view loses focus; gaining focus does
 * nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FocusLossListener implements View.OnFocusChangeListener {
    final CollageEditActivity editor;

    FocusLossListener(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.editor.hideKeyboard();
        }
    }
}

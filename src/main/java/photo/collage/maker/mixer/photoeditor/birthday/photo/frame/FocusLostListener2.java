package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Reacts only when the text field loses focus.
 */
class FocusLostListener2 implements View.OnFocusChangeListener {
    final EditorActivity outer;

    FocusLostListener2(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is false on focus loss. Gaining focus does nothing.
        if (!hasFocus) {
            this.outer.hideSoftKeyboard();
        }
    }
}

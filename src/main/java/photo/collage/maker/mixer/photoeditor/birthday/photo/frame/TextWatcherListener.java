package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the inline text field; the text is read only when it is added.
 */
class TextWatcherListener implements TextWatcher {
    final Activity editor;

    TextWatcherListener(Activity editor) {
        this.editor = editor;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    }
}

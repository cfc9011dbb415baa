/*
 * Text watcher for the editor's inline text field. All three callbacks are empty, so text changes
 * have no effect here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the editor's inline text field; nothing is read from its changes.
 */
class TextChangeWatcher implements TextWatcher {
    /**
     * Kept for reference only; no callback reads it.
     */
    final Activity editor;

    TextChangeWatcher(Activity activity) {
        editor = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the inline text field; the text is read only when it is added.
 */
class TextInputWatcher implements TextWatcher {
    final CollageEditorActivity owner;

    TextInputWatcher(CollageEditorActivity owner) {
        this.owner = owner;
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

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.text.Editable;
import android.text.TextWatcher;

class EditTextWatcher implements TextWatcher {
    final EditorActivity outer;

    EditTextWatcher(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    }
}

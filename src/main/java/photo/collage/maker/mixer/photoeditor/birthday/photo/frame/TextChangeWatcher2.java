package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.text.Editable;
import android.text.TextWatcher;

class TextChangeWatcher2 implements TextWatcher {
    final CollageEditActivity editor;

    TextChangeWatcher2(CollageEditActivity c1) {
        editor = c1;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
    }
}

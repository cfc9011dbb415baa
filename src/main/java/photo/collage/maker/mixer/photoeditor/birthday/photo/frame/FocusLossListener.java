package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FocusLossListener implements View.OnFocusChangeListener {
    final CollageEditActivity editor;

    FocusLossListener(CollageEditActivity c1) {
        editor = c1;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus hides the keyboard. Gaining focus does nothing here.
        if (!hasFocus) {
            this.editor.hideKeyboard();
        }
    }
}

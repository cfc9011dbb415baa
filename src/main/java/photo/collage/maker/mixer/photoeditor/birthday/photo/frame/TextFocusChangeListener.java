/*
 * Calls the activity's hideKeyboard when the view it watches loses focus.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TextFocusChangeListener implements View.OnFocusChangeListener {
    final CollageFrameActivity editor;

    TextFocusChangeListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus triggers hideKeyboard; gaining focus is ignored.
        if (!hasFocus)
            editor.hideKeyboard();
    }
}

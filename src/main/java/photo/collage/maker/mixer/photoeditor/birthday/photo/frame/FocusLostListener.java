/*
 * Focus listener that hides the PhotoFrameEditorActivity keyboard when the watched view loses
 * focus; gaining focus does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FocusLostListener implements View.OnFocusChangeListener {
    final PhotoFrameEditorActivity activity;

    FocusLostListener(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            this.activity.hideKeyboard();
        }
    }
}

/*
 * Gives keyboardButton the pressed background, resets the other six toolbar buttons and toggles
 * the soft keyboard. The grids' visibility is left as it was.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    /**
     * Shared activity whose toolbar buttons are restyled and whose system service supplies the
     * input method manager.
     */
    final FrameCollageActivity frameCollageActivity;

    ShowKeyboardClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Marks keyboardButton as pressed, then toggles the soft keyboard.
     */
    @Override
    public void onClick(View v) {
        // The keyboard call after these seven lines toggles rather than only shows. It passes
        // SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide flag, so its effect
        // depends on the keyboard's current state.
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        ((InputMethodManager) this.frameCollageActivity.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

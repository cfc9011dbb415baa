/*
 * Handles the keyboard button of the text toolbar by marking it as pressed, resetting the other
 * six buttons, and toggling the soft keyboard through the system InputMethodManager.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ToggleKeyboardListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    /**
     * With SHOW_FORCED and HIDE_IMPLICIT_ONLY, a keyboard that was force-shown is not hidden by
     * the next toggle.
     */
    public void onClick(View arg0) {
        // Unlike the tab listeners, this one leaves the list views' visibility unchanged, so the
        // open tab stays on screen behind the keyboard.
        this.editor.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.editor.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.paletteButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.gridButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        ((InputMethodManager) this.editor.getSystemService("input_method")).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

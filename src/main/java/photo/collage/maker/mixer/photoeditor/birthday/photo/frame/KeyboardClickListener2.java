/*
 * Handles the text tool's keyboard button: it highlights keyboardImage with the pressed colour,
 * resets the other six icons to the selector, and toggles the soft keyboard.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardClickListener2 implements View.OnClickListener {
    final PhotoFrameEditorActivity owner;

    KeyboardClickListener2(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * This tab only changes button backgrounds and the keyboard; the visible panels stay as they
     * were.
     */
    public void onClick(View view) {
        // The pressed colour marks the keyboard as the active tool. Every other icon is reset so
        // that only one looks selected.
        owner.keyboardImage.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.fontIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // A new text-tool icon needs a reset here too, or it stays highlighted after this tap.
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // This is a toggle, so a second tap hides the keyboard. SHOW_FORCED keeps it up until it
        // is hidden explicitly.
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

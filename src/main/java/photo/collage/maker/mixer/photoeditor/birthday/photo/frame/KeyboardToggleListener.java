/*
 * Keyboard tab of the text editor: it highlights keyboardButton and toggles the soft keyboard
 * through the system InputMethodManager. Unlike the other toolbar listeners, it leaves grid and
 * layout visibility as they were.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardToggleListener implements View.OnClickListener {

    final CollageEditActivity owner;

    KeyboardToggleListener(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // keyboardButton alone gets the pressed colour, and the other six go back to the selector.
        this.owner.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        InputMethodManager imm = (InputMethodManager) this.owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is shown and shows it otherwise. SHOW_FORCED is
        // the flag used when showing, and HIDE_IMPLICIT_ONLY is the flag used when hiding.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

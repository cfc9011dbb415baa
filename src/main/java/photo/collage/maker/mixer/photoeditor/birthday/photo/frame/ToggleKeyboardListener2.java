/*
 * Click handler for the keyboard toolbar button. It gives that button the pressed color, resets
 * the other six toolbar buttons, and toggles the soft keyboard through InputMethodManager. The
 * toggle forces the keyboard shown when it is hidden.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardListener2 implements View.OnClickListener {
    final CollageEditorActivity owner;

    ToggleKeyboardListener2(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Unlike the font and color handlers, this one leaves the visibility of every grid and
        // panel as it is.
        owner.keyboardButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);

        ((InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}

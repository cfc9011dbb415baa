/*
 * Handles the text dialog's keyboard button by marking it as the active tab and toggling the soft
 * keyboard through the system input method service.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener2 implements View.OnClickListener {
    final PhotoCollageActivity owner;

    ShowKeyboardClickListener2(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Only the keyboard button gets the pressed colour; the other six return to the selector
        // drawable.
        owner.keyboardIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        InputMethodManager imm = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No view is passed, so this call does not itself give focus to the text preview; it
        // switches the keyboard rather than always showing it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

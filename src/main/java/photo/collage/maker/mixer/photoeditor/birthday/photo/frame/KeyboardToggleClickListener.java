package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Handler for the first tab, which opens or closes the soft keyboard.
 */
class KeyboardToggleClickListener implements View.OnClickListener {
    final EditorActivity outer;

    KeyboardToggleClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    /**
     * This highlights buttonOne and then toggles the soft input. A second tap hides a keyboard
     * that the first tap showed, because toggleSoftInput flips the current state.
     */
    public void onClick(View view) {
        outer.buttonOne.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        outer.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        ((InputMethodManager) outer.getSystemService(
                Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}

/*
 * Click handler for the text editor's align button: it marks the button as the pressed toolbar tab
 * and moves the preview's text alignment one step along the cycle kept in the editor's alignMode
 * field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

/**
 * Cycles the preview alignment centre, then left, then right, then back to centre, with alignMode
 * as the state.
 */
class AlignClickListener2 implements View.OnClickListener {

    final CollageEditActivity owner;

    AlignClickListener2(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each toolbar button gets the normal selector background, and only alignButton gets the
        // pressed colour, so the highlight moves to this tab.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // alignMode must hold 1, 2 or 3. Any other value matches no branch, so the click then only
        // changes highlights. For example, mode 2 becomes 3, the preview is aligned right and the
        // button shows the right-align icon.
        if (this.owner.alignMode == 1) {
            this.owner.alignMode = 2;
            this.owner.textPreview.setGravity(Gravity.LEFT);
            this.owner.alignButton.setImageResource(R.drawable.adtext_align_left);
        } else if (this.owner.alignMode == 2) {
            this.owner.alignMode = 3;
            this.owner.textPreview.setGravity(Gravity.RIGHT);
            this.owner.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (this.owner.alignMode == 3) {
            // Mode 3 wraps back to 1, which closes the cycle of three states.
            this.owner.alignMode = 1;
            this.owner.textPreview.setGravity(Gravity.CENTER);
            this.owner.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

/*
 * Cycles the text alignment of the edit view on each click and highlights the align button among
 * the seven text toolbar buttons. owner.alignMode holds the current step between clicks.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignClickListener implements View.OnClickListener {

    final FrameEditorActivity owner;

    AlignClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // The cycle is 1 to 2 (left), 2 to 3 (right) and 3 to 1 (center). Starting from mode 1,
        // one click gives left and three clicks come back to center. Any other mode value changes
        // only the button backgrounds and leaves gravity and icon as they were.
        if (owner.alignMode == 1) {
            owner.alignMode = 2;
            owner.textEditView.setGravity(Gravity.LEFT);
            owner.alignButton.setImageResource(R.drawable.adtext_align_left);
        } else if (owner.alignMode == 2) {
            owner.alignMode = 3;
            owner.textEditView.setGravity(Gravity.RIGHT);
            owner.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (owner.alignMode == 3) {
            owner.alignMode = 1;
            owner.textEditView.setGravity(Gravity.CENTER);
            owner.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

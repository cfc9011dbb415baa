/*
 * Click handler for the align button of the EditorActivity text tool. It highlights the align
 * button and returns the other toolbar buttons to their normal selector. It then moves the shared
 * alignMode field to the next text gravity and swaps the button icon to match.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignToggleClickListener implements View.OnClickListener {
    final EditorActivity activity;

    AlignToggleClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Only the align button gets the pressed color; the other six buttons are reset, so one
        // toolbar button looks active at a time.
        this.activity.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.activity.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Cycles the text alignment: center -> left -> right -> center.
        if (this.activity.alignMode == 1) {
            this.activity.alignMode = 2;
            this.activity.textEditView.setGravity(Gravity.LEFT);
            this.activity.alignButton.setImageResource(R.drawable.adtext_align_left);
            // This return is needed: without it, the mode-2 check below would see the new value 2
            // and go straight on to right alignment.
            return;
        }
        // An alignMode other than 1, 2 or 3 matches no branch, so the click then changes only the
        // button backgrounds.
        if (this.activity.alignMode == 2) {
            this.activity.alignMode = 3;
            this.activity.textEditView.setGravity(Gravity.RIGHT);
            this.activity.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (this.activity.alignMode == 3) {
            this.activity.alignMode = 1;
            this.activity.textEditView.setGravity(Gravity.CENTER);
            this.activity.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

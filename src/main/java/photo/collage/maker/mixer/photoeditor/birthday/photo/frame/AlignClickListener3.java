/*
 * Click handler for the alignment button of PhotoFrameEditorActivity's text toolbar. Each tap
 * marks the align button as the pressed one and moves the activity's shared step counter on, which
 * sets the text gravity and the button's icon together.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignClickListener3 implements View.OnClickListener {

    /**
     * The activity whose views and step field this handler reads and writes; the handler keeps no
     * state of its own.
     */
    final PhotoFrameEditorActivity owner;

    AlignClickListener3(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * Unlike the other tabs, this one does not hide the keyboard or change which panels are
     * visible.
     */
    public void onClick(View view) {
        // All seven toolbar buttons are reset and align alone gets the pressed colour, so only one
        // button looks selected.
        owner.keyboardImage.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // Step cycles 1 → 2 → 3 → 1 with gravity LEFT, RIGHT, then CENTER. Any other
        // step only resets the button backgrounds.
        if (owner.step == 1) {
            // The icon shown matches the gravity just applied (step 1 gives LEFT and align_left),
            // so it reports the current alignment, not the next one.
            owner.step = 2;
            owner.textEditor.setGravity(Gravity.LEFT);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_left);
        } else if (owner.step == 2) {
            owner.step = 3;
            owner.textEditor.setGravity(Gravity.RIGHT);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_right);
        } else if (owner.step == 3) {
            owner.step = 1;
            owner.textEditor.setGravity(Gravity.CENTER);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

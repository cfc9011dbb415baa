/*
 * Handles clicks on the text dialog's alignment button. It marks that button as the active tab and
 * resets the other six toolbar buttons. It then moves the text preview to the next alignment and
 * swaps in the matching icon. The current mode lives in the activity's alignMode field, so it
 * carries over from one click to the next.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignToggleClickListener3 implements View.OnClickListener {

    final PhotoCollageActivity owner;

    AlignToggleClickListener3(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // Only the alignment button gets the pressed colour and the rest keep the selector
        // drawable, so this one shows as the current tab.
        owner.alignIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // alignMode 1 is centre, 2 is left and 3 is right. The clicks
        // cycle 1→2→3→1. Any other value changes only the button highlight.
        if (owner.alignMode == 1) {
            // Example: from centre (1), one click gives left gravity with the left icon. Two more
            // clicks bring back centre.
            owner.alignMode = 2;
            // Gravity and icon are always set in the same branch, so the icon matches the
            // alignment now applied.
            owner.textPreview.setGravity(Gravity.LEFT);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_left);
        } else if (owner.alignMode == 2) {
            owner.alignMode = 3;
            owner.textPreview.setGravity(Gravity.RIGHT);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_right);
        } else if (owner.alignMode == 3) {
            owner.alignMode = 1;
            owner.textPreview.setGravity(Gravity.CENTER);
            owner.alignIcon.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

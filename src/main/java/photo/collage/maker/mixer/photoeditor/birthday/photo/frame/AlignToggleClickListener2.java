/*
 * Cycles the text editor's alignment through center, left and right, one step per click. The
 * activity's shared mode field is the only record of which step is current. Each click gives
 * alignButton the pressed background and resets the other six toolbar buttons to the normal
 * selector. The align icon is then swapped to match the new gravity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignToggleClickListener2 implements View.OnClickListener {
    /**
     * Shared activity that owns mode, textEditor and the toolbar buttons, so each click changes
     * the activity's state and keeps none of its own.
     */
    final FrameCollageActivity frameCollageActivity;

    AlignToggleClickListener2(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Each click advances mode through a cycle: 1 to 2 (left), 2 to 3 (right), and 3 to 1
     * (center).
     */
    @Override
    public void onClick(View v) {
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // A mode other than 1, 2 or 3 matches no branch. Gravity and icon then stay as they are,
        // while the pressed highlight still moves to alignButton.
        if (this.frameCollageActivity.mode == 1) {
            this.frameCollageActivity.mode = 2;
            this.frameCollageActivity.textEditor.setGravity(Gravity.LEFT);
            this.frameCollageActivity.alignButton.setImageResource(R.drawable.adtext_align_left);
        } else if (this.frameCollageActivity.mode == 2) {
            this.frameCollageActivity.mode = 3;
            this.frameCollageActivity.textEditor.setGravity(Gravity.RIGHT);
            this.frameCollageActivity.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (this.frameCollageActivity.mode == 3) {
            this.frameCollageActivity.mode = 1;
            this.frameCollageActivity.textEditor.setGravity(Gravity.CENTER);
            this.frameCollageActivity.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

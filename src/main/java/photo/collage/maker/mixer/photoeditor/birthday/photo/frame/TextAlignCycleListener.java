/*
 * Click handler for the alignment toolbar button. It highlights alignButton, resets the other six
 * toolbar buttons, and advances the owner's step counter. The gravity of textPreview and the icon
 * on alignButton both follow that counter.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class TextAlignCycleListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    TextAlignCycleListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The toolbar is reset before the step check, so the highlight changes even when no branch
        // below matches.
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);

        // Cycles the text alignment: center -> left -> right -> center
        if (owner.step == 1) {
            // Gravity and icon are updated together with step, so the three stay consistent. For
            // example, from step 2 the next click sets step 3, RIGHT gravity and the right-align
            // icon.
            owner.step = 2;
            owner.textPreview.setGravity(Gravity.LEFT);
            owner.alignButton.setImageResource(R.drawable.adtext_align_left);
        } else if (owner.step == 2) {
            owner.step = 3;
            owner.textPreview.setGravity(Gravity.RIGHT);
            owner.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (owner.step == 3) {
            owner.step = 1;
            owner.textPreview.setGravity(Gravity.CENTER);
            owner.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

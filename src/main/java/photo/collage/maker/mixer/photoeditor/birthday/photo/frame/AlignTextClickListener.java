/*
 * Handles the align button of the text toolbar in CollageFrameActivity. Each click marks align as
 * the pressed button, resets the other six toolbar buttons to their selector, and moves the text
 * input's gravity and the align icon one step on through the editor's alignMode.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.Gravity;
import android.view.View;

class AlignTextClickListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    AlignTextClickListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    /**
     * The button backgrounds are reset before the mode check, so even an unknown alignMode still
     * leaves align shown as the pressed button.
     */
    public void onClick(View view) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.paletteButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.gridButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.alignButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.editor.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Cycles 1 centre, then 2 left, then 3 right, then back to centre. Any other mode value
        // leaves the alignment and icon unchanged.
        if (this.editor.alignMode == 1) {
            // alignMode lives on the editor, so the next click carries on from here; for example,
            // mode 2 becomes 3 and the text goes right.
            this.editor.alignMode = 2;
            this.editor.textInput.setGravity(Gravity.LEFT);
            this.editor.alignButton.setImageResource(R.drawable.adtext_align_left);
        } else if (this.editor.alignMode == 2) {
            this.editor.alignMode = 3;
            this.editor.textInput.setGravity(Gravity.RIGHT);
            this.editor.alignButton.setImageResource(R.drawable.adtext_align_right);
        } else if (this.editor.alignMode == 3) {
            this.editor.alignMode = 1;
            this.editor.textInput.setGravity(Gravity.CENTER);
            this.editor.alignButton.setImageResource(R.drawable.adtext_align_center);
        }
    }
}

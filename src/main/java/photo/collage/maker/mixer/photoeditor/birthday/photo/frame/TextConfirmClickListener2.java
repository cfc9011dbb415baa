/*
 * Confirms the typed text in CollageFrameActivity. Empty input only shows a toast. Otherwise it
 * locks the input, marks confirm as the pressed button, hides the keyboard, turns off freehand
 * drawing, and turns a snapshot of the input view into an unselected sticker ImageItem. The
 * sticker is added to the collage view and placed at the collage bitmap's size, then the view is
 * redrawn and the text dialog closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class TextConfirmClickListener2 implements View.OnClickListener {
    final CollageFrameActivity editor;

    TextConfirmClickListener2(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // The early return leaves the dialog open and all toolbar state as it was.
        if (this.editor.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.editor, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed from the input before the snapshot, so it is drawn without editing
        // focus.
        this.editor.textInput.setFocusableInTouchMode(false);
        this.editor.textInput.setFocusable(false);
        this.editor.textInput.clearFocus();
        this.editor.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.paletteButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.gridButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.confirmButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        CollageFrameActivity.hideKeyboard(this.editor, this.editor.textInput);
        // Freehand drawing is switched off so that touches on the collage go to the new sticker.
        this.editor.collageView.setFreHandDrawMode(false);
        // The sticker image is a bitmap of the text input view as currently styled, so it carries
        // its font, colour, shadow and alignment.
        ImageItem sticker = new ImageItem(CollageFrameActivity.viewToBitmap(this.editor.textInput), this.editor.getResources());
        this.editor.collageView.addItem(sticker);
        sticker.setSelected(false);
        sticker.setSticker(true);
        // The size of the collage bitmap is passed as the output ratio, so the sticker is placed
        // relative to the full image, not to the view on screen.
        int[] newOutputRatio = new int[]{this.editor.collageView.getBitmap().getWidth(), this.editor.collageView.getBitmap().getHeight()};
        this.editor.collageView.placeSticker(this.editor, true, newOutputRatio);
        this.editor.collageView.invalidate();
        this.editor.txtDialog.dismiss();
    }
}

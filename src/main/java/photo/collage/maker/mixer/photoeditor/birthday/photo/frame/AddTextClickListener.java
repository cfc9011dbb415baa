/*
 * Handles the done action of the text editor. Empty text gets a toast and nothing else. Otherwise
 * editing ends, the text view is captured as a sticker on the collage, and the text dialog closes.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {
     final FrameEditorActivity owner;

    AddTextClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        // Length zero means no characters at all, so text made only of spaces passes this check.
        if (owner.textEditView.getText().toString().length() == 0) {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else{
        // Focus is removed and the done button alone gets the pressed background before the
        // capture below.
        owner.textEditView.setFocusableInTouchMode(false);
        owner.textEditView.setFocusable(false);
        owner.textEditView.clearFocus();
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        owner.collageView.setFreHandDrawMode(false);
        // The item is built from captureView of the edit view in its current state and added to
        // the collage. It is then marked unselected and flagged as a sticker.
        ImageItem imageItem = new ImageItem(FrameEditorActivity.captureView(owner.textEditView), owner.getResources());
        owner.collageView.addItem(imageItem);
        imageItem.setSelected(false);
        imageItem.setSticker(true);
        // The width and height of the collage bitmap go to placeSticker as a two-element array;
        // getBitmap is called once for each value.
        int[] points = {owner.collageView.getBitmap().getWidth(), owner.collageView.getBitmap().getHeight()};
        owner.collageView.placeSticker(owner, true, points);
        owner.collageView.invalidate();
        // The dialog is dismissed only after the item is added and the collage redrawn.
        owner.textDialog.dismiss();
    }}
}

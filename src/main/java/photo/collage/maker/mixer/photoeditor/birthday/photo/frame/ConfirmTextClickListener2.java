/*
 * Finishes text entry. An empty preview gets a toast. Otherwise the preview is locked and the
 * keyboard is hidden, free-hand drawing is turned off, and the preview is captured as an image
 * sticker. The sticker is added to customFrameView and placed using the frame bitmap's size, then
 * the view is redrawn and the font dialog closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class ConfirmTextClickListener2 implements View.OnClickListener {

    final CollageEditActivity owner;

    ConfirmTextClickListener2(CollageEditActivity collageEditActivity) {
        this.owner = collageEditActivity;
    }

    @Override
    public void onClick(View v) {
        // Only an empty string is rejected. Text made only of spaces passes and becomes a sticker.
        if (this.owner.textPreview.getText().toString().length() == 0) {
            Toast.makeText(this.owner, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Before capture, the preview stops taking focus in touch mode and drops its current
        // focus.
        this.owner.textPreview.setFocusableInTouchMode(false);
        this.owner.textPreview.setFocusable(false);
        this.owner.textPreview.clearFocus();
        this.owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        CollageEditActivity.hideSoftKeyboard(this.owner, this.owner.textPreview);
        this.owner.customFrameView.setFreHandDrawMode(false);
        // The item is built from captureView's result and the activity's resources, and is added
        // to the view before it is marked unselected and a sticker.
        ImageItem imageItem = new ImageItem(CollageEditActivity.captureView(this.owner.textPreview), this.owner.getResources());
        this.owner.customFrameView.addItem(imageItem);
        imageItem.setSelected(false);
        imageItem.setSticker(true);
        // placeSticker receives the frame bitmap's width and height as a two-element array. For
        // example, a 1080 by 720 bitmap gives {1080, 720}.
        int[] dimensions = new int[2];
        dimensions[0] = this.owner.customFrameView.getBitmap().getWidth();
        dimensions[1] = this.owner.customFrameView.getBitmap().getHeight();
        this.owner.customFrameView.placeSticker(this.owner, true, dimensions);
        this.owner.customFrameView.invalidate();
        // The dialog is dismissed last, after the sticker has been placed and the view
        // invalidated.
        this.owner.fontDialog.dismiss();
    }
}

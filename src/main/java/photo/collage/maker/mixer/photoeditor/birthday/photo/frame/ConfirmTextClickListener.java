/*
 * Handles the text dialog's confirm button. Empty text only raises a toast. Otherwise the preview
 * is frozen and rendered to a bitmap, then added to the frame view as a sticker before the dialog
 * closes.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class ConfirmTextClickListener implements View.OnClickListener {
    final PhotoCollageActivity owner;
    ConfirmTextClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // The check runs on the whole string, so text made only of spaces counts as non-empty and
        // is accepted.
        if (owner.textPreview.getText().toString().length() == 0) {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is removed so the preview stops taking input before it is captured.
            owner.textPreview.setFocusableInTouchMode(false);
            owner.textPreview.setFocusable(false);
            owner.textPreview.clearFocus();

            owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.doneIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

            PhotoCollageActivity.hideKeyboardFor(owner, owner.textPreview);
            owner.customFrameView.setFreHandDrawMode(false);
            // The preview view is captured as a bitmap and wrapped in an ImageItem. That item is
            // the sticker handed to the frame view.
            ImageItem temp = new ImageItem(PhotoCollageActivity.captureView(owner.textPreview), owner.getResources());
            owner.customFrameView.addItem(temp);
            // The flags are set after addItem on the same object, so the item the view now holds
            // is updated.
            temp.setSelected(false);
            temp.setSticker(true);

            // The frame view's bitmap width and height are the bounds for placing the sticker, so
            // getBitmap must return a bitmap at this point.
            int[] bounds = {owner.customFrameView.getBitmap().getWidth(),
                    owner.customFrameView.getBitmap().getHeight()};
            owner.customFrameView.placeSticker(owner, true, bounds);
            owner.customFrameView.invalidate();
            // The dialog closes only on this non-empty path, so empty input leaves it open for
            // another try.
            owner.textDialog.dismiss();
        }
    }
}

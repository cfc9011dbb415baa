/*
 * Turns the typed text into a sticker when the done button is pressed. The text editor's own view
 * is rendered to a bitmap, wrapped in an ImageItem and added to frameView. The item is then placed
 * within the frame bitmap's width and height before the font dialog closes. All state it reads and
 * changes lives on the owning PhotoFrameEditorActivity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class DoneClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity owner;
    DoneClickListener(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Empty text only shows a toast and leaves the dialog open.
        if (owner.textEditor.getText().toString().length() == 0) {
            Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Editing is switched off before the preview is captured into a bitmap.
            owner.textEditor.setFocusableInTouchMode(false);
            owner.textEditor.setFocusable(false);
            owner.textEditor.clearFocus();

            owner.keyboardImage.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.fontIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
            // The done button gets the pressed colour, and every other tool button goes back to
            // the selector.
            owner.doneIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

            PhotoFrameEditorActivity.hideKeyboardFor(owner, owner.textEditor);
            // setFreHandDrawMode(false) runs before addItem, so frameView has left that mode when
            // the new item arrives.
            owner.frameView.setFreHandDrawMode(false);
            // The captured text becomes a new free item on the frame view.
            ImageItem imageItem = new ImageItem(PhotoFrameEditorActivity.viewToBitmap(owner.textEditor), owner.getResources());
            owner.frameView.addItem(imageItem);
            // Both flags are set after addItem on the local reference; the new item starts
            // unselected and marked as a sticker.
            imageItem.setSelected(false);
            imageItem.setSticker(true);

            // Bounds are the width and height of the frame view's current bitmap.
            int[] bounds = {owner.frameView.getBitmap().getWidth(),
                    owner.frameView.getBitmap().getHeight()};
            // Placement reads the frame bitmap's size; for example, a 1080 by 1350 bitmap gives
            // bounds {1080, 1350}.
            owner.frameView.placeSticker(owner, true, bounds);
            owner.frameView.invalidate();
            owner.fontDialog.dismiss();
        }
    }
}

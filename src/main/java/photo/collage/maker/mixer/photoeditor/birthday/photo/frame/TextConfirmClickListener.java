/*
 * Click handler that turns the typed text into a sticker. With empty text it only shows a toast.
 * Otherwise it locks the text field, highlights the confirm button and hides the keyboard. It then
 * captures the text view as a bitmap into a new ImageItem on the custom frame view, places it and
 * closes the font dialog.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class TextConfirmClickListener implements View.OnClickListener {
    final EditorActivity activity;

    TextConfirmClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Text that is only whitespace has a length above zero and passes this check.
        if (this.activity.textEditView.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is turned off and cleared before the capture so the field stops taking input.
        this.activity.textEditView.setFocusableInTouchMode(false);
        this.activity.textEditView.setFocusable(false);
        this.activity.textEditView.clearFocus();
        this.activity.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.confirmButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        EditorActivity.hideKeyboardFor(this.activity, this.activity.textEditView);
        this.activity.customFrameView.setFreHandDrawMode(false);
        // The sticker bitmap is taken from textEditView as it looks at this moment.
        ImageItem item = new ImageItem(EditorActivity.captureView(this.activity.textEditView), this.activity.getResources());
        this.activity.customFrameView.addItem(item);
        // The item is added first and only then marked unselected and as a sticker.
        item.setSelected(false);
        item.setSticker(true);
        // Placement uses the frame view bitmap's width and height, so that bitmap must be non-null
        // here.
        this.activity.customFrameView.placeSticker(this.activity, true, new int[]{this.activity.customFrameView.getBitmap().getWidth(), this.activity.customFrameView.getBitmap().getHeight()});
        this.activity.customFrameView.invalidate();
        this.activity.fontDialog.dismiss();
    }
}

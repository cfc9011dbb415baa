package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener2 implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    AddTextClickListener2(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Turns the typed text into a canvas item. Empty text only shows a short toast and returns, so nothing is added and the dialog stays open.
     */
    @Override
    public void onClick(View v) {
        if (this.frameCollageActivity.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.frameCollageActivity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed before captureView runs, so the editor is out of edit state when it is
        // captured.
        this.frameCollageActivity.textEditor.setFocusableInTouchMode(false);
        this.frameCollageActivity.textEditor.setFocusable(false);
        this.frameCollageActivity.textEditor.clearFocus();
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        FrameCollageActivity.hideKeyboardFor(this.frameCollageActivity, this.frameCollageActivity.textEditor);
        // Free-hand drawing is switched off before the new item is added.
        this.frameCollageActivity.frameView.setFreHandDrawMode(false);
        ImageItem textItem = new ImageItem(FrameCollageActivity.captureView(this.frameCollageActivity.textEditor), this.frameCollageActivity.getResources());
        this.frameCollageActivity.frameView.addItem(textItem);
        textItem.setSelected(false);
        textItem.setSticker(true);
        // placeSticker runs after addItem so the new item is among those placed. The bounds come
        // from frameView's bitmap, which must be non-null here.
        this.frameCollageActivity.frameView.placeSticker(this.frameCollageActivity, true, new int[]{this.frameCollageActivity.frameView.getBitmap().getWidth(), this.frameCollageActivity.frameView.getBitmap().getHeight()});
        this.frameCollageActivity.frameView.invalidate();
        // Dismissed last, once the item is already on the canvas.
        this.frameCollageActivity.fontDialog.dismiss();
    }
}

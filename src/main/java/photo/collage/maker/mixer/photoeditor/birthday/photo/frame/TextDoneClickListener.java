package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.Toast;

/**
 * Adds the typed text to the collage as a new item and closes the dialog.
 */
class TextDoneClickListener implements View.OnClickListener {
  final CollageEditorActivity owner;

  TextDoneClickListener(CollageEditorActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Empty text only shows a toast. Nothing is added and the dialog stays open.
    if (owner.textPreview.getText().toString().length() == 0) {
      Toast.makeText(owner, "Please Add Text", Toast.LENGTH_SHORT).show();
    } else {
      owner.textPreview.setFocusableInTouchMode(false);
      owner.textPreview.setFocusable(false);
      owner.textPreview.clearFocus();
      owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
      owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
      owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
      owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
      owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
      owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);

      owner.doneButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);

      // hide the keyboard
      CollageEditorActivity.hideKeyboardFor(owner, owner.textPreview);

      // leave free-hand drawing mode
      owner.collageView.setFreHandDrawMode(false);

      // The item is built from the preview with its font applied, then added before it is marked
      // as an unselected text item.
      ImageItem imageItem =
          new ImageItem(CollageEditorActivity.captureView(owner.textPreview), owner.getResources());
      owner.collageView.addItem(imageItem);
      imageItem.setSelected(false);
      imageItem.setSticker(true);

      // Current collage bitmap size as {width, height}, passed so placeSticker can position items
      // against it. getBitmap must not return null here.
      int[] bounds = {
          owner.collageView.getBitmap().getWidth(), owner.collageView.getBitmap().getHeight()
      };

      owner.collageView.placeSticker(owner, true, bounds);
      owner.collageView.invalidate();
      owner.fontDialog.dismiss();
    }
  }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Listener for Background Tab
 */
class StickerTabClickListener implements View.OnClickListener {
  final CollageEditorActivity owner;

  StickerTabClickListener(CollageEditorActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    // Highlights only the background color tab. Every other tab button gets the normal selector.
    owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.bgColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
    owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);

    // hide the keyboard
    CollageEditorActivity.hideKeyboardFor(owner, owner.textPreview);
    // show the background color panel
    owner.fontGrid.setVisibility(View.GONE);
    owner.colorGrid.setVisibility(View.GONE);
    owner.backColorGrid.setVisibility(View.VISIBLE);
    owner.shadowColorGrid.setVisibility(View.GONE);

    owner.backColorPanel.setVisibility(View.VISIBLE);

    owner.shadowColorPanel.setVisibility(View.GONE);

    // A fresh adapter over Constants.colors is created on each tap. It replaces the one held in
    // colorListAdapter, and the background grid then shows it.
    owner.colorListAdapter =
        new AdapterHelper(owner, R.layout.c32, Constants.colors, owner);
    owner.backColorGrid.setAdapter(owner.colorListAdapter);
  }
}

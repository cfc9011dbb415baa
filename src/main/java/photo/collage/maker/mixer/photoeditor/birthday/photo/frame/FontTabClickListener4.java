package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Listener for Shadow Color Tab
 */
class FontTabClickListener4 implements View.OnClickListener {
  final CollageEditorActivity owner;

  FontTabClickListener4(CollageEditorActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {

    // Highlights only the shadow color tab and resets the others to the normal selector.
    owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.shadowColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
    owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
    owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
    CollageEditorActivity.hideKeyboardFor(owner, owner.textPreview);
    // show the shadow color panel
    owner.fontGrid.setVisibility(View.GONE);
    owner.colorGrid.setVisibility(View.GONE);

    // Only the shadow color grid and panel stay visible. The font, text color and background grids
    // are hidden.
    owner.backColorGrid.setVisibility(View.GONE);

    owner.shadowColorGrid.setVisibility(View.VISIBLE);

    owner.backColorPanel.setVisibility(View.GONE);
    owner.shadowColorPanel.setVisibility(View.VISIBLE);
    // A new adapter over Constants.colors is built on every tap, kept in colorGridAdapter and
    // set on the shadow color grid.
    owner.colorGridAdapter =
        new ColorGridAdapter(owner, R.layout.c32, Constants.colors, owner);
    owner.shadowColorGrid.setAdapter(owner.colorGridAdapter);
  }
}

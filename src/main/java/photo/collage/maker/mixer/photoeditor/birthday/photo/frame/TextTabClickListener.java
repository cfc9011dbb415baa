/*
 * Opens the font panel of the text toolbar. fontButton is highlighted, the keyboard is hidden,
 * fontGrid alone is made visible, and a new FontListAdapter over owner.fontPaths is set on it.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TextTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    TextTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Only fontButton gets the pressed color; the other six toolbar buttons get the selector.
        owner.fontButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        // Each of the six panels is set explicitly, so any color panel open before is closed.
        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.GONE);
        // Each entry of owner.fontPaths must be an asset path, because the adapter loads every
        // row's typeface from assets. The owner is both context and callback.
        owner.fontListAdapter = new FontListAdapter(owner, R.layout.c29, owner.fontPaths, owner);
        owner.fontGrid.setAdapter(owner.fontListAdapter);
    }
}

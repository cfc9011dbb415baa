/*
 * A click switches the text toolbar to the background color panel. bgColorButton is highlighted,
 * backColorGrid and backColorLayout are shown, and a new AdapterHelper fills the grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FontTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    FontTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Among the seven toolbar buttons only bgColorButton gets the pressed color; the other six
        // get the selector.
        owner.bgColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // The keyboard is hidden before the panel switch. Each of the six panels then gets an
        // explicit visibility, so the previous state does not matter.
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.VISIBLE);
        owner.shadowColorGrid.setVisibility(View.GONE);
        owner.backColorLayout.setVisibility(View.VISIBLE);
        owner.shadowColorLayout.setVisibility(View.GONE);
        // A new adapter over Constants.colors is built on every click.
        owner.adapterHelper = new AdapterHelper(owner, R.layout.c32, Constants.colors, owner);
        // The adapter is kept in owner.adapterHelper and set on backColorGrid. The owner serves as
        // both the context and the last argument.
        owner.backColorGrid.setAdapter(owner.adapterHelper);
    }
}

/*
 * A click shows the main text color panel. colorButton is highlighted, the keyboard is hidden,
 * only colorGrid is shown with both extra layouts hidden, and a new ColorPaletteAdapter over
 * Constants.colors fills the grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShadowTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    ShadowTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // colorButton alone gets the pressed color among the seven toolbar buttons.
        owner.colorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        // Each of the six panels gets an explicit visibility, so whatever panel was open before is
        // closed. Both backColorLayout and shadowColorLayout stay hidden for this panel.
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.VISIBLE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.GONE);
        // The adapter is rebuilt on each click and kept in owner.colorPaletteAdapter, with the
        // owner as both context and last argument.
        owner.colorPaletteAdapter = new ColorPaletteAdapter(owner, R.layout.c32, Constants.colors, owner);
        owner.colorGrid.setAdapter(owner.colorPaletteAdapter);
    }
}

/*
 * Switches the text toolbar to the shadow color panel: the button is highlighted, the keyboard is
 * hidden, the panels are swapped and a fresh color adapter is set on the shadow grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ColorTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    ColorTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * This highlights shadowColorButton and shows shadowColorGrid with shadowColorLayout; every
     * other panel is hidden.
     */
    public void onClick(View view) {
        // All seven toolbar buttons are reset in one pass, so only one pressed background is left
        // after the click.
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // hideSoftInput runs before the grids change. Each of the six panels then gets an explicit
        // visibility, so the result does not depend on which panel was open before.
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.VISIBLE);
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.VISIBLE);
        // A new ColorGridAdapter over the color list is built and assigned on every click.
        owner.colorGridAdapter = new ColorGridAdapter(owner, R.layout.c32, Constants.colors, owner);
        // The adapter is kept in owner.colorGridAdapter as well as on the grid. The owner is
        // passed both as context and as the last constructor argument.
        owner.shadowColorGrid.setAdapter(owner.colorGridAdapter);
    }
}

/*
 * Opens the background colour panel of the text editor. It highlights bgColorButton, hides the
 * keyboard, shows backColorGrid and backColorLayout, hides the other grids and the shadow layout,
 * and fills the grid from Constants.colors through an AdapterHelper.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FontTabClickListener3 implements View.OnClickListener {

    final CollageEditActivity owner;

    FontTabClickListener3(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // All seven toolbar buttons get the selector, and bgColorButton alone gets the pressed
        // colour.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.bgColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        CollageEditActivity.hideSoftKeyboard(this.owner, this.owner.textPreview);
        this.owner.fontGrid.setVisibility(View.GONE);
        this.owner.colorGrid.setVisibility(View.GONE);
        // backColorGrid is the one grid shown, and backColorLayout is the one option layout kept
        // visible beside it.
        this.owner.backColorGrid.setVisibility(View.VISIBLE);
        this.owner.gridShadowColor.setVisibility(View.GONE);
        this.owner.backColorLayout.setVisibility(View.VISIBLE);
        this.owner.shadowBackColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the one in adapterHelper.
        this.owner.adapterHelper = new AdapterHelper(this.owner, R.layout.c32, Constants.colors, this.owner);
        this.owner.backColorGrid.setAdapter(this.owner.adapterHelper);
    }
}

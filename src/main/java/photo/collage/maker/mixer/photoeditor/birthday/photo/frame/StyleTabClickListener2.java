/*
 * Opens the text colour panel of the text editor. It highlights colorsButton, hides the keyboard,
 * shows colorGrid, hides the other three grids and both colour option layouts, and fills the grid
 * from Constants.colors through a ColorPaletteAdapter.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StyleTabClickListener2 implements View.OnClickListener {

    final CollageEditActivity owner;

    StyleTabClickListener2(CollageEditActivity collageEditActivity) {
        this.owner = collageEditActivity;
    }

    @Override
    public void onClick(View v) {
        // All seven toolbar buttons get the selector, and colorsButton alone gets the pressed
        // colour.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.colorsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        CollageEditActivity.hideSoftKeyboard(this.owner, this.owner.textPreview);
        this.owner.fontGrid.setVisibility(View.GONE);
        // colorGrid is the one grid shown. Both option layouts stay hidden, so only the grid is
        // visible on this tab.
        this.owner.colorGrid.setVisibility(View.VISIBLE);
        this.owner.backColorGrid.setVisibility(View.GONE);
        this.owner.gridShadowColor.setVisibility(View.GONE);
        this.owner.backColorLayout.setVisibility(View.GONE);
        this.owner.shadowBackColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the one in colorPaletteAdapter.
        this.owner.colorPaletteAdapter = new ColorPaletteAdapter(this.owner, R.layout.c32, Constants.colors, this.owner);
        this.owner.colorGrid.setAdapter(this.owner.colorPaletteAdapter);
    }
}

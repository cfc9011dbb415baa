/*
 * Opens the font panel of the text editor. It highlights fontsButton, hides the soft keyboard,
 * shows the font grid, hides the other three grids and both colour option layouts, and fills the
 * grid from the editor's fontPaths.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class BackgroundTabClickListener2 implements View.OnClickListener {


    final CollageEditActivity owner;

    BackgroundTabClickListener2(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Every toolbar button is reset to the selector background, and fontsButton alone gets the
        // pressed colour.
        this.owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.fontsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // The keyboard is hidden through the editor's static helper, with textPreview passed as
        // the view.
        CollageEditActivity.hideSoftKeyboard(this.owner, this.owner.textPreview);
        // As in the other tab listeners, one grid is made visible and the rest are set to GONE.
        // Here it is fontGrid, and the background and shadow colour layouts are hidden with the
        // colour grids.
        this.owner.fontGrid.setVisibility(View.VISIBLE);
        this.owner.colorGrid.setVisibility(View.GONE);
        this.owner.backColorGrid.setVisibility(View.GONE);
        this.owner.gridShadowColor.setVisibility(View.GONE);
        this.owner.backColorLayout.setVisibility(View.GONE);
        this.owner.shadowBackColorLayout.setVisibility(View.GONE);
        // A new font adapter over fontPaths is built on every click and replaces the one in
        // fontListAdapter.
        this.owner.fontListAdapter = new FontListAdapter(this.owner, R.layout.c29, this.owner.fontPaths, this.owner);
        this.owner.fontGrid.setAdapter(this.owner.fontListAdapter);
    }

}

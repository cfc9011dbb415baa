/*
 * Opens the text-colour tab. It highlights the colours button, hides the keyboard, shows only the
 * colour grid and hides both the background and shadow layouts.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TabThreeClickListener implements View.OnClickListener {

    final PhotoCollageActivity owner;

    TabThreeClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        PhotoCollageActivity.hideKeyboardFor(owner, owner.textPreview);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.VISIBLE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);

        // With both layouts hidden, the colour grid is the only one of the four grids and two
        // layouts left visible.
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.GONE);

        // A new ColorPaletteAdapter over Constants.colors is built on every click and
        // replaces the previous one.
        owner.colorAdapter = new ColorPaletteAdapter(owner, R.layout.c32, Constants.colors,
                owner);
        // colorAdapter is a ColorPaletteAdapter. The background and shadow tabs use AdapterHelper
        // and ColorGridAdapter over the same Constants.colors.
        owner.colorGrid.setAdapter(owner.colorAdapter);
    }
}

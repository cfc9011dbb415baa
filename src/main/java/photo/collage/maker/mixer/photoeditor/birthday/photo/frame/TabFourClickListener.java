/*
 * Opens the font tab of the text dialog. It highlights the fonts button and hides the keyboard. Of
 * the four grids only the font grid stays visible, and both colour layouts are hidden. The grid is
 * then filled with a new FontListAdapter over the activity's fontPaths.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TabFourClickListener implements View.OnClickListener {
    final PhotoCollageActivity owner;
    TabFourClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        PhotoCollageActivity.hideKeyboardFor(owner, owner.textPreview);
        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);

        // Both layouts are hidden here, as in the text-colour tab, while the background and shadow
        // tabs each show one.
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the one held in fontAdapter. The
        // activity is passed both as context and as the last argument.
        owner.fontAdapter = new FontListAdapter(owner, R.layout.c29,
                owner.fontPaths, owner);
        owner.fontGrid.setAdapter(owner.fontAdapter);
    }
}

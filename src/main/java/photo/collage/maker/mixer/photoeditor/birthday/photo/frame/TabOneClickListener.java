/*
 * Opens the background-colour tab of the text dialog. The bgColor button gets the pressed colour
 * and the keyboard is hidden. Of the four grids only the background colour grid is visible,
 * together with the background colour layout.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TabOneClickListener implements View.OnClickListener {

    final PhotoCollageActivity owner;

    TabOneClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // Here bgColorIcon is highlighted after shadowColorIcon is reset. Order does not matter,
        // since each line sets a different view.
        owner.bgColorIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        PhotoCollageActivity.hideKeyboardFor(owner, owner.textPreview);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.VISIBLE);
        owner.shadowColorGrid.setVisibility(View.GONE);

        // The background layout is shown and the shadow layout hidden. The shadow tab does the
        // reverse, and the font and colour tabs hide both.
        owner.backColorLayout.setVisibility(View.VISIBLE);
        owner.shadowColorLayout.setVisibility(View.GONE);

        // A new adapter over Constants.colors is built on every click and replaces the
        // previous one. The activity is passed both as context and as the last argument.
        owner.backColorAdapter = new AdapterHelper(owner, R.layout.c32, Constants.colors,
                owner);
        owner.backColorGrid.setAdapter(owner.backColorAdapter);
    }
}

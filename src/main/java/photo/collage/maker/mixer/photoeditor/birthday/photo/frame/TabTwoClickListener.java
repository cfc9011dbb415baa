/*
 * Opens the shadow-colour tab of the text dialog. It highlights the shadow button and hides the
 * keyboard. It shows only the shadow colour grid and the shadow layout, then binds a fresh
 * ColorGridAdapter.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TabTwoClickListener implements View.OnClickListener {
    final PhotoCollageActivity owner;
    TabTwoClickListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        owner.keyboardIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // Only shadowColorIcon takes the pressed colour; the six other toolbar buttons return to
        // the selector drawable.
        owner.shadowColorIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        PhotoCollageActivity.hideKeyboardFor(owner, owner.textPreview);
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.VISIBLE);

        owner.backColorLayout.setVisibility(View.GONE);
        // The shadow layout is shown and the background layout hidden, the reverse of the
        // background-colour tab.
        owner.shadowColorLayout.setVisibility(View.VISIBLE);

        // A new adapter over Constants.colors is built on every click and replaces the
        // previous one. The activity is passed both as context and as the last argument.
        owner.shadowColorAdapter = new ColorGridAdapter(owner, R.layout.c32, Constants.colors,
                owner);
        owner.shadowColorGrid.setAdapter(owner.shadowColorAdapter);
    }
}

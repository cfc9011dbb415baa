/*
 * Click handler that switches the text tool to the color palette. It gives colorsButton the
 * pressed color and resets the other six toolbar buttons. It then hides the keyboard, shows
 * colorGrid and hides the five other grids and panels. Finally it binds a new palette adapter over
 * Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowStyleListListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    ShowStyleListListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // Every button is rewritten on each click, so colorsButton is the only highlighted one
        // afterwards.
        owner.colorsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);

        CollageEditorActivity.hideKeyboardFor(owner, owner.textPreview);
        owner.fontGrid.setVisibility(View.GONE);
        // Only colorGrid stays visible. ShowFontListListener performs the same sweep but shows
        // fontGrid instead.
        owner.colorGrid.setVisibility(View.VISIBLE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);
        owner.backColorPanel.setVisibility(View.GONE);
        owner.shadowColorPanel.setVisibility(View.GONE);

        // Each click builds a new adapter and stores it in owner.colorPaletteAdapter, replacing
        // the previous one.
        owner.colorPaletteAdapter = new ColorPaletteAdapter(owner, R.layout.c32, Constants.colors, owner);
        owner.colorGrid.setAdapter(owner.colorPaletteAdapter);
    }
}

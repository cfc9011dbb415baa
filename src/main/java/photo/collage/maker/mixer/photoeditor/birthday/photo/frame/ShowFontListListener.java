/*
 * Click handler that switches the text tool to the font list. It marks the fonts toolbar button
 * with the pressed color and resets the other six buttons. It then hides the keyboard for
 * textPreview, shows fontGrid and hides the five other grids and panels. Finally it binds a new
 * font adapter to the grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowFontListListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    ShowFontListListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // All seven buttons are set on every click, so only fontsButton ends up highlighted,
        // whichever button was active before.
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);

        CollageEditorActivity.hideKeyboardFor(owner, owner.textPreview);
        // Of the six grids and panels, only fontGrid stays visible. ShowStyleListListener makes
        // the same sweep with colorGrid instead.
        owner.fontGrid.setVisibility(View.VISIBLE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.backColorGrid.setVisibility(View.GONE);
        owner.shadowColorGrid.setVisibility(View.GONE);
        owner.backColorPanel.setVisibility(View.GONE);
        owner.shadowColorPanel.setVisibility(View.GONE);

        // Each click builds a new adapter over owner.fontPaths and stores it in
        // owner.fontListAdapter, replacing the previous one.
        owner.fontListAdapter = new FontListAdapter(owner, R.layout.c29, owner.fontPaths, owner);
        owner.fontGrid.setAdapter(owner.fontListAdapter);
    }
}

/*
 * Opens the colour palette tab of the text toolbar. It marks the colour button as pressed and
 * resets the other six buttons, hides the keyboard, shows only the palette list with both
 * containers hidden, and fills the list with a new ColorPaletteAdapter over Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowThirdTabListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowThirdTabListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.colorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.editor.paletteButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.gridButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        CollageFrameActivity.hideKeyboard(this.editor, this.editor.textInput);
        this.editor.fontListView.setVisibility(View.GONE);
        this.editor.paletteListView.setVisibility(View.VISIBLE);
        this.editor.helperListView.setVisibility(View.GONE);
        this.editor.gridListView.setVisibility(View.GONE);
        this.editor.helperContainer.setVisibility(View.GONE);
        this.editor.gridContainer.setVisibility(View.GONE);
        // The editor is passed as the adapter's FrameSelectCallback, so swatch clicks report back
        // to this activity.
        this.editor.paletteAdapter = new ColorPaletteAdapter(this.editor, R.layout.c32, Constants.colors, this.editor);
        this.editor.paletteListView.setAdapter(this.editor.paletteAdapter);
    }
}

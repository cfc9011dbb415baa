/*
 * Opens the helper colour tab of the text toolbar. It marks the palette button as pressed and
 * resets the other six buttons, hides the keyboard, shows only the helper list and its container,
 * and gives the list a new AdapterHelper over Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShowFirstTabListener implements View.OnClickListener {
    final CollageFrameActivity editor;

    ShowFirstTabListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onClick(View arg0) {
        this.editor.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.gridButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.paletteButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.editor.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.editor.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // The keyboard is hidden first so that it does not cover the list that is being shown.
        CollageFrameActivity.hideKeyboard(this.editor, this.editor.textInput);
        this.editor.fontListView.setVisibility(View.GONE);
        this.editor.paletteListView.setVisibility(View.GONE);
        this.editor.helperListView.setVisibility(View.VISIBLE);
        this.editor.gridListView.setVisibility(View.GONE);
        this.editor.helperContainer.setVisibility(View.VISIBLE);
        this.editor.gridContainer.setVisibility(View.GONE);
        // A new adapter is built on each click, so any state held by an earlier adapter is
        // dropped.
        this.editor.helperAdapter = new AdapterHelper(this.editor, R.layout.c32, Constants.colors, this.editor);
        this.editor.helperListView.setAdapter(this.editor.helperAdapter);
    }
}

/*
 * Switches the text editor to its text-color panel: highlights buttonThree, resets the other six
 * tab backgrounds, hides the keyboard for textEditView, and fills textColorGrid from
 * Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Handler for the panel tab that highlights buttonThree and shows the color list.
 */
class PanelOneClickListener implements View.OnClickListener {
    final EditorActivity outer;

    PanelOneClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        outer.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.buttonThree.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        outer.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        EditorActivity.hideKeyboardFor(outer, outer.textEditView);
        // Only textColorGrid stays visible; the font, background and shadow grids and their
        // layouts are hidden so panels do not overlap.
        outer.fontGrid.setVisibility(View.GONE);
        outer.textColorGrid.setVisibility(View.VISIBLE);
        outer.backColorGrid.setVisibility(View.GONE);
        outer.shadowColorGrid.setVisibility(View.GONE);
        outer.backColorLayout.setVisibility(View.GONE);
        outer.shadowColorLayout.setVisibility(View.GONE);
        // Each click builds a new adapter and stores it in paletteAdapter, replacing the earlier
        // one; the activity is passed both as the context and as the last constructor argument.
        this.outer.paletteAdapter = new ColorPaletteAdapter(outer, R.layout.c32, Constants.colors, outer);
        this.outer.textColorGrid.setAdapter(outer.paletteAdapter);
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Handler for the panel tab that highlights buttonTwo and shows the font list.
 */
class PanelTwoClickListener implements View.OnClickListener {
    private final EditorActivity outer;

    PanelTwoClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        // Only buttonTwo gets the pressed color. All seven tabs are reset so that no earlier
        // highlight stays.
        outer.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.buttonTwo.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        outer.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        EditorActivity.hideKeyboardFor(outer, outer.textEditView);
        // Only fontGrid stays visible. The other lists and panels are hidden so that they do
        // not overlap.
        outer.fontGrid.setVisibility(View.VISIBLE);
        outer.textColorGrid.setVisibility(View.GONE);
        outer.backColorGrid.setVisibility(View.GONE);
        outer.shadowColorGrid.setVisibility(View.GONE);
        outer.backColorLayout.setVisibility(View.GONE);
        outer.shadowColorLayout.setVisibility(View.GONE);
        // A fresh adapter is created on every click.
        this.outer.fontListAdapter = new FontListAdapter(outer, R.layout.c29, outer.fontPaths, outer);
        this.outer.fontGrid.setAdapter(outer.fontListAdapter);
    }
}

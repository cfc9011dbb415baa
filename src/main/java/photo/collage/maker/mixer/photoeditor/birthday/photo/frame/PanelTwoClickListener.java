package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Handler for the panel tab that highlights tabButton2 and shows the font list.
 */
class PanelTwoClickListener implements View.OnClickListener {
    private final EditorActivity outer;

    PanelTwoClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        // Only tabButton2 gets the pressed color. All seven tabs are reset so that no earlier
        // highlight stays.
        outer.tabButton1.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton2.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        outer.tabButton3.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton4.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton5.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton6.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton7.setBackgroundResource(R.drawable.adtext_button_selector);
        EditorActivity.setActiveText(outer, outer.previewText);
        // Only fontRecycler stays visible. The other lists and panels are hidden so that they do
        // not overlap.
        outer.fontRecycler.setVisibility(View.VISIBLE);
        outer.colorRecycler.setVisibility(View.GONE);
        outer.colorPanel.setVisibility(View.GONE);
        outer.fontPanel.setVisibility(View.GONE);
        outer.shapePanel.setVisibility(View.GONE);
        outer.texturePanel.setVisibility(View.GONE);
        // A fresh adapter is created on every click.
        this.outer.fontAdapter = new FontListAdapter(outer, R.layout.c29, outer.fonts, outer);
        this.outer.fontRecycler.setAdapter(outer.fontAdapter);
    }
}

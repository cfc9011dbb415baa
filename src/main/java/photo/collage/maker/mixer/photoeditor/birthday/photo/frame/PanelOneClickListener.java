package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Handler for the panel tab that highlights tabButton3 and shows the color list.
 */
class PanelOneClickListener implements View.OnClickListener {
    final EditorActivity outer;

    PanelOneClickListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onClick(View view) {
        // Exactly one tab gets the pressed color and the rest get the selector, so each handler
        // must reset all seven tabs.
        outer.tabButton1.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton2.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton3.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        outer.tabButton4.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton5.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton6.setBackgroundResource(R.drawable.adtext_button_selector);
        outer.tabButton7.setBackgroundResource(R.drawable.adtext_button_selector);
        EditorActivity.setActiveText(outer, outer.previewText);
        outer.fontRecycler.setVisibility(View.GONE);
        outer.colorRecycler.setVisibility(View.VISIBLE);
        outer.colorPanel.setVisibility(View.GONE);
        outer.fontPanel.setVisibility(View.GONE);
        outer.shapePanel.setVisibility(View.GONE);
        outer.texturePanel.setVisibility(View.GONE);
        // A new adapter is built on every click and replaces the one set before.
        this.outer.colorAdapter = new ColorPaletteAdapter(outer, R.layout.c32, Constants.colors, outer);
        this.outer.colorRecycler.setAdapter(outer.colorAdapter);
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Highlights only the first tab and shows the first list instead of the style and size panels.
 */
class FirstTabClickListener implements View.OnClickListener {
    final EditorActivity activity;

    FirstTabClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.secondTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.firstTabButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.activity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        EditorActivity.hideKeyboardFor(this.activity, this.activity.textEditor);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.stylePanel.setVisibility(8);
        this.activity.sizePanel.setVisibility(8);
        this.activity.firstPanelList.setVisibility(0);
        this.activity.secondPanelList.setVisibility(8);
        this.activity.firstPanelLabel.setVisibility(0);
        this.activity.secondPanelLabel.setVisibility(8);
        // A new adapter is built on every click, so any scroll position in the list is reset.
        this.activity.firstPanelAdapter = new AdapterHelper(this.activity, R.layout.c32, Constants.colors, this.activity);
        this.activity.firstPanelList.setAdapter(this.activity.firstPanelAdapter);
    }
}

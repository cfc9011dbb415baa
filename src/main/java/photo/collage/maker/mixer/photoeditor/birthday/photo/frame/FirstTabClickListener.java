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
        EditorActivity.hideKeyboardFor(this.activity, this.activity.textEditView);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.activity.fontGrid.setVisibility(8);
        this.activity.textColorGrid.setVisibility(8);
        this.activity.backColorGrid.setVisibility(0);
        this.activity.shadowColorGrid.setVisibility(8);
        this.activity.backColorLayout.setVisibility(0);
        this.activity.shadowColorLayout.setVisibility(8);
        // A new adapter is built on every click, so any scroll position in the list is reset.
        this.activity.adapterHelper = new AdapterHelper(this.activity, R.layout.c32, Constants.colors, this.activity);
        this.activity.backColorGrid.setAdapter(this.activity.adapterHelper);
    }
}

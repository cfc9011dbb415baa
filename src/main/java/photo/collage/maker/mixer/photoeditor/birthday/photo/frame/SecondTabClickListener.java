/*
 * Click handler for the second tab of the EditorActivity text tool. It marks that tab as pressed
 * and hides the keyboard. It shows only the shadow color grid and its layout, and fills that grid
 * with a new ColorGridAdapter over Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final EditorActivity activity;

    SecondTabClickListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.buttonOne.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonTwo.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.buttonThree.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.secondTabButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.activity.firstTabButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.activity.confirmButton.setBackgroundResource(R.drawable.adtext_button_selector);
        // The keyboard is closed before the panels switch, since the text field may still have
        // focus.
        EditorActivity.hideKeyboardFor(this.activity, this.activity.textEditView);
        // The other grids are hidden so only one color panel shows at a time.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.textColorGrid.setVisibility(View.GONE);
        this.activity.backColorGrid.setVisibility(View.GONE);
        this.activity.shadowColorGrid.setVisibility(View.VISIBLE);
        this.activity.backColorLayout.setVisibility(View.GONE);
        this.activity.shadowColorLayout.setVisibility(View.VISIBLE);
        // R.layout.c32 fills the adapter's size parameter; a new adapter replaces the previous one
        // on each click, with the activity as FrameSelectCallback.
        this.activity.colorGridAdapter = new ColorGridAdapter(this.activity, R.layout.c32, Constants.colors, this.activity);
        this.activity.shadowColorGrid.setAdapter(this.activity.colorGridAdapter);
    }
}

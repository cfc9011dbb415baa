/*
 * Click handler for the first tab of the EditorActivity text tool. It marks that tab as pressed
 * and hides the keyboard. It shows only the background color grid and its layout, and gives that
 * grid a new AdapterHelper over Constants.colors.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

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
        // The keyboard is closed before the panels switch, since the text field may still have
        // focus.
        EditorActivity.hideKeyboardFor(this.activity, this.activity.textEditView);
        // The other grids are hidden so only one color panel shows at a time.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.textColorGrid.setVisibility(View.GONE);
        this.activity.backColorGrid.setVisibility(View.VISIBLE);
        this.activity.shadowColorGrid.setVisibility(View.GONE);
        this.activity.backColorLayout.setVisibility(View.VISIBLE);
        this.activity.shadowColorLayout.setVisibility(View.GONE);
        // A new adapter is built on each click and replaces the activity's previous one; the
        // activity itself is passed as the adapter's last argument.
        this.activity.adapterHelper = new AdapterHelper(this.activity, R.layout.c32, Constants.colors, this.activity);
        this.activity.backColorGrid.setAdapter(this.activity.adapterHelper);
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FontTabClickListener2 implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    FontTabClickListener2(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Going by the code, this marks bgColorButton as pressed and shows backColorGrid with
     * backColorLayout; every other grid and layout is hidden.
     */
    @Override
    public void onClick(View v) {
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameCollageActivity.hideKeyboardFor(this.frameCollageActivity, this.frameCollageActivity.textEditor);
        this.frameCollageActivity.fontGrid.setVisibility(View.GONE);
        this.frameCollageActivity.textColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorGrid.setVisibility(View.VISIBLE);
        this.frameCollageActivity.shadowColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorLayout.setVisibility(View.VISIBLE);
        this.frameCollageActivity.shadowColorLayout.setVisibility(View.GONE);
        // A new adapter is built on every click. It replaces the one held in adapterHelper and is
        // then attached to backColorGrid.
        this.frameCollageActivity.adapterHelper = new AdapterHelper(this.frameCollageActivity, R.layout.c32, Constants.colors, this.frameCollageActivity);
        this.frameCollageActivity.backColorGrid.setAdapter(this.frameCollageActivity.adapterHelper);
    }
}

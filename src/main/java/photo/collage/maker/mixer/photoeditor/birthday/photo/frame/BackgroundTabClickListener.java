package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
    final FrameCollageActivity frameCollageActivity;

    BackgroundTabClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Going by the code, this marks fontsButton as pressed and shows fontGrid.
     * Every color grid and layout is set to GONE.
     */
    @Override
    public void onClick(View v) {
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameCollageActivity.hideKeyboardFor(this.frameCollageActivity, this.frameCollageActivity.textEditor);
        this.frameCollageActivity.fontGrid.setVisibility(View.VISIBLE);
        this.frameCollageActivity.textColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorLayout.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorLayout.setVisibility(View.GONE);
        // Uses layout c29 and the activity's fontPaths, where the color tabs use c32 and
        // Constants.colors. The adapter is rebuilt on every click.
        this.frameCollageActivity.fontListAdapter = new FontListAdapter(this.frameCollageActivity, R.layout.c29, this.frameCollageActivity.fontPaths, this.frameCollageActivity);
        this.frameCollageActivity.fontGrid.setAdapter(this.frameCollageActivity.fontListAdapter);
    }
}

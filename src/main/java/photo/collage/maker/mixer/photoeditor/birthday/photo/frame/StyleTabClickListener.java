/*
 * Switches the text dialog to its shadow color tab. shadowColorButton gets the pressed background
 * and the other six toolbar buttons the normal selector, and the keyboard is hidden for
 * textEditor. Visibilities are set so only shadowColorGrid and shadowColorLayout show. A new
 * ColorGridAdapter built from Constants.colors with layout c32 is then attached to that grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StyleTabClickListener implements View.OnClickListener {
    /**
     * Shared activity holding the toolbar buttons, the grids, the layouts and the colorGridAdapter
     * field this listener replaces.
     */
    final FrameCollageActivity frameCollageActivity;

    StyleTabClickListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Marks shadowColorButton as pressed and shows shadowColorGrid with shadowColorLayout, so
     * only one grid stays on screen.
     */
    @Override
    public void onClick(View v) {
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameCollageActivity.hideKeyboardFor(this.frameCollageActivity, this.frameCollageActivity.textEditor);
        // All six visibilities are set on each click, so the result does not depend on which tab
        // was open before. backColorLayout is hidden here, so only the shadow controls show.
        this.frameCollageActivity.fontGrid.setVisibility(View.GONE);
        this.frameCollageActivity.textColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorGrid.setVisibility(View.VISIBLE);
        this.frameCollageActivity.backColorLayout.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorLayout.setVisibility(View.VISIBLE);
        // Rebuilt on every click. The instance kept in colorGridAdapter is replaced, not reused,
        // before it is attached.
        this.frameCollageActivity.colorGridAdapter = new ColorGridAdapter(this.frameCollageActivity, R.layout.c32, Constants.colors, this.frameCollageActivity);
        this.frameCollageActivity.shadowColorGrid.setAdapter(this.frameCollageActivity.colorGridAdapter);
    }
}

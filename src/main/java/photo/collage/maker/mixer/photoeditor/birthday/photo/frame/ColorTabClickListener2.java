/*
 * Switches the text dialog to its text color tab. colorsButton gets the pressed background and the
 * other six toolbar buttons the normal selector. The keyboard is hidden for textEditor, and the
 * six grids and layouts are set so only textColorGrid is on screen. That grid then gets a new
 * palette adapter built from Constants.colors with layout c32.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ColorTabClickListener2 implements View.OnClickListener {
    /**
     * Shared activity whose buttons, grids and adapter fields this listener writes to.
     */
    final FrameCollageActivity frameCollageActivity;

    ColorTabClickListener2(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    /**
     * Marks colorsButton as pressed and shows only textColorGrid. Both color layouts are set to
     * GONE, while the background and shadow tabs show their layout.
     */
    @Override
    public void onClick(View v) {
        this.frameCollageActivity.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.fontsButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.colorsButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        this.frameCollageActivity.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.shadowColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        this.frameCollageActivity.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameCollageActivity.hideKeyboardFor(this.frameCollageActivity, this.frameCollageActivity.textEditor);
        // Each of the six visibilities is set explicitly, not only the one that was showing. The
        // result is therefore the same whichever tab was open before.
        this.frameCollageActivity.fontGrid.setVisibility(View.GONE);
        this.frameCollageActivity.textColorGrid.setVisibility(View.VISIBLE);
        this.frameCollageActivity.backColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorGrid.setVisibility(View.GONE);
        this.frameCollageActivity.backColorLayout.setVisibility(View.GONE);
        this.frameCollageActivity.shadowColorLayout.setVisibility(View.GONE);
        // A fresh adapter is built on every click, stored in colorPaletteAdapter, and then
        // attached.
        this.frameCollageActivity.colorPaletteAdapter = new ColorPaletteAdapter(this.frameCollageActivity, R.layout.c32, Constants.colors, this.frameCollageActivity);
        this.frameCollageActivity.textColorGrid.setAdapter(this.frameCollageActivity.colorPaletteAdapter);
    }
}

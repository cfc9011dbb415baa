package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ColorTabClickListener implements View.OnClickListener {
    final FrameEditorActivity owner;

    ColorTabClickListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    /**
     * This highlights shadowColorButton and shows shadowColorGrid with shadowColorLayout; every
     * other panel is hidden.
     */
    public void onClick(View view) {
        owner.keyboardButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorButton.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.bgColorButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.alignButton.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneButton.setBackgroundResource(R.drawable.adtext_button_selector);
        FrameEditorActivity.hideSoftInput(owner, owner.textEditView);
        // 8 is View.GONE and 0 is View.VISIBLE.
        owner.fontGrid.setVisibility(8);
        owner.colorGrid.setVisibility(8);
        owner.backColorGrid.setVisibility(8);
        owner.shadowColorGrid.setVisibility(0);
        owner.backColorLayout.setVisibility(8);
        owner.shadowColorLayout.setVisibility(0);
        // A new ColorGridAdapter over the color list is built and assigned on every click.
        owner.colorGridAdapter = new ColorGridAdapter(owner, R.layout.c32, Constants.colors, owner);
        owner.shadowColorGrid.setAdapter(owner.colorGridAdapter);
    }
}

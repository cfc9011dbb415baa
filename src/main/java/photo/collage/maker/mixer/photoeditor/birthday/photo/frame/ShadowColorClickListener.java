/*
 * Click handler for the shadow-colour tab of the text editor. Every click sets all seven toolbar
 * icons, so exactly one is highlighted, and the visibility of every grid and layout, so earlier
 * tabs leave nothing showing. It then gives the shadow grid a fresh colour adapter.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ShadowColorClickListener implements View.OnClickListener {
    final PhotoFrameEditorActivity owner;
    ShadowColorClickListener(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }
    /**
     * Shadow-colour tab: highlights shadowColorIcon, hides the keyboard and all other grids, and
     * shows only the shadow grid and layout.
     */
    @Override
    public void onClick(View v) {
        // All seven icons are reset on each click, so the highlight from whichever tab was open
        // before is cleared and only shadowColorIcon shows the pressed colour.
        owner.keyboardImage.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.fontIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.colorsIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.bgColorIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.shadowColorIcon.setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        owner.alignIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        owner.doneIcon.setBackgroundResource(R.drawable.adtext_button_selector);
        // The keyboard is hidden before the grid is shown, so the grid is not left under the soft
        // keyboard.
        PhotoFrameEditorActivity.hideKeyboardFor(owner, owner.textEditor);
        // Among the four grids, only backColorGridShadow stays visible.
        owner.fontGrid.setVisibility(View.GONE);
        owner.colorGrid.setVisibility(View.GONE);
        owner.colorGrid2.setVisibility(View.GONE);
        owner.backColorGridShadow.setVisibility(View.VISIBLE);

        // The background-colour layout is hidden and the shadow layout shown, so the shadow
        // controls replace the background ones.
        owner.backColorLayout.setVisibility(View.GONE);
        owner.shadowColorLayout.setVisibility(View.VISIBLE);
        // A new adapter over Constants.colors is built on every click and replaces the
        // previous one. The activity is passed both as context and as the last argument.
        owner.colorGridAdapter = new ColorGridAdapter(owner, R.layout.c32, Constants.colors,
                owner);
        owner.backColorGridShadow.setAdapter(owner.colorGridAdapter);
    }
}

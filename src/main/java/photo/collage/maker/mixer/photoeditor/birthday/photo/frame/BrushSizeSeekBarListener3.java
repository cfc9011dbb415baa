/*
 * Feeds the brush size seek bar into the owner's brushSize and the collage view's brush, with a
 * lower limit of 10.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekBarListener3 implements SeekBar.OnSeekBarChangeListener {
    final FrameEditorActivity owner;

    BrushSizeSeekBarListener3(FrameEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Values under 10 are raised to 10, so progress 3 gives size 10 while progress 25 stays
        // 25. No upper limit is applied here.
        if (progress < 10) {
            progress = 10;

        }
        // The clamped value is stored in brushSize, then passed to the collage view.
        owner.brushSize = progress;
        owner.collageView.setBrushSize(owner.brushSize);


    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

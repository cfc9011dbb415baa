/*
 * Maps the brush-size seek bar onto the editor's brushSize and passes that value to
 * customFrameView, with a floor of 10.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekListener3 implements SeekBar.OnSeekBarChangeListener {

    final CollageEditActivity owner;

    BrushSizeSeekListener3(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values below 10 are raised to 10, so progress 3 gives a brush size of 10. Larger values
        // pass through unchanged.
        if (progress < 10) {
            progress = 10;
        }
        this.owner.brushSize = progress;
        this.owner.customFrameView.setBrushSize(this.owner.brushSize);
    }
}

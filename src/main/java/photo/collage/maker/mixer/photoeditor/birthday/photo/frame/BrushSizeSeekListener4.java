/*
 * Seek-bar listener that turns slider progress into the brush size. It stores the value on the
 * owner and passes it to the collage view; touch start and stop are ignored.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekListener4 implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity owner;

    BrushSizeSeekListener4(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Applies a floor of 10: progress 4 gives 10, while progress 25 stays 25.
        owner.brushSize = progress < 10 ? 10 : progress;
        owner.collageView.setBrushSize(owner.brushSize);
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    final PhotoCollageActivity owner;

    BrushSizeSeekListener2(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // brush size never goes below 10
        progress = (progress < 10 ? 10 : progress);
        // Seek values 0–9 all become 10. The clamped value is stored in brushSize and then
        // applied as the brush size.
        owner.brushSize = progress;
        owner.customFrameView.setBrushSize(owner.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

/*
 * Passes the seek bar's value to frameView as the brush size, with a lower bound of 10.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final FrameCollageActivity frameCollageActivity;

    BrushSizeSeekListener(FrameCollageActivity editor) {
        this.frameCollageActivity = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Values below 10 are raised to 10: progress 3 gives size 10, while 42 stays 42. The only
        // upper bound is the seek bar's own max.
        if (progress < 10) {
            progress = 10;
        }
        // brushSize keeps the clamped size, not the raw progress.
        this.frameCollageActivity.brushSize = progress;
        this.frameCollageActivity.frameView.setBrushSize(this.frameCollageActivity.brushSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

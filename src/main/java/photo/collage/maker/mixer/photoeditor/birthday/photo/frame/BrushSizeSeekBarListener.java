package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

/**
 * Maps seek bar progress to the brush size of the drawing view.
 */
class BrushSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity outer;

    BrushSizeSeekBarListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Brush size never goes below 10
        if (progress < 10) {
            progress = 10;
        }
        // The clamped value is stored first, so brushSize and customFrameView always agree.
        this.outer.brushSize = progress;
        this.outer.customFrameView.setBrushSize(this.outer.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

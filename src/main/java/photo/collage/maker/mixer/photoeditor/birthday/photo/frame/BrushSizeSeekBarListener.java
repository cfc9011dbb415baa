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

    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Brush size never goes below 10
        if (i < 10) {
            i = 10;
        }
        // The clamped value is stored first, so brushSize and customFrameView always agree.
        this.outer.brushSize = i;
        this.outer.customFrameView.setBrushSize(this.outer.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Seek bar listener that passes the freehand brush width, with a floor of 10, to
 * PhotoFrameEditorActivity and its frame view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekListener5 implements SeekBar.OnSeekBarChangeListener {
    final PhotoFrameEditorActivity activity;

    BrushSizeSeekListener5(PhotoFrameEditorActivity editor) {
        this.activity = editor;
    }

    /**
     * Progress below 10 is raised to 10, so 4 becomes 10 while 25 stays 25. The seek bar thumb
     * itself is not moved.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress < 10) {
            progress = 10;
        }
        // brushSize keeps the clamped size, not the raw progress.
        this.activity.brushSize = progress;
        // The view reads brushSize when it builds a stroke paint, so the new width affects the
        // stroke in progress and later ones. Finished strokes keep their own paint.
        this.activity.frameView.setBrushSize(this.activity.brushSize);
    }

    /**
     * Only progress changes matter; the start and end of a drag need no action.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

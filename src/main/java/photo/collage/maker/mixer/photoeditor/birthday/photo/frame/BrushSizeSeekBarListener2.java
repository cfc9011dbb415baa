/*
 * Forwards the brush-size seek bar to CollageFrameActivity, storing the size on the editor and
 * passing it to the collage view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.widget.SeekBar;

class BrushSizeSeekBarListener2 implements SeekBar.OnSeekBarChangeListener {
    final CollageFrameActivity editor;

    BrushSizeSeekBarListener2(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int progress1 = progress;
        // Sets a floor of 10, so progress 4 gives a size of 10 while 25 stays 25.
        if (progress1 < 10) {
            progress1 = 10;
        }
        this.editor.brushSize = progress1;
        this.editor.collageView.setBrushSize(this.editor.brushSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

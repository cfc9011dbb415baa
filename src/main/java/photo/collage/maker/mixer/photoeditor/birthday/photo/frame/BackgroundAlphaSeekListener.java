/*
 * Seek bar listener that sets the alpha of the PhotoFrameEditorActivity text editor's background
 * and keeps the red, green and blue of the activity's backgroundColor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final PhotoFrameEditorActivity activity;

    BackgroundAlphaSeekListener(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int alpha, boolean fromUser) {
        // Progress is used directly as the alpha, so the bar's range should stay within 0..255;
        // e.g. progress 128 with a red backgroundColor gives half-transparent red.
        this.activity.textEditor.setBackgroundColor(Color.argb(alpha, Color.red(this.activity.backgroundColor), Color.green(this.activity.backgroundColor), Color.blue(this.activity.backgroundColor)));
    }
}

/*
 * Applies the seek bar's progress as the alpha of the text shadow, keeping the red, green and blue
 * of owner.shadowColor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class ShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FrameEditorActivity owner;

    ShadowSeekBarListener(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Radius 0.01 and offset -3, 3 give a near-sharp shadow 3 pixels left and down. For
        // example, progress 128 gives about half opacity.
        owner.textEditView.setShadowLayer(0.01f, -3.0f, 3.0f, Color.argb(progress, Color.red(owner.shadowColor), Color.green(owner.shadowColor), Color.blue(owner.shadowColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

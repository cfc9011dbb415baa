/*
 * Sets the text preview's shadow from the seek bar. Progress becomes the alpha of the editor's
 * current shadowColor, with a fixed radius of 0.01 and an offset of 3 pixels left and 3 down.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class ShadowSeekListener2 implements SeekBar.OnSeekBarChangeListener {

    final CollageEditActivity owner;

    ShadowSeekListener2(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the red, green and blue of shadowColor are kept, and the alpha comes from progress.
        // For example, progress 128 with pure red gives a red shadow at about half opacity.
        this.owner.textPreview.setShadowLayer(0.01f, -3.0f, 3.0f, Color.argb(progress, Color.red(this.owner.shadowColor), Color.green(this.owner.shadowColor), Color.blue(this.owner.shadowColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
}

/*
 * Uses the shadow seek bar's progress as the alpha of the text preview's shadow. The red, green
 * and blue still come from the activity's shadowColor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class ShadowSeekListener implements SeekBar.OnSeekBarChangeListener {

    final PhotoCollageActivity owner;

    ShadowSeekListener(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress goes straight into alpha, and Color.argb takes alpha from 0 to 255.
        int a = progress;
        int r = Color.red(owner.shadowColor);
        int g = Color.green(owner.shadowColor);
        int b = Color.blue(owner.shadowColor);
        // Radius 0.01 and offset (-3, 3) are fixed; only the colour changes.
        owner.textPreview.setShadowLayer(0.01f, -3f, 3f, Color.argb(a, r, g, b));
    }
}

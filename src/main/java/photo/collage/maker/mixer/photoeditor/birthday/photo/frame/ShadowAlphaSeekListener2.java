/*
 * Seek bar listener for the collage screen that redraws the text shadow with the bar's progress as
 * its alpha.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The seek bar progress becomes the alpha of the stored shadow colour, keeping the fixed offset
 * and radius. At progress 0 the shadow is fully transparent.
 */
class ShadowAlphaSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final FrameCollageActivity activity;

    ShadowAlphaSeekListener2(FrameCollageActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // The colour channels come from activity.shadowColor at each change, so a newly picked
        // colour is kept. For example, shadowColor 0xFF336699 with progress 128 gives 0x80336699,
        // drawn 3px left and 3px down.
        this.activity.textEditor.setShadowLayer(0.01F, -3F, 3F, Color.argb(progress, Color.red(activity.shadowColor), Color.green(activity.shadowColor), Color.blue(activity.shadowColor)));
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }

}

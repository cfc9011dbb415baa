/*
 * Rebuilds the text editor's background from the stored colour and the bar's position each time
 * the bar moves.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * The seek bar progress becomes the alpha of the stored background colour, keeping its red, green
 * and blue.
 */
class OpacitySeekListener3 implements SeekBar.OnSeekBarChangeListener {
    final FrameCollageActivity activity;

    OpacitySeekListener3(FrameCollageActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // progress is used directly as alpha, where 0 is transparent and 255 is opaque. Progress
        // 128 with backgroundColor 0xFF00FF00 gives 0x8000FF00, and the stored colour's own alpha
        // is ignored.
        activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}

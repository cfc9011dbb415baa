/*
 * Uses the seek bar position as the alpha of the stored background color and applies it to the
 * text view as the user drags.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    final FrameEditorActivity activity;

    OpacitySeekListener(FrameEditorActivity activity) {
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Progress goes straight into Color.argb as alpha, so the bar is expected to run 0 to 255;
        // progress 128 on a red background gives half-transparent red.
        activity.textEditView.setBackgroundColor(Color.argb(progress, Color.red(activity.backgroundColor), Color.green(activity.backgroundColor), Color.blue(activity.backgroundColor)));
    }

    public void onStartTrackingTouch(SeekBar seekbar) {

    }

    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}

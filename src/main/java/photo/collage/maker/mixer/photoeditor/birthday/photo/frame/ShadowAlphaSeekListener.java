/*
 * Seek bar listener that redraws the EditorActivity text shadow, using the progress as alpha and
 * the red, green and blue of the activity's shadowColor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class ShadowAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity activity;

    ShadowAlphaSeekListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * E.g. progress 64 with a pure blue shadowColor draws the shadow as argb(64, 0, 0, 255) at the
     * same fixed offset.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int alpha, boolean fromUser) {
        // The offsets must match ShadowColorPickerListener. Progress is the alpha, from 0 to 255.
        this.activity.textEditView.setShadowLayer(0.01f, -3.0f, 3.0f, Color.argb(alpha, Color.red(this.activity.shadowColor), Color.green(this.activity.shadowColor), Color.blue(this.activity.shadowColor)));
    }
}

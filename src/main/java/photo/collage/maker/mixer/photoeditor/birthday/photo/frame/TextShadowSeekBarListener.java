package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class TextShadowSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageFrameActivity editor;

    TextShadowSeekBarListener(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the shadow's alpha in the shadow colour, so the bar's range should stay
        // within 0 to 255. The offset is 3 px left and 3 px down.
        this.editor.textInput.setShadowLayer(0.01f, -3.0f, 3.0f, Color.argb(progress, Color.red(this.editor.shadowColor), Color.green(this.editor.shadowColor), Color.blue(this.editor.shadowColor)));
    }
}

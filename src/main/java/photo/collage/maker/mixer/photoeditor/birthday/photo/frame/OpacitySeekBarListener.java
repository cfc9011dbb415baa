package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CollageFrameActivity editor;

    OpacitySeekBarListener(CollageFrameActivity activity) {
        editor = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used directly as the alpha channel, 0–255. For example, 128 applied to
        // bgColor 0xFFFF0000 gives 0x80FF0000, half-transparent red.
        editor.textInput.setBackgroundColor(Color.argb(progress, Color.red(editor.bgColor), Color.green(editor.bgColor), Color.blue(editor.bgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

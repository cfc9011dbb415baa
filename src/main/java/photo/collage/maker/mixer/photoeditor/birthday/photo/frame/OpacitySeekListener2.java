/*
 * Turns the seek bar's progress into the alpha of the text preview's background, keeping the
 * background colour's RGB.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class OpacitySeekListener2 implements SeekBar.OnSeekBarChangeListener {
    final CollageEditActivity editor;

    OpacitySeekListener2(CollageEditActivity editor) {
        this.editor = editor;
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Alpha comes from progress and RGB from backColor, whose own alpha is dropped; for
        // example, progress 128 with backColor 0xFFFF0000 gives 0x80FF0000, a half-transparent
        // red.
        this.editor.textPreview.setBackgroundColor(Color.argb(progress, Color.red(this.editor.backColor), Color.green(this.editor.backColor), Color.blue(this.editor.backColor)));
    }
}

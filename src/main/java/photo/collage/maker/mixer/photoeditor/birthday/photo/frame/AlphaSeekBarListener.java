package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Changes the alpha of the preview background while keeping the RGB of backColor.
 */
class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final EditorActivity outer;

    AlphaSeekBarListener(EditorActivity editorActivity) {
        outer = editorActivity;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is used as alpha in the range 0 to 255. For example, 128 gives about half
        // opacity. The value is not stored in backColor.
        this.outer.textEditView.setBackgroundColor(Color.argb(progress, Color.red(this.outer.backColor), Color.green(this.outer.backColor), Color.blue(this.outer.backColor)));
    }
}

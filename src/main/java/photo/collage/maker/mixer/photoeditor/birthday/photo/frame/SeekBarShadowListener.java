/*
 * Turns seek bar progress into the alpha of the text preview's shadow, keeping the RGB of the
 * owner's shadowColor.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

/**
 * Sets the alpha of the text preview's shadow from the seek bar progress.
 */
class SeekBarShadowListener implements SeekBar.OnSeekBarChangeListener {
  final CollageEditorActivity owner;

  SeekBarShadowListener(CollageEditorActivity owner) {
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
    // Progress is used directly as alpha, so the bar's range should stay within 0 to 255. Radius
    // 0.01 and offset (-3, 3) are fixed.
    owner.textPreview.setShadowLayer(0.01f, -3, 3, Color.argb(progress,
        Color.red(owner.shadowColor), Color.green(owner.shadowColor),
        Color.blue(owner.shadowColor)));
  }
}

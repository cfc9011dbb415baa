/*
 * Seek-bar listener that sets the alpha of the text preview's background from the slider. It keeps
 * the RGB of the owner's background color; touch start and stop are ignored.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class TransparencySeekListener implements SeekBar.OnSeekBarChangeListener {
    final CollageEditorActivity owner;

    TransparencySeekListener(CollageEditorActivity owner) {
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
        // Progress becomes the alpha and backgroundColor's own alpha is dropped. For example,
        // progress 128 on 0xFFFF0000 gives 0x80FF0000. owner.backgroundColor itself is not
        // updated.
        owner.textPreview.setBackgroundColor(Color.argb(progress, Color.red(owner.backgroundColor), Color.green(owner.backgroundColor), Color.blue(owner.backgroundColor)));
    }
}

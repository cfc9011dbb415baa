/*
 * Turns seek bar progress into the alpha of the text preview background, keeping the red, green
 * and blue of the activity's stored backColor; touch start and stop are ignored.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final PhotoCollageActivity editor;

    BackgroundSeekBarListener(PhotoCollageActivity editor)
    {
        super();
        this.editor = editor;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress becomes the alpha directly and the alpha of backColor is dropped, so progress
        // 128 on a red backColor gives half-transparent red; Color.argb expects alpha in 0..255.
        editor.textPreview.setBackgroundColor(Color.argb(progress, Color.red(editor.backColor), Color.green(editor.backColor), Color.blue(editor.backColor)));
    }

    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}

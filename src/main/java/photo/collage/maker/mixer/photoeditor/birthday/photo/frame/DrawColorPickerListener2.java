package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves the picked color to preferences, under color_2 for the text color and color_1
 * otherwise.
 */
class DrawColorPickerListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener
{
	final PhotoCollageActivity editor;
	private final SharedPreferences preferences;
    
    DrawColorPickerListener2(PhotoCollageActivity editor, SharedPreferences preferences)
    {
        super();
        this.editor = editor;
        this.preferences = preferences;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog)
    {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color)
    {
        // A text color is only saved; the view's draw color is not changed.
        if (editor.pickingTextColor)
        {
            SharedPreferences.Editor editorPreference = preferences.edit();
            editorPreference.putInt("color_2", color);
            // commit writes synchronously, and its result is ignored.
            editorPreference.commit();
        }
        else
        {
            // In normal mode the color is saved under color_1 and also applied to the frame view
            // at once.
            SharedPreferences.Editor editorPreference = preferences.edit();
            editorPreference.putInt("color_1", color);
            editorPreference.commit();
            editor.customFrameView.setDrawColor(color);
        }
    }
}

/*
 * Takes the color chosen in a color picker dialog and writes it to shared preferences under
 * color_1 or color_2, depending on the activity's useSecondColor flag.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class DrawColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final EditorActivity outer;
    private final SharedPreferences prefs;

    DrawColorPickerListener(EditorActivity editorActivity, SharedPreferences sharedPreferences) {
        outer = editorActivity;
        prefs = sharedPreferences;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // With useSecondColor set, only color_2 is saved and customFrameView keeps its current
        // drawing color.
        if (this.outer.useSecondColor) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("color_2", color);
            editor.commit();
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("color_1", color);
        editor.commit();
        this.outer.customFrameView.setDrawColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

/*
 * Saves a colour picked in the dialog to shared preferences under one of two keys, chosen by the
 * editor's useSecondaryColor flag; cancel does nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickSaveListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CollageEditActivity editor;
    private final SharedPreferences prefs;

    ColorPickSaveListener(CollageEditActivity editor, SharedPreferences sharedPreferences) {
        this.editor = editor;
        prefs = sharedPreferences;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor editor;
        // Inside this method, editor is the preferences editor and the activity is this.editor.
        // Only the primary colour (color_1) is also pushed to customFrameView at once, while
        // color_2 is just stored; commit writes synchronously on this thread.
        if (this.editor.useSecondaryColor) {
            editor = prefs.edit();
            editor.putInt("color_2", color);
            editor.commit();
        } else {
            editor = prefs.edit();
            editor.putInt("color_1", color);
            editor.commit();
            this.editor.customFrameView.setDrawColor(color);
        }
    }
}

/*
 * Saves the color picked in the AmbilWarna dialog into the given SharedPreferences, under a key
 * chosen by the activity's pickingTextColor flag. That flag is read only when OK is pressed, so it
 * must be set before the dialog is shown. Cancelling stores nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPreferenceListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final SharedPreferences preferences;
    final CollageFrameActivity editor;

    ColorPreferenceListener(CollageFrameActivity activity, SharedPreferences pref) {
        editor = activity;
        preferences = pref;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // pickingTextColor picks whether the color is saved under color_2 or color_1; only color_1
        // is also applied as the canvas draw color.
        if (editor.pickingTextColor) {
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putInt("color_2", color);
            // commit writes synchronously on the calling thread, so the stored value is in place
            // before onOk returns.
            prefEditor.commit();
        } else {
            SharedPreferences.Editor prefEditor = preferences.edit();
            prefEditor.putInt("color_1", color);
            prefEditor.commit();
            editor.collageView.setDrawColor(color);
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}

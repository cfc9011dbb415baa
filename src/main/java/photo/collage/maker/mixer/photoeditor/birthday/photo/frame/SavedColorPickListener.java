/*
 * Color-picker callback that saves the chosen color in shared preferences. The key depends on the
 * owner's editingTextColor flag: "color_2" in text-color mode, otherwise "color_1". Only the
 * "color_1" path also applies the color, as the collage view's draw color.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class SavedColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    private final SharedPreferences preferences;
    final CollageEditorActivity owner;

    SavedColorPickListener(CollageEditorActivity owner, SharedPreferences preferences) {
        this.owner = owner;
        this.preferences = preferences;
    }


    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        SharedPreferences.Editor edit;
        // In text-color mode the color is only saved and the method returns early. Nothing on
        // screen changes here.
        if (owner.editingTextColor) {
            edit = preferences.edit();
            edit.putInt("color_2", color);
            edit.commit();
            return;
        }

        edit = preferences.edit();
        edit.putInt("color_1", color);
        edit.commit();
        // Applied after the save, so the stored "color_1" matches the current draw color.
        owner.collageView.setDrawColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}

/*
 * Handles the color picker's result for the frame editor by saving the chosen color in shared
 * preferences under one of two keys, picked by the activity's textColorMode flag; cancelling
 * changes nothing.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameEditorActivity activity;
    private final SharedPreferences preferences;

    BackgroundPickerListener(FrameEditorActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog ambilwarnadialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog ambilwarnadialog, int bgColor) {
        // With textColorMode set, the color is only saved as color_2; otherwise it is saved as
        // color_1 and also applied at once as the collage view's draw color.
        if (activity.textColorMode) {
            SharedPreferences.Editor editor1 = this.preferences.edit();
            editor1.putInt("color_2", bgColor);
            editor1.commit();
        } else {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("color_1", bgColor);
            editor.commit();
            this.activity.collageView.setDrawColor(bgColor);
        }
    }
}

/*
 * Color picker callback that saves the chosen color to shared preferences. The key is color_2 when
 * the activity is picking a background color and color_1 otherwise. Only the color_1 case also
 * sets the color as the frame view's draw color.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class PreferenceColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final PhotoFrameEditorActivity activity;
    private final SharedPreferences preferences;

    PreferenceColorListener(PhotoFrameEditorActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (this.activity.isBackColorPick) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("color_2", color);
            // commit writes synchronously; the return keeps a background pick from changing the
            // draw color.
            editor.commit();
            return;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("color_1", color);
        editor.commit();
        this.activity.frameView.setDrawColor(color);
    }
}

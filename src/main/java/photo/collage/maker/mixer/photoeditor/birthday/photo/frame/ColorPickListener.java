/*
 * AmbilWarna colour picker callback for FrameCollageActivity. The activity's useSecondColor flag,
 * read when OK is pressed, decides which preference key, and which target, the colour goes to.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Saves the picked colour to preferences: "color_2" for the text, or "color_1" for the freehand
 * drawing, which also takes it at once.
 */
class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final FrameCollageActivity activity;
    private final SharedPreferences preferences;

    ColorPickListener(FrameCollageActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        if (activity.useSecondColor) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("color_2", color);
            // commit writes synchronously on the calling thread. The text colour is only stored
            // here and is not applied to any view.
            editor.commit();
        } else {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt("color_1", color);
            editor.commit();
            // The drawing colour is stored first and then set on the frame view, so the next
            // stroke uses it.
            this.activity.frameView.setDrawColor(color);
        }
    }
}

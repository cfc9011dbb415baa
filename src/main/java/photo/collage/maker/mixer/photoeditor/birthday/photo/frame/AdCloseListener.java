/*
 * Ad listener that asks the EditorActivity to load a new ad each time the current ad is closed, so
 * the next one is ready.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final EditorActivity activity;

    AdCloseListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadAd();
    }
}

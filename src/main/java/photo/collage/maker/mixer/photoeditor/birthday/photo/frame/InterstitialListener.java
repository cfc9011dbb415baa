/*
 * Only the close callback is overridden, so load failures, opens and clicks keep AdListener's
 * empty defaults.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial as soon as the current one is closed.
 */
class InterstitialListener extends AdListener {
    final PhotoFrameEditorActivity activity;

    InterstitialListener(PhotoFrameEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}

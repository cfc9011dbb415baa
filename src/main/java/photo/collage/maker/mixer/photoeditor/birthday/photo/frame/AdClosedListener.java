/*
 * Ad listener that asks the collage activity to load a fresh interstitial each time the current ad
 * is closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final FrameCollageActivity activity;

    AdClosedListener(FrameCollageActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}

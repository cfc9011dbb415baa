/*
 * Hands the interstitial's close event to ScreenConfig.onAdDismissed; other ad events keep
 * AdListener's empty defaults.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class ScreenAdClosedListener extends AdListener {

    /**
     * 持有page引用，用于后续操作
     */

    final ScreenConfig host;

    ScreenAdClosedListener(ScreenConfig host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.onAdDismissed();
    }
}

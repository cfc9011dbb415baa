/*
 * Ad listener whose failure callback does nothing, so a failed native ad leaves the host screen
 * unchanged. The host reference is stored but not used.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class NativeAdFailListener extends AdListener {

    /**
     * 持有page引用
     */
    final NativeAdActivity host;

    NativeAdFailListener(NativeAdActivity host) {
        this.host = host;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Load failures are ignored.
    }
}

/*
 * Ad listener whose only job is to call loadInterstitialAd on the owning FrameEditorActivity each
 * time an ad is closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdCloseListener3 extends AdListener {
    final FrameEditorActivity owner;

    AdCloseListener3(FrameEditorActivity owner) {
        this.owner = owner;
    }

    public void onAdClosed() {
        owner.loadInterstitialAd();
    }
}

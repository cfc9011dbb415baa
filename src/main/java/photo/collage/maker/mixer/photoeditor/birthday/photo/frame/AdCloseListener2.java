package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial once the ad is closed.
 */
class AdCloseListener2 extends AdListener {
    final CollageFrameActivity editor;

    AdCloseListener2(CollageFrameActivity editor) {
        this.editor = editor;
    }

    public void onAdClosed() {
        this.editor.loadAd();
    }
}

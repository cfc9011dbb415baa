package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

/**
 * Starts loading the next ad whenever the current one is closed.
 */
class AdCloseListener4 extends AdListener {

    final CollageEditActivity owner;

    AdCloseListener4(CollageEditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        this.owner.loadAd();
    }
}

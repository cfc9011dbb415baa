/*
 * Asks the photo collage activity to load a fresh ad each time the current ad is closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdClosedListener2 extends AdListener {

    final PhotoCollageActivity owner;

    AdClosedListener2(PhotoCollageActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadAd();
    }
}

/*
 * Reloads the owning editor's interstitial ad through its loadInterstitialAd method each time an
 * AdMob ad is closed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for AdMob ads
 */
class AdClosedListener3 extends AdListener {
  final CollageEditorActivity owner;

  AdClosedListener3(CollageEditorActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onAdClosed() {
    owner.loadInterstitialAd();
  }
}

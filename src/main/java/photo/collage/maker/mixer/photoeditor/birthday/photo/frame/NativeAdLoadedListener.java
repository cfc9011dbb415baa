/*
 * Takes a newly loaded native ad for the creations list and destroys any ad held before. It
 * inflates an ad view, fills it through populateAdView and shows it as the only child of the
 * placeholder.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final CreationsListActivity owner;

    NativeAdLoadedListener(CreationsListActivity owner) {
        this.owner = owner;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The old ad is destroyed before the field is overwritten, because after that this code
        // keeps no reference to it.
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = unifiedNativeAd;
        FrameLayout adPlaceHolder = owner.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) owner.getLayoutInflater()
                .inflate(R.layout.ad_unified_325, null);
        CreationsListActivity.populateAdView(owner, unifiedNativeAd, adView);
        // Clearing the placeholder first keeps a single ad view when several ads load in turn.
        adPlaceHolder.removeAllViews();
        adPlaceHolder.addView(adView);
    }
}

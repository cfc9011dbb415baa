/*
 * Receives a loaded native ad and destroys the one the activity held before. It keeps the new ad
 * on the activity and shows it in the ad placeholder, using an inflated ad view that the activity
 * fills in.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener3 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameCollageActivity2 activity;
    NativeAdLoadedListener3(FrameCollageActivity2 activity){
        this.activity = activity;
    }
    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified_188, null);
        activity.populateAdView(unifiedNativeAd, adView);
        // Clearing first keeps the placeholder to a single ad view when ads load more than once.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}

/*
 * Shows a freshly loaded native ad in FirstCollageActivity. It swaps the ad held in
 * activity.nativeAd and rebuilds the ad view inside the fl_adplaceholder container.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class FirstCollageAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FirstCollageActivity activity;

    FirstCollageAdLoadedListener(FirstCollageActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Destroys the previous ad before replacing it, so the activity holds only the newest one.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView)
                activity.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        activity.populateAdView(unifiedNativeAd, adView);
        // Clears the earlier ad view so the container shows one ad; the activity's layout must
        // contain fl_adplaceholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}

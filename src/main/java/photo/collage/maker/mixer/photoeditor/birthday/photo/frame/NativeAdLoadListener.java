package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    /**
     * 持有page引用
     */

    final NativeAdActivity host;

    NativeAdLoadListener(NativeAdActivity host) {
        this.host = host;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Show the ad.
        // 释放之前的native ad对象
        if (host.nativeAd != null) {
            host.nativeAd.destroy();
        }
        host.nativeAd = unifiedNativeAd;
        // This is null if the host layout lacks fl_adplaceholder, and then removeAllViews below
        // throws.
        FrameLayout frameLayout = host.findViewById(R.id.fl_adplaceholder);
        // Assumes you have a placeholder FrameLayout in your View layout
        // (with id fl_adplaceholder) where the ad is to be placed.

        UnifiedNativeAdView adView = (UnifiedNativeAdView) host.getLayoutInflater().
                inflate(R.layout.ad_unified_188, null);
        // This method sets the text, images and the native ad, etc into the ad
        // view.
        host.populateAdView(unifiedNativeAd, adView);
        // Clear first so the placeholder only ever holds the newest ad view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

}

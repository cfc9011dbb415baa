// Stand-in for Google Mobile Ads (not served by any registry here): a native ad that never arrives.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /**
     * Empty in this stub, while the SDK destroys the ad object here.
     */
    public void destroy() {
    }
}

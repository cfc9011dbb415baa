/*
 * Shows a newly loaded native ad. It releases the previous ad, stores the new one on the activity,
 * fills a freshly inflated ad view and swaps that view into the placeholder frame.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener4 implements OnUnifiedNativeAdLoadedListener {
	final AdHostActivity activity;

	NativeAdLoadedListener4(AdHostActivity activity) {
		this.activity = activity;
	}

	@SuppressLint({ "InflateParams" })
	public void onUnifiedNativeAdLoaded(
			UnifiedNativeAd unifiedNativeAd) {
		// The previous ad is destroyed before its reference is overwritten, since it cannot be
		// reached afterwards.
		if (this.activity.nativeAd != null) {
			this.activity.nativeAd.destroy();
		}
		activity.nativeAd = unifiedNativeAd;
		FrameLayout frameLayout = (FrameLayout) this.activity
				.findViewById(R.id.fl_adplaceholder);
		UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity
				.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
		this.activity.populateAdView(unifiedNativeAd,
				adView);
		// Clearing first leaves the placeholder holding just this ad view.
		frameLayout.removeAllViews();
		frameLayout.addView(adView);
	}
}

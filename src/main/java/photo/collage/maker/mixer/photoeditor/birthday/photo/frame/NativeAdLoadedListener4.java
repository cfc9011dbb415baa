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
			UnifiedNativeAd paramUnifiedNativeAd) {
		// The previous ad is destroyed before its reference is replaced.
		if (this.activity.nativeAd != null) {
			this.activity.nativeAd.destroy();
		}
		activity.nativeAd = paramUnifiedNativeAd;
		FrameLayout localFrameLayout = (FrameLayout) this.activity
				.findViewById(R.id.fl_adplaceholder);
		UnifiedNativeAdView localUnifiedNativeAdView = (UnifiedNativeAdView) this.activity
				.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
		// The view is populated before it is attached. removeAllViews keeps exactly one ad view in
		// the placeholder.
		this.activity.populateAdView(paramUnifiedNativeAd,
				localUnifiedNativeAdView);
		localFrameLayout.removeAllViews();
		localFrameLayout.addView(localUnifiedNativeAdView);
	}
}

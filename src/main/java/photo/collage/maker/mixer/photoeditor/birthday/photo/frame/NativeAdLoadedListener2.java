/*
 * When a native ad arrives, releases the previous ad, stores the new one on the activity, and
 * shows it in the screen's placeholder. The ad view is inflated fresh and filled by the activity's
 * populateAdView.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

class NativeAdLoadedListener2
    implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    final CollageSelectActivity activity;

    NativeAdLoadedListener2(CollageSelectActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiednativead)
    {
        // Destroying the old ad before overwriting the reference releases it, since nothing else
        // here keeps it.
        if (activity.nativeAd != null)
        {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = unifiednativead;
        FrameLayout framelayout = (FrameLayout)activity.findViewById(R.id.fl_adplaceholder);
        // Inflated with a null parent because it is attached by hand below, which is what the
        // InflateParams suppression covers.
        UnifiedNativeAdView unifiednativeadview = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
        activity.populateAdView(unifiednativead, unifiednativeadview);
        // Clearing first keeps only one ad in the placeholder after repeated loads.
        framelayout.removeAllViews();
        framelayout.addView(unifiednativeadview);
    }
}

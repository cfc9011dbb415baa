/*
 * The launcher screen. On creation it stores the screen height in a static field, initialises the
 * shared ImageLoader, and starts loading an interstitial whose close listener loads the next one.
 * onClick builds the target activity's class name from the tapped view's tag.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The launcher: one entry for each screen of the app. It keeps the screen height that the
 * editors' text dialogs are sized from.
 */
public class ScreenConfig extends Activity {
    /**
     * The field is static so other activities can read it without a reference to this one. It
     * stays 0 until this onCreate has run.
     */
    static int screenHeight;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_config);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The ImageLoader singleton must be initialised before it can display images. Doing it
        // here covers every screen opened from this one.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ScreenAdClosedListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the next ad once the shown one is closed.
     */
    void onAdDismissed() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens the screen that the tapped entry's tag names.
     */
    public void onClick(View view) {
        // The tag is added to the package name, so the tag "NativeAdActivity" becomes
        // getPackageName() + ".NativeAdActivity". A null tag yields ".null", and startActivity
        // then finds no activity.
        Intent intent = new Intent().setClassName(this, getPackageName() + "." + view.getTag());
        if (view.getId() == R.id.creative_shapes) {
            // The creative shapes have no list screen: the editor opens with the first of them and
            // offers the others in its frame strip.
            intent.putExtra("COLLAGE", CollageApplication.shapeIds2[0]);
        }
        startActivity(intent);
    }
}

/*
 * Ad listener for SecondCollageActivity that ignores failed ad loads and leaves every other
 * AdListener event at the base behaviour.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class SecondCollageAdListener extends AdListener {
    final SecondCollageActivity activity;

    SecondCollageAdListener(SecondCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

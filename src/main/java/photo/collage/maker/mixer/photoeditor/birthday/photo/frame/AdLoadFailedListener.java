/*
 * Ad listener holding the collage activity; its load-failure callback is empty, so failed ad loads
 * go unhandled.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdLoadFailedListener extends AdListener {
    final FrameCollageActivity2 activity;
    AdLoadFailedListener(FrameCollageActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}

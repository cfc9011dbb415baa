/*
 * Video lifecycle callbacks tied to SecondCollageActivity. onVideoEnd only calls the base
 * implementation, and other events keep their base defaults.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.VideoController;

class SecondCollageVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    final SecondCollageActivity activity;

    SecondCollageVideoCallbacks(SecondCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}

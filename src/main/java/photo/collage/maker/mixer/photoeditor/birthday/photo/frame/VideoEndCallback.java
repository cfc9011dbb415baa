/*
 * Receives video lifecycle events for the collage selection screen; at video end it only defers to
 * the base class.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.VideoController;

class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    final CollageSelectActivity activity;

    VideoEndCallback(CollageSelectActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    public void onVideoEnd()
    {
        super.onVideoEnd();
    }
}

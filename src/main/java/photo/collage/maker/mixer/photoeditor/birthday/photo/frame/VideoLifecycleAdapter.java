/*
 * Video lifecycle callback whose single override, onVideoEnd, only calls the superclass and adds
 * no behaviour.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks;

class VideoLifecycleAdapter extends VideoLifecycleCallbacks {
	final AdHostActivity activity;

	VideoLifecycleAdapter(AdHostActivity activity) {
		this.activity = activity;
	}

	public void onVideoEnd() {
		super.onVideoEnd();
	}
}

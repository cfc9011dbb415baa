/*
 * Ad listener whose load-failure callback has an empty body, so a failed ad load runs no code
 * here.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdFailureListener extends AdListener {
	final AdHostActivity activity;

	AdFailureListener(AdHostActivity activity) {
		this.activity = activity;
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

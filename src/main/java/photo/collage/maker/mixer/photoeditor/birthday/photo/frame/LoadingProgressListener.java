package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * No-op implementation of {@link com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener} interface.<br /> Can be usable if you want
 * implement only several methods of whole listener.
 */
class LoadingProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

	/** {@inheritDoc} */
	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {

	}

}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * No-op subclass of {@link com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener}.<br /> Can be usable if you want
 * implement only several methods of whole listener.
 */
class LoadingListenerAdapter extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	/** {@inheritDoc} */
	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	/** {@inheritDoc} */
	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

	}

	/** {@inheritDoc} */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

	}


}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.view.View;

/**
 * No-op subclass of {@link com.a.a.b.f.c}.<br /> Can be usable if you want
 * implement only several methods of whole listener.
 */
class LoadingListenerAdapter extends com.a.a.b.f.c {

	/** {@inheritDoc} */
	@Override
	public void a(String imageUri, View view) {

	}

	/** {@inheritDoc} */
	@Override
	public void a(String imageUri, View view, com.a.a.b.a.b failReason) {

	}

	/** {@inheritDoc} */
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {

	}


}

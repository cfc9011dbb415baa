package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * No-op implementation of {@link com.a.a.b.f.b} interface.<br /> Can be usable if you want
 * implement only several methods of whole listener.
 */
class LoadingProgressListener implements com.a.a.b.f.b {

	/** {@inheritDoc} */
	@Override
	public void a(String imageUri, View view, int current, int total) {

	}

}

/*
 * Click handler for a template thumbnail. The view's id is its index, which picks the matching
 * entry in TemplateGrid.thumbIds to pass to the callback.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ImageView;

class TemplateClickListener implements View.OnClickListener {
	private final FrameSelectCallback listener;
	private final ImageView view;

	TemplateClickListener(FrameSelectCallback listener, ImageView view) {
		this.listener = listener;
		this.view = view;
	}

	public void onClick(View v) {
		this.listener.onFrameSelected(TemplateGrid.thumbIds[this.view.getId()]);
	}
}

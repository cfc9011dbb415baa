/*
 * Item click handler that opens CollageEditorActivity with PHOTO_TYPE 30 and, as COLLAGE, the
 * template id at the clicked position in ResourceApplication.fiveImageIds.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {
	final AdHostActivity activity;

	TemplateItemClickListener(AdHostActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		int[] template = ResourceApplication.fiveImageIds;
		Intent intent = new Intent();
		intent.putExtra("PHOTO_TYPE", 30);
		// position must lie inside fiveImageIds, or the index throws.
		intent.putExtra("COLLAGE", template[position]);
		intent.setClass(activity, CollageEditorActivity.class);
		activity.startActivity(intent);
	}
}

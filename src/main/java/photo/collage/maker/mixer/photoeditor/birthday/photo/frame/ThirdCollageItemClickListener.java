/*
 * Opens FrameEditorActivity for the shape tapped in ThirdCollageActivity's list, passing
 * PHOTO_TYPE 20 and the chosen shape resource id as COLLAGE.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ThirdCollageItemClickListener implements AdapterView.OnItemClickListener {

    final ThirdCollageActivity activity;

    ThirdCollageItemClickListener(ThirdCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int[] shapeIds = PhotoEditorApp.shapeResIds;
        // The position indexes PhotoEditorApp.shapeResIds directly, so the adapter must list the
        // shapes in the same order and count; a larger position throws
        // ArrayIndexOutOfBoundsException.
        int shapeId = shapeIds[position];
        Intent intent = new Intent();
        intent.putExtra("PHOTO_TYPE", 20);
        intent.putExtra("COLLAGE", shapeId);
        intent.setClass(activity, FrameEditorActivity.class);
        activity.startActivity(intent);
    }
}

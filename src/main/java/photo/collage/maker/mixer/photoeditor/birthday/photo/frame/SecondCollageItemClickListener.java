/*
 * Opens CollageFrameActivity for the frame tapped in SecondCollageActivity's list, passing
 * PHOTO_TYPE 10 and the chosen frame id as COLLAGE.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SecondCollageItemClickListener implements AdapterView.OnItemClickListener {

    final SecondCollageActivity activity;

    SecondCollageItemClickListener(SecondCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int[] frameIds = CollageApp.frameIds;
        // The position indexes CollageApp.frameIds directly, so the adapter must list the frames
        // in the same order and count; a larger position throws ArrayIndexOutOfBoundsException.
        int frameId = frameIds[position];
        Intent intent = new Intent();
        intent.putExtra("PHOTO_TYPE", 10);
        intent.putExtra("COLLAGE", frameId);
        intent.setClass(activity, CollageFrameActivity.class);
        activity.startActivity(intent);
    }
}

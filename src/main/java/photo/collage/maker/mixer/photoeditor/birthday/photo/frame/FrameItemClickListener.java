/*
 * Click handler for a frame thumbnail. It records the chosen index and its full-image URL in
 * AppGlobals, then opens the photo collage activity with the collage resource ids, but only when
 * the device is online.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FrameItemClickListener implements View.OnClickListener {
    final FrameGridAdapter adapter;
    FrameItemClickListener(FrameGridAdapter gridAdapter){
        adapter = gridAdapter;
    }
    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView, and Integer.hashCode returns the value
        // itself, so a tag of 3 gives index 3.
        AppGlobals.selectedIndex = v.getTag().hashCode();
        AppGlobals.frameImageUrl = ((String) AppGlobals.frameImageUrls
                .get(AppGlobals.selectedIndex)).toString();

        int[] frames = CollageIds.resIds;

        Intent intent;
        intent = new Intent();
        intent.putExtra("PHOTO_TYPE", CollageIds.resIds);
        intent.putExtra("COLLAGE", frames[AppGlobals.selectedIndex]);
        intent.setClass(adapter.activity, PhotoCollageActivity.class);
        if (AppConfig.isOnline(adapter.activity
                .getApplicationContext())) {
            adapter.activity.startActivity(intent);
        } else {
            Toast.makeText(adapter.activity.getApplicationContext(),
                    "Please check your connection !!!",
                    Toast.LENGTH_SHORT).show();
        }

    }
}

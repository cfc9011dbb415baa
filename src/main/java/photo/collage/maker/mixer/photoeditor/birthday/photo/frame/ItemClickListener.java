/*
 * Turns a tap on a list row into the start of FrameCollageActivity. The Intent carries the tapped
 * position's frame resource under "COLLAGE" and the fixed value 30 under "PHOTO_TYPE".
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 持有page引用,用于进行下一步的跳转
     */

    final NativeAdActivity host;


    ItemClickListener(NativeAdActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // position indexes FrameApplication.frameResIds directly, so the list must not have more items than
        // that array.
        int[] photoArray = FrameApplication.frameResIds;
        Intent intent = new Intent();
        intent.putExtra("PHOTO_TYPE", 30);
        // For example, tapping position 0 sends FrameApplication.frameResIds[0]. A position past
        // the end throws before the activity starts.
        intent.putExtra("COLLAGE", photoArray[position]);
        // Naming the class explicitly sends the Intent to FrameCollageActivity, using the host
        // activity as the context that starts it.
        intent.setClass(host, FrameCollageActivity.class);
        host.startActivity(intent);
    }
}

/*
 * Turns a tap on the collage selection grid into a launch of CollageEditActivity. The tapped
 * position picks a frame resource ID, which travels in the intent with a fixed photo-type value.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CollageItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final CollageSelectActivity activity;

    CollageItemClickListener(CollageSelectActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Position indexes FrameApplication.frameResIds directly, so the adapter's item order must
        // match that array, and a position past its end throws ArrayIndexOutOfBoundsException.
        int frameResId = FrameApplication.frameResIds[position];

        Intent intent = new Intent();

        intent.putExtra("PHOTO_TYPE", 30);
        intent.putExtra("COLLAGE", frameResId);

        intent.setClass(activity, CollageEditActivity.class);

        activity.startActivity(intent);
    }
}

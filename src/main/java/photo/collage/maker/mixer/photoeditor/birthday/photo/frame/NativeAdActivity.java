/*
 * After super.onCreate has set up the grid, fills it with FrameApplication.frameResIds and an
 * ItemClickListener bound to this activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The four-photo frames; a tap opens FrameCollageActivity.
 */
public class NativeAdActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFrames(FrameApplication.frameResIds, new ItemClickListener(this));
    }
}

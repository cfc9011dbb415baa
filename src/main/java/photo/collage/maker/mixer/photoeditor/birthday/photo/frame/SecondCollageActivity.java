/*
 * Shows the three-photo frames listed in CollageApp.frameIds, with a click listener that receives
 * this activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The three-photo frames; a tap opens CollageFrameActivity.
 */
public class SecondCollageActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFrames(CollageApp.frameIds, new SecondCollageItemClickListener(this));
    }
}

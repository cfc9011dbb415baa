/*
 * Frame list screen: after FrameListActivity's setup, showFrames lists
 * FrameApplication.frameResIds with a CollageItemClickListener bound to this activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The four-photo frames; a tap opens CollageEditActivity.
 */
public class CollageSelectActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFrames(FrameApplication.frameResIds, new CollageItemClickListener(this));
    }
}

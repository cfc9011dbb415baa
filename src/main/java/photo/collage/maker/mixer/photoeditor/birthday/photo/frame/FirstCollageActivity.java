/*
 * Frame picker screen built on FrameListActivity's showFrames.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The three-photo frames; a tap opens EditorActivity.
 */
public class FirstCollageActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Android requires; the frame list is filled only after
        // it.
        super.onCreate(savedInstanceState);
        showFrames(CollageApp.frameIds, new FirstCollageItemClickListener(this));
    }
}

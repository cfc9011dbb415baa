/*
 * Shows the shapes in PhotoEditorApp.shapeResIds, with a click listener that receives this
 * activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The two-photo shapes; a tap opens FrameEditorActivity.
 */
public class ThirdCollageActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFrames(PhotoEditorApp.shapeResIds, new ThirdCollageItemClickListener(this));
    }
}

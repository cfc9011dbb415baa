/*
 * Frame list screen: FrameListActivity's setup in super.onCreate runs first, then showFrames fills
 * it from fiveImageIds.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.os.Bundle;

/**
 * The five-photo frames; a tap opens CollageEditorActivity.
 */
public class AdHostActivity extends FrameListActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFrames(ResourceApplication.fiveImageIds, new TemplateItemClickListener(this));
    }
}

/*
 * Reports a thumbnail tap by passing the frame resource ID at the tapped view's index in
 * ImageGridBuilder.collageIds to the callback.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ImageView;

class ImageItemClickListener
    implements android.view.View.OnClickListener
{

    private final FrameSelectCallback listener;
    private final ImageView view;

    ImageItemClickListener(FrameSelectCallback callback, ImageView imageview)
    {
        super();

        listener = callback;
        view = imageview;
    }

    @Override
    public void onClick(View view1)
    {
        // The lookup happens at click time against the current static array, so it depends on
        // populate having set it.
        listener.onFrameSelected(ImageGridBuilder.collageIds[view.getId()]);
    }
}

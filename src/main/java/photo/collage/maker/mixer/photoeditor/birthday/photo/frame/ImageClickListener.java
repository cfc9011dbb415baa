package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ImageView;

/**
 * Stores the clicked image view's id as the selected index and passes the id at that index
 * to the callback.
 */
class ImageClickListener implements View.OnClickListener {
  /**
   * The clicked view's id is used as an index into ids, so every view id wired to this listener
   * must lie between 0 and ids.length - 1.
   */
  private final ImageView imageView;
  private final FrameSelectCallback callback;
  private final int[] ids;

  ImageClickListener(ImageView imageView, FrameSelectCallback callback, int[] ids) {
    this.imageView = imageView;
    this.callback = callback;
    this.ids = ids;
  }

  @Override
  public void onClick(View v) {
    CollageIds.clickedIndex = imageView.getId();
    callback.onFrameSelected(ids[CollageIds.clickedIndex]);
  }
}

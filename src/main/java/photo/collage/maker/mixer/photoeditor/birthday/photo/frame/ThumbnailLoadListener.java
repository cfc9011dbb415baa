/*
 * Ties a cell's progress bar to the image loader's events. The bar resets to zero and appears when
 * loading starts, and it disappears when loading finishes or fails.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ThumbnailLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    private final ProgressBar progressBar;
    final FrameGridAdapter adapter;
    ThumbnailLoadListener(FrameGridAdapter gridAdapter, ProgressBar progressBar){
        adapter = gridAdapter;
        this.progressBar = progressBar;
    }
    // loading started
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    // loading failed
    @Override
    public void onLoadingFailed(String imageUri, View view,
                  com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        // Hiding the bar on failure as well as success keeps it from staying on screen when a
        // thumbnail can't be fetched.
        this.progressBar.setVisibility(View.GONE);
    }

    // loading complete
    @Override
    public void onLoadingComplete(String imageUri, View view,
                  Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }
}

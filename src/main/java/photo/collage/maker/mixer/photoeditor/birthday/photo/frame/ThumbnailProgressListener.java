/*
 * Turns the image loader's byte counts into a percentage on a cell's progress bar.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;
import android.widget.ProgressBar;

class ThumbnailProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    private final ProgressBar progressBar;
    final FrameGridAdapter adapter;
    ThumbnailProgressListener(FrameGridAdapter gridAdapter, ProgressBar progressBar){
        adapter = gridAdapter;
        this.progressBar = progressBar;
    }
    // loading progress changed
    @Override
    public void onProgressUpdate(String imageUri, View view,
                  int current, int total) {
        // Float math keeps the fraction before rounding, so 512 of 2048 bytes gives 25 and 1 of 3
        // gives 33.
        this.progressBar.setProgress(Math.round(100.0f * current / total));
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Drives one cell's progress bar: it is shown at zero on start and hidden on both failure and
 * completion.
 */
class ThumbnailLoadListener extends com.a.a.b.f.c {
    private final ProgressBar progressBar;
    final FrameGridAdapter adapter;
    ThumbnailLoadListener(FrameGridAdapter gridAdapter, ProgressBar pb1){
        adapter = gridAdapter;
        this.progressBar = pb1;
    }
    // loading started
    @Override
    public void a(String imageUri, View view) {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    // loading failed
    @Override
    public void a(String imageUri, View view,
                  com.a.a.b.a.b failReason) {
        this.progressBar.setVisibility(View.GONE);
    }

    // loading complete
    @Override
    public void a(String imageUri, View view,
                  Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }
}

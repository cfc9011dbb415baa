/*
 * Reuses the frame-list screen and its grid, starting a FrameListLoader on creation and filling
 * the grid from AppGlobals.imagePaths when onFramesLoaded is called. The grid stays empty until
 * that call arrives.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The frames of the frame server; a tap opens PhotoCollageActivity.
 */
public class FrameCollageActivity2 extends FrameListActivity {
    ProgressDialog progressDialog;
    View loadingView;
    /**
     * Loading, empty-uri and failed images all show the same image_loader drawable. Results are
     * cached in memory and on disk, and RGB_565 stores two bytes per pixel instead of ARGB_8888's
     * four.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader)
            .showImageForEmptyUri(R.drawable.image_loader).showImageOnFail(R.drawable.image_loader)
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has to run first, because it sets the frame_list content view that both
        // loading_view and frameGrid are found in.
        loadingView = findViewById(R.id.loading_view);
        new FrameListLoader(this).execute();
    }

    /**
     * Shows the loaded list, which is empty when the server could not be reached.
     */
    void onFramesLoaded() {
        // The adapter reads AppGlobals.imagePaths as it is at this moment, so the list has to be
        // filled before this method runs.
        frameGrid.setAdapter(new FrameGridAdapter(this, AppGlobals.imagePaths));
    }
}

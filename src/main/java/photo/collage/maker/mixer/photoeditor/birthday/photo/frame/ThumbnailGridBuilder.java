/*
 * Builds a strip of frame thumbnails inside a given LinearLayout. For each collage resource id it
 * adds a fixed-size ImageView and loads the thumbnail URL at the same index from
 * AppGlobals.imagePaths through the shared image loader. It also attaches a click listener that
 * reports to the callback. The display options are stored in the static options field.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ThumbnailGridBuilder {
    public static DisplayImageOptions options;
    public static ArrayList cachedItems = new ArrayList();

    public static void createThumbnailGrid(Context ctx, LinearLayout gridLayout,
                                           FrameSelectCallback callback, int value) {

        // Permits every operation on the calling thread, including disk and network access that
        // StrictMode would otherwise flag.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // One placeholder drawable covers loading, an empty URI and failure. RGB_565 uses two
        // bytes per pixel instead of four.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader)
                .showImageForEmptyUri(R.drawable.image_loader)
                .showImageOnFail(R.drawable.image_loader).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        int size =  (int) ctx.getResources().getDimension(
                R.dimen.texture_view_size);

        if (null != gridLayout) {
            gridLayout.removeAllViewsInLayout();
        }

        // The loop length comes from the resource id array, so imagePaths needs at least as many
        // entries, or get throws IndexOutOfBoundsException.
        int[] textures = CollageIds.resIds;
        for (int i = 0; i < textures.length; i++) {

             LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
                    size, size);
            para.setMargins(5, 5, 5, 5);
            ImageView imageItem = new ImageView(ctx);
            imageItem.setLayoutParams(para);
            ImageLoader.getInstance().displayImage((String) AppGlobals.imagePaths.get(i),
                    imageItem, options, new LoadingListenerAdapter(),
                    new LoadingProgressListener());
            imageItem.setId(i);
            imageItem.setOnClickListener(new ImageClickListener(imageItem, callback,
                    textures));
            gridLayout.addView(imageItem);
        }
    }

}

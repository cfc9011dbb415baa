/*
 * Fills a horizontal strip with one ImageView per frame resource. Several ID arrays are flattened
 * into the shared static collageIds, and each view's ID is its index there. ImageItemClickListener
 * reads collageIds at click time, so calling populate again redirects every existing view to the
 * new array.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

public class ImageGridBuilder
{

    public ImageGridBuilder()
    {
    }

    public static void populate(Context context, LinearLayout linearlayout, FrameSelectCallback callback, int[]... families)
    {
        // getDimension returns pixels as a float, and the cast truncates it.
        int size = (int)context.getResources().getDimension(R.dimen.texture_view_size);
        if (linearlayout != null)
        {
            // Old thumbnails are cleared so that view IDs match the fresh index range.
            linearlayout.removeAllViewsInLayout();
        }

        // Arrays of lengths 3 and 2 flatten in order into 5 entries, indices 0 to 4.
        collageIds = Arrays.stream(families).flatMapToInt(Arrays::stream).toArray();
        // Same array reference, so the displayed thumbnail and the reported ID always share an
        // index.
        thumbnailIds = collageIds;

        for( int j = 0; j < collageIds.length; j++)
        {
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(size, size);
            // Margins are raw pixels, not dp.
            layoutparams.setMargins(5, 5, 5, 5);
            ImageView imageview = new ImageView(context);
            imageview.setLayoutParams(layoutparams);
            imageview.setImageResource(thumbnailIds[j]);
            // The zero-based index stored here is what ImageItemClickListener uses to look up
            // collageIds.
            imageview.setId(j);
            imageview.setOnClickListener(new ImageItemClickListener(callback, imageview));
            linearlayout.addView(imageview);

        }

    }

    public static ArrayList items;
    public static  int[] collageIds ;
    public static  int[] thumbnailIds ;

    static {
        items = new ArrayList();
        collageIds = null;
        thumbnailIds = null;
    }

}

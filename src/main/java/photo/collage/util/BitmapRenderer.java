/*
 * Decodes an image file into a bitmap that fits inside a target size, using two BitmapFactory
 * passes and a final scale.
 */
package photo.collage.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

/**
 * Decodes a photo file to fit within a width and height.
 */
public class BitmapRenderer {

    /**
     * The file at path, subsampled and then scaled down to fit width x height, or null when it
     * cannot be decoded.
     */
    public static Bitmap render(Context context, int width, int height, boolean filter, Uri uri, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size; a file that is missing or not an image leaves
        // outWidth or outHeight at 0 or below, and the method returns null.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        // inSampleSize doubles while halving again still covers the target on both axes. For
        // 4000x3000 into 1000x1000: 2 gives 2000x1500, which still covers it, but 4 gives 750
        // high, so the loop stops at 2.
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio keeps the aspect ratio inside both bounds. In the example, the
        // 2000x1500 decode gives min(0.5, 0.667) = 0.5, so the result is 1000x750. A scale of 1 or
        // more returns the decoded bitmap unchanged, so images are never enlarged.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(scale * bitmap.getWidth()),
                Math.round(scale * bitmap.getHeight()), filter);
    }
}

/*
 * Turns text into a bitmap-backed ImageItem. render draws the text with a Paint in the requested
 * font, size and colour onto a bitmap sized to the text, and the constructor passes that bitmap to
 * ImageItem.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A line of text drawn into a bitmap in the given font asset (the default font when null), size
 * and colour. It is a free item like a sticker.
 */
public class TextItem extends ImageItem {

    public TextItem(String text, String fontPath, int size, int color, String colorHex, Resources resources,
                    Context context) {
        // The bitmap is rendered before super runs, because the superclass constructor takes it;
        // colorHex is not read.
        super(render(text, fontPath, size, color, context), resources);
        setSticker(true);
    }

    private static Bitmap render(String text, String fontPath, int size, int color, Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        if (fontPath != null) {
            paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Width is the measured text width rounded up plus one, so even empty text gives a
        // 1-pixel-wide bitmap. Height is bottom minus top, with top negative: top -30 and bottom 8
        // give 38 pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 1,
                metrics.bottom - metrics.top, Bitmap.Config.ARGB_8888);
        // The baseline is drawn at -top (30 in the example), so ascenders reach the top edge and
        // descenders fit in the last 8 pixels.
        new Canvas(bitmap).drawText(text, 0, -metrics.top, paint);
        return bitmap;
    }
}

/*
 * Works on two bitmaps: photo, decoded once, and filtered, the output of the last preset tapped.
 * Every preset starts again from photo, so filters never stack, and Original makes filtered the
 * very same object as photo. Presets are either per-pixel loops (blur, sharpen, posterize, gamma)
 * or a ColorMatrix, which is drawn through a Paint onto a fresh ARGB_8888 bitmap.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photo.collage.util.BitmapRenderer;

/**
 * The photo filter screen. It shows the photo of the extra "inputpath" and the presets of
 * EditorConstants.filterPresets; a tapped preset is applied to the photo, and done writes the
 * result as a PNG into AppConfig.tempFolder and returns its path as "savepath". Back returns
 * RESULT_CANCELED.
 */
public class CreationsActivity extends Activity implements View.OnClickListener {
    /**
     * The decoded source; it is never modified, and every preset reads from it.
     */
    private Bitmap photo;
    /**
     * What done writes. It starts as photo, so pressing done without choosing a preset saves the
     * unfiltered image.
     */
    private Bitmap filtered;
    private ImageView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_photo);
        photo = BitmapRenderer.render(this, getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels, true, null, getIntent().getStringExtra("inputpath"));
        // The photo's file can be gone (the temp folder is deleted when an editor closes).
        if (photo == null) {
            finish();
            return;
        }
        filtered = photo;
        photoView = (ImageView) findViewById(R.id.filter_photo);
        photoView.setImageBitmap(photo);
        LinearLayout presets = (LinearLayout) findViewById(R.id.filter_list);
        // One TextView per preset, labelled with the enum constant's name. The tag carries the
        // preset so that onClick can tell preset taps from the done button.
        for (FilterType preset : EditorConstants.filterPresets) {
            TextView name = new TextView(this);
            name.setText(preset.name());
            name.setPadding(24, 24, 24, 24);
            name.setTag(preset);
            name.setOnClickListener(this);
            presets.addView(name);
        }
        findViewById(R.id.filter_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Preset views carry a FilterType tag and the done button has none, so any other click
        // counts as save.
        if (view.getTag() instanceof FilterType) {
            filtered = applyFilter(photo, (FilterType) view.getTag());
            photoView.setImageBitmap(filtered);
            return;
        }
        // The folder is created on demand at each save; the result of mkdirs is ignored, and any
        // failure shows up as the IOException below.
        File folder = new File(AppConfig.tempFolder);
        folder.mkdirs();
        // The millisecond timestamp keeps successive saves from overwriting each other.
        File file = new File(folder, "filter_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            filtered.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result is set only once compress returns without an exception. If opening the
            // file throws, no result is set and the caller sees the default RESULT_CANCELED.
            setResult(RESULT_OK, new Intent().putExtra("savepath", file.getAbsolutePath()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // finish runs on both paths, so a failed save still closes the screen.
        finish();
    }

    /**
     * The photo with the preset applied. Presets whose name tells no effect get a channel tint
     * of their own.
     */
    static Bitmap applyFilter(Bitmap photo, FilterType type) {
        // Starts as the identity matrix. Cases that break out of the switch leave a matrix for the
        // draw below, while Original, Blur, Sharpen, Posterize and Gama return at once.
        ColorMatrix matrix = new ColorMatrix();
        switch (type) {
            case Original:
                // Returns the same bitmap object, not a copy.
                return photo;
            case Blur:
                // Box blur: nine weights of 1 divided by 9. For example, eight neighbours of 90
                // around a centre of 180 give (8*90+180)/9 = 100.
                return convolve(photo, new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1}, 9);
            case Sharpen:
                // The weights sum to 1, so flat areas keep their value: nine 100s give 500-400 =
                // 100. A centre of 120 among 100s gives 600-400 = 200, which stresses the edge.
                return convolve(photo, new int[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 1);
            case Posterize:
            case Gama:
                int[] table = new int[256];
                for (int i = 0; i < 256; i++) {
                    // For Gama, 255*(i/255)^0.6 lifts mid-tones, so 64 becomes about 111. For
                    // Posterize, integer i/64 gives 0 to 3, and times 85 that gives four levels:
                    // 0, 85, 170 and 255. For example, 130 gives 2, then 170.
                    table[i] = type == FilterType.Gama ? (int) Math.round(255 * Math.pow(i / 255.0, 0.6)) : i / 64 * 85;
                }
                return mapChannels(photo, table);
            case Sepia:
                // Each output channel is a weighted sum of input R, G and B, and the alpha row
                // passes alpha through. The colour filter clamps sums above 255.
                matrix.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case Sepia2:
                matrix.setSaturation(0);
                // Desaturate first, then tint; postConcat applies the tint after the grey step. A
                // grey of 100 becomes R 110, G 90, B 70.
                matrix.postConcat(tint(1.1f, 0.9f, 0.7f));
                break;
            case Gray:
                matrix.setSaturation(0);
                break;
            case Saturate:
                // Saturation 2 pushes each colour twice as far from its grey value.
                matrix.setSaturation(2);
                break;
            case Invert:
                // Each channel becomes 255 minus its value, so 30 becomes 225; alpha is untouched.
                matrix = tone(-1, 255);
                break;
            case Contrast:
                // Stretches values around 128: 128 stays 128, 200 becomes 236, and 50 becomes 11.
                matrix = tone(1.5f, -64);
                break;
            case Brighten:
                // Adds 40 to every colour channel, clamped at 255.
                matrix = tone(1, 40);
                break;
            case Expose:
                // Scales R, G and B by 1.5, so 200 gives 300, which is clamped to 255.
                matrix = tint(1.5f, 1.5f, 1.5f);
                break;
            case Alpha:
                // Halves alpha only; the colour channels keep scale 1.
                matrix.setScale(1, 1, 1, 0.5f);
                break;
            case BoostRed:
                matrix = tint(1.5f, 1, 1);
                break;
            case Greenish:
                matrix = tint(0.8f, 1.3f, 0.8f);
                break;
            case Bluegreen:
                matrix = tint(0.5f, 1.1f, 1.2f);
                break;
            case RedScale:
                // Red output is the weighted sum of R, G and B, and the green and blue rows are
                // zero. White, for example, gives R 255, G 0, B 0, a red-only image.
                matrix.set(new float[]{0.299f, 0.587f, 0.114f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0});
                break;
            default:
                // Reads the ordinal as base-4 digits, each mapped to a scale of 0.7, 0.9, 1.1 or
                // 1.3. Ordinal 22 gives 22%4 = 2, so red 1.1; 22/4%4 = 1, so green 0.9; 22/16%4 =
                // 1, so blue 0.9. The tints repeat every 64 ordinals.
                int i = type.ordinal();
                matrix = tint(0.7f + i % 4 * 0.2f, 0.7f + i / 4 % 4 * 0.2f, 0.7f + i / 16 % 4 * 0.2f);
        }
        // A fresh target leaves the source untouched; drawing at (0,0) at the same size maps each
        // pixel to its counterpart.
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(photo, 0, 0, paint);
        return result;
    }

    private static ColorMatrix tone(float scale, float offset) {
        // The same scale and offset apply to R, G and B, while the alpha row passes alpha through.
        return new ColorMatrix(new float[]{scale, 0, 0, 0, offset, 0, scale, 0, 0, offset, 0, 0, scale, 0, offset, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix tint(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Scales each colour channel, with alpha kept at scale 1.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    // Each pixel becomes the weighted sum of its 3x3 neighbourhood (edges repeated) over divisor.
    private static Bitmap convolve(Bitmap photo, int[] kernel, int divisor) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        photo.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0;
                for (int k = 0; k < 9; k++) {
                    // k walks the 3x3 grid row by row: k/3-1 is the row offset and k%3-1 the
                    // column offset, each from -1 to 1. Coordinates are clamped, so at x = 0 the
                    // left column reads x = 0 again.
                    int p = in[Math.min(h - 1, Math.max(0, y + k / 3 - 1)) * w + Math.min(w - 1, Math.max(0, x + k % 3 - 1))];
                    r += kernel[k] * Color.red(p);
                    g += kernel[k] * Color.green(p);
                    b += kernel[k] * Color.blue(p);
                }
                // Alpha comes from the centre pixel. Sums are divided first and then clamped to 0
                // to 255, so the sharpen result 600-400 = 200 stays, while 300 would be cut to
                // 255.
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r / divisor), clamp(g / divisor), clamp(b / divisor));
            }
        }
        // Returns a new bitmap; the input is only read.
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap mapChannels(Bitmap photo, int[] table) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        int[] pixels = new int[w * h];
        photo.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // One lookup table serves R, G and B; alpha is copied unchanged.
            pixels[i] = Color.argb(Color.alpha(p), table[Color.red(p)], table[Color.green(p)], table[Color.blue(p)]);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}

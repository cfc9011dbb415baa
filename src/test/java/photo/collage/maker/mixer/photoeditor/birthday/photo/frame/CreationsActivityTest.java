/*
 * Robolectric tests for the filter screen, started with a small PNG whose path goes in the
 * "inputpath" extra. Each test calls start(), which rewrites the cache file and builds a new
 * activity. The tests tap preset labels in the filter list and read back the 2x2 corner the photo
 * view shows or the saved file holds. The Original check expects the written file to hold exactly
 * the PHOTO pixels.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The filter screen as an editor's Filter button starts it: request 101 with "inputpath".
 */
@RunWith(RobolectricTestRunner.class)
public class CreationsActivityTest {
    /**
     * Four opaque pixels in the order pixels() returns them: top-left, top-right, bottom-left,
     * bottom-right.
     */
    private static final int[] PHOTO = {0xff336699, 0xffcc3300, 0xff00cc66, 0xffffffff};

    private Activity start() throws Exception {
        String path = ImagePickerActivityTest.writePng(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"));
        return Robolectric.buildActivity(CreationsActivity.class, new Intent().putExtra("inputpath", path)).setup().get();
    }

    private static void tap(Activity screen, String text) {
        AppRunner.withText(screen.findViewById(R.id.filter_list), text).performClick();
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[4];
        // A stride of 2 copies the top-left 2x2 block row by row, so index 1 is (1,0) and index 2
        // is (0,1); a larger bitmap would only have this corner compared.
        bitmap.getPixels(pixels, 0, 2, 0, 0, 2, 2);
        return pixels;
    }

    private static int[] shown(Activity screen) {
        // Assumes the filter view holds a BitmapDrawable; any other drawable type fails here with
        // a ClassCastException rather than an assertion.
        return pixels(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.filter_photo)).getDrawable()).getBitmap());
    }

    @Test
    public void presetsFilterThePhoto() throws Exception {
        Activity screen = start();
        tap(screen, "Invert");
        int[] inverted = shown(screen);
        tap(screen, "Gray");
        int[] gray = shown(screen);
        for (int i = 0; i < 4; i++) {
            int p = PHOTO[i];
            // Inversion keeps alpha and flips each colour channel, for example 0xffffffff -
            // 0x336699 = 0xffcc9966.
            assertEquals(0xffffffff - (p & 0xffffff), inverted[i]);
            // The weights sum to 1.0, so white gives round(255) = 255; the tolerance of 2 allows
            // for rounding in the filter.
            int luma = Math.round(0.213f * Color.red(p) + 0.715f * Color.green(p) + 0.072f * Color.blue(p));
            for (int channel : new int[]{Color.red(gray[i]), Color.green(gray[i]), Color.blue(gray[i])}) {
                assertEquals(luma, channel, 2);
            }
        }
        tap(screen, "Original");
        // Original must give back the exact pixels after two other presets; comparing strings
        // makes a failure print both arrays.
        assertEquals(Arrays.toString(PHOTO), Arrays.toString(shown(screen)));
    }

    @Test
    public void doneWritesTheFilteredPngIntoTheTempFolder() throws Exception {
        Activity screen = start();
        tap(screen, "Invert");
        screen.findViewById(R.id.filter_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String saved = shadowOf(screen).getResultIntent().getStringExtra("savepath");
        // Only the parent directory is pinned, so the file name inside the temp folder is free.
        assertEquals(new File(AppConfig.tempFolder), new File(saved).getParentFile());
        assertTrue(saved.endsWith(".png"));
        // 0xffcc9966 is the inverted first pixel, which shows the file holds the filtered image
        // and not the input.
        assertEquals(0xffcc9966, pixels(BitmapFactory.decodeFile(saved))[0]);
    }

    @Test
    public void backReturnsCanceled() throws Exception {
        Activity screen = start();
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}

/*
 * Runs the photo picker the way an editor launches it, with an empty intent. It checks that the
 * picker lists images found under the public camera and pictures folders and returns the tapped
 * one. Files are written before the activity is built and set up. A tap must set RESULT_OK with
 * the path in the "path" extra and finish the activity.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo picker as an editor starts it: no extras, the result's "path" on RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {

    @Test
    public void listsThePhotoFoldersImagesAndReturnsTheTappedPath() throws Exception {
        // One image goes in a subfolder of DCIM and one in a subfolder of Pictures, so both roots
        // and their subfolders are expected to be scanned.
        String camera = writePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/a.png"));
        String trip = writePng(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip/b.png"));
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, new Intent()).setup().get();
        GridView grid = picker.findViewById(R.id.image_grid);

        // Compared as sets because this test does not fix the order of the two paths in the grid.
        assertEquals(new HashSet<>(Arrays.asList(camera, trip)),
                new HashSet<>(Arrays.asList(grid.getAdapter().getItem(0), grid.getAdapter().getItem(1))));
        assertEquals(2, grid.getAdapter().getCount());
        // Clicks position 1, and the result extra must equal whatever path the adapter holds
        // there.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(grid.getAdapter().getItem(1), shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void emptyFoldersGiveAnEmptyGrid() {
        // No image is written in this test, so both the adapter and the grid must be empty.
        Activity picker = Robolectric.buildActivity(ImagePickerActivity.class, new Intent()).setup().get();
        GridView grid = picker.findViewById(R.id.image_grid);
        assertEquals(0, grid.getAdapter().getCount());
        assertEquals(0, grid.getChildCount());
    }

    static String writePng(File file) throws Exception {
        // Creates missing parent folders so writing under Camera or Trip works, and returns the
        // absolute path, the form the grid entries are compared against.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 2 by 2 ARGB bitmap built from four opaque colours and written as a PNG at quality
            // 100.
            Bitmap.createBitmap(new int[]{0xff336699, 0xffcc3300, 0xff00cc66, 0xffffffff}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}

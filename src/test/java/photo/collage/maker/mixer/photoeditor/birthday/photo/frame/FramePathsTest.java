/*
 * Checks the cell outline data in FramePaths for every frame family, and pins the numeric resource
 * ids and colour constants the editors depend on. Each frame's outlines must contain their own
 * centres. Sampled on a grid, the outlines must cover the 600 by 600 area with exactly one cell
 * per point, judged by the convex point test at the end of the class.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cell outlines the editors clip photos to and hit-test taps with, and the colour sentinels
 * their dialogs test for.
 */
@RunWith(RobolectricTestRunner.class)
public class FramePathsTest {

    @Test
    public void everyFamilyTilesTheFrameWithOneCellPerCentre() {
        int[][] families = {CollageApp.frameIds, FrameApplication.frameResIds, ResourceApplication.fiveImageIds,
                PhotoEditorApp.shapeResIds, CollageApplication.shapeIds2, CollageApplication.shapeIds3,
                CollageApplication.shapeIds4, CollageApplication.shapeIds5, CollageApplication.shapeIds6, CollageIds.resIds};
        for (int[] family : families) {
            for (int frame : family) {
                // Centres and paths are parallel arrays: cell i owns centre i.
                float[][] centres = FramePaths.getCentres(frame);
                float[][][] cells = FramePaths.getPaths(frame);
                assertEquals(centres.length, cells.length);
                for (int i = 0; i < cells.length; i++) {
                    assertTrue("cell holds its centre", inside(cells[i], centres[i][0], centres[i][1]));
                }
                // The grid starts at 0.37 and steps by 23, so sample points avoid whole-number
                // coordinates where a shared edge may lie. inside counts a point on an edge as
                // inside both neighbouring cells.
                for (float y = 0.37f; y < 600; y += 23) {
                    for (float x = 0.37f; x < 600; x += 23) {
                        int holders = 0;
                        for (float[][] cell : cells) {
                            holders += inside(cell, x, y) ? 1 : 0;
                        }
                        assertEquals("each point of the frame lies in exactly one cell", 1, holders);
                    }
                }
            }
        }
    }

    @Test
    public void numericIdsNameTheDrawablesTheyWereTakenFrom() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        for (int i = 0; i < FrameDrawableIds.frameDrawables.length; i++) {
            // Each id array must name drawables numbered from 1 in the same order; for example,
            // index 0 of frameDrawables must resolve to five1.
            assertEquals("five" + (i + 1), resources.getResourceEntryName(FrameDrawableIds.frameDrawables[i]));
        }
        for (int i = 0; i < FrameResIds.ids.length; i++) {
            assertEquals("three" + (i + 1), resources.getResourceEntryName(FrameResIds.ids[i]));
        }
        for (int i = 0; i < CollageIds.resIds.length; i++) {
            assertEquals("magicphoto" + (i + 1), resources.getResourceEntryName(CollageIds.resIds[i]));
        }
        // Also compares the decoded pixels of the first id with R.drawable.five1.
        assertTrue(BitmapFactory.decodeResource(resources, FrameDrawableIds.frameDrawables[0])
                .sameAs(BitmapFactory.decodeResource(resources, R.drawable.five1)));
    }

    @Test
    public void colourSentinelsOpenWithNoneAndPicker() {
        // Fixes the values at entries 0 and 1 of Constants.colors, the entries the colour dialogs
        // treat specially.
        assertEquals(Color.parseColor("#123123"), Constants.colors[0]);
        assertEquals(Color.parseColor("#f2f1f0"), Constants.colors[1]);
    }

    /** Inside a convex polygon, whichever way round its vertices run. */
    private static boolean inside(float[][] polygon, float x, float y) {
        // Remembers the sign of the first non-zero edge cross product; any later edge with the
        // opposite sign places the point outside.
        int sign = 0;
        for (int k = 0; k < polygon.length; k++) {
            float[] a = polygon[k];
            float[] b = polygon[(k + 1) % polygon.length];
            // The 2D cross product of edge a to b with a to the point is positive on one side,
            // negative on the other and zero on the edge's line. For the square 0,0 10,0 10,10
            // 0,10 and point 5,5, the first edge gives 10*5 - 0*5 = 50.
            float cross = (b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]);
            int s = cross > 0 ? 1 : cross < 0 ? -1 : 0;
            if (s != 0 && sign != 0 && s != sign) {
                return false;
            }
            // A zero cross keeps the previous sign, so a point on an edge or vertex counts as
            // inside.
            sign = s != 0 ? s : sign;
        }
        return true;
    }
}

/*
 * Drives the frame canvas directly: three1 is loaded as the frame, the add icon is set and the
 * view is laid out at 480x800. Cell outlines from FramePaths come in frame-bitmap pixels, and
 * viewPoint scales them into frameRect so that drawing, taps and clips are checked where the view
 * places them. Tests cover clipping a photo to its cell, taps on empty-cell icons, tapping and
 * dragging stickers, and freehand undo and redo.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The canvas the editors rest on, set up as they do it: a real frame, its add icon and the screen
 * size, photos placed into cell paths mapped through frameRect.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFrameViewTest {
    /**
     * The view size passed to setupFrame and used for layout; every pixel loop and region clip
     * uses these bounds.
     */
    private static final int W = 480, H = 800;
    private Activity activity;
    private CustomFrameView view;
    private Bitmap frame;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new CustomFrameView(activity, null);
        // Kept so viewPoint can scale by the frame bitmap's own width and height.
        frame = BitmapFactory.decodeResource(activity.getResources(), R.drawable.three1);
        view.setFrameBitmap(frame);
        view.setupFrame(R.drawable.three1,
                BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_add_photo), new Point(W, H));
        // Layout gives the view its bounds before any test draws it or sends touches to it.
        view.layout(0, 0, W, H);
    }

    @Test
    public void photoIsDrawnOnlyInsideItsCell() {
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Path cell = cellPath(0);
        view.addItem(new ImageItem(red, activity.getResources()));
        // The cell path comes from cellPath, so the photo is placed in view coordinates.
        view.placeItem(activity, new RectF(), cell);
        view.setSlotIndex(0);

        Bitmap shot = AppRunner.draw(view);
        Region region = new Region();
        // The region is clipped to the view bounds, so contains() answers only for pixels the shot
        // can hold.
        region.setPath(cell, new Region(0, 0, W, H));
        float[] centre = viewPoint(FramePaths.getCentres(R.drawable.three1)[0]);
        assertEquals(Color.RED, shot.getPixel((int) centre[0], (int) centre[1]));
        int outside = 0;
        // Sampling every third pixel in each direction keeps the scan short while still covering
        // the whole view.
        for (int y = 0; y < H; y += 3) {
            for (int x = 0; x < W; x += 3) {
                // Pixels within 2 px of the cell edge are skipped, since antialiasing along the
                // clip edge may blend red into them.
                if (!region.contains(x, y) && !near(region, x, y)) {
                    assertTrue("red outside the cell at " + x + "," + y, shot.getPixel(x, y) != Color.RED);
                    outside++;
                }
            }
        }
        // Requires a real outside area, so the loop cannot pass by checking almost nothing.
        assertTrue(outside > 1000);
    }

    @Test
    public void tapOnEmptyCellIconReportsThatCell() {
        // three1 has three cells, and the tap below depends on that.
        assertEquals(3, view.getNumberOfRectInFrame());
        List<Integer> slots = new ArrayList<>();
        view.setOnButtonClickListener((x, slot) -> slots.add(slot));
        float[] second = viewPoint(FramePaths.getCentres(R.drawable.three1)[1]);
        AppRunner.tap(view, second[0], second[1]);
        // The centre at index 1 is reported as slot 2, so slots are numbered from 1.
        assertEquals(List.of(2), slots);

        // A filled cell shows no icon and reports nothing; another frame brings its own cells.
        view.setSlotIndex(1);
        AppRunner.tap(view, second[0], second[1]);
        assertEquals(List.of(2), slots);
        view.changeFrame(BitmapFactory.decodeResource(activity.getResources(), R.drawable.four1), R.drawable.four1);
        assertEquals(4, view.getNumberOfRectInFrame());
    }

    @Test
    public void tapOnStickerReportsItAfterItWasDragged() {
        Bitmap green = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        ImageItem sticker = new ImageItem(green, activity.getResources());
        sticker.setSticker(true);
        view.addItem(sticker);
        // The frame bitmap's width and height are passed as the size to place the sticker against.
        view.placeSticker(activity, true, new int[]{frame.getWidth(), frame.getHeight()});
        List<Object> tapped = new ArrayList<>();
        List<TouchPoint> points = new ArrayList<>();
        view.setOnTapListener((item, point, action) -> {
            tapped.add(item);
            points.add(point);
        });
        // The sticker is expected under the frame centre, which is where the drag starts.
        float cx = view.frameRect.centerX(), cy = view.frameRect.centerY();

        touch(MotionEvent.ACTION_DOWN, cx, cy);
        touch(MotionEvent.ACTION_MOVE, cx + 50, cy + 40);
        touch(MotionEvent.ACTION_UP, cx + 50, cy + 40);
        // A down, move and up sequence with movement is treated as a drag, so the tap listener
        // stays silent.
        assertTrue("a drag is not a tap", tapped.isEmpty());
        // The sticker moved by (50, 40), so its colour now shows at the drag's end point.
        assertEquals(Color.GREEN, AppRunner.pixel(view, cx + 50, cy + 40));

        // This point is 10 px past the drag end on each axis and still on the moved sticker.
        AppRunner.tap(view, cx + 60, cy + 50);
        assertSame(sticker, tapped.get(0));
        // The reported point is in view coordinates, the same ones passed to the tap.
        assertEquals(cx + 60, points.get(0).getX(), 0.01);
        assertEquals(cy + 50, points.get(0).getY(), 0.01);
    }

    @Test
    public void undoAndRedoTakeBackAndRestoreAStroke() {
        // The freehand mode, colour and brush size must be set before the touches that draw the
        // stroke.
        view.setFreHandDrawMode(true);
        view.setDrawColor(Color.BLUE);
        view.setBrushSize(20);
        touch(MotionEvent.ACTION_DOWN, 100, 30);
        touch(MotionEvent.ACTION_MOVE, 200, 30);
        touch(MotionEvent.ACTION_UP, 300, 30);
        // (200, 30) lies on the line from (100, 30) to (300, 30).
        assertEquals(Color.BLUE, AppRunner.pixel(view, 200, 30));
        view.undo();
        assertFalse(AppRunner.pixel(view, 200, 30) == Color.BLUE);
        view.redo();
        assertEquals(Color.BLUE, AppRunner.pixel(view, 200, 30));
    }

    /** Cell i's outline mapped to the view the way the editors build it. */
    private Path cellPath(int i) {
        // Outline i is a list of corner points in frame-bitmap pixels.
        float[][] outline = FramePaths.getPaths(R.drawable.three1)[i];
        Path path = new Path();
        // The path starts at the first corner; the loop then draws a line to every corner,
        // including the first one again, before close().
        float[] start = viewPoint(outline[0]);
        path.moveTo(start[0], start[1]);
        for (float[] corner : outline) {
            float[] p = viewPoint(corner);
            path.lineTo(p[0], p[1]);
        }
        path.close();
        return path;
    }

    private float[] viewPoint(float[] framePoint) {
        // Scales a frame-bitmap point into frameRect; for example, with frameRect 480 wide and a
        // frame bitmap 960 wide, x = 100 maps to left + 50.
        return new float[]{view.frameRect.left + framePoint[0] * view.frameRect.width() / frame.getWidth(),
                view.frameRect.top + framePoint[1] * view.frameRect.height() / frame.getHeight()};
    }

    private static boolean near(Region region, int x, int y) {
        // Checks the four points 2 px away along the axes, matching the edge band skipped in the
        // clip test.
        return region.contains(x - 2, y) || region.contains(x + 2, y) || region.contains(x, y - 2)
                || region.contains(x, y + 2);
    }

    private void touch(int action, float x, float y) {
        // Down time, event time and meta state are all 0; recycle returns the event to the pool
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}

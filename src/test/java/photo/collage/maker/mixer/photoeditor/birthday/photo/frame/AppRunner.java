/*
 * Test helpers that drive the app under Robolectric the way a user does. Screens are started from
 * the intents that earlier screens recorded, using start and follow; screens started for a result
 * go through answer, which passes their result code and intent back. Touches are dispatched as
 * MotionEvents, and idle() runs posted work and finished AsyncTask results after each step. The
 * checks read pixels by drawing views into bitmaps, and file helpers create photos and inspect the
 * save and temp folders.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.stream.IntStream;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as a user does, under Robolectric: from the launcher, by taps on its views, through
 * the screens it starts, with their results handed back as Android hands them.
 */
final class AppRunner {
    /** The eleven tabs of the sticker dialog, in their order on screen. */
    static final int[] STICKER_TABS = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id,
            R.id.s_food_id, R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id,
            R.id.s_extra_id};

    /** The icons of STICKER_TABS while each is the chosen one. */
    static final int[] STICKER_TABS_UP = {R.drawable.button_stickers_emoji_up, R.drawable.button_stickers_text_up,
            R.drawable.button_stickers_love_up, R.drawable.button_stickers_emoticons_up,
            R.drawable.button_stickers_food_up, R.drawable.button_stickers_flower_up,
            R.drawable.button_stickers_hand_up, R.drawable.button_stickers_comic_up,
            R.drawable.button_stickers_vector_up, R.drawable.button_stickers_flag_up,
            R.drawable.button_stickers_extra_up};

    /**
     * The brush colour that pickGreen gives from the brush's stored default, 0xFFF31919: the picker
     * opens at the stored colour and only the hue moves.
     */
    static final int BRUSH_GREEN = 0xff19f319;

    /**
     * Only static helpers exist, so the class is never instantiated.
     */
    private AppRunner() {
    }

    /** Starts the launcher and taps its entry with this text; returns the screen it opens. */
    static Activity open(String entry) {
        // The launcher is ScreenConfig, started with a MAIN intent as a home-screen tap would
        // start it.
        Activity launcher = start(new Intent(Intent.ACTION_MAIN).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), ScreenConfig.class));
        // The entry must be a shown TextView with exactly this text; otherwise withText returns
        // null and the click throws a NullPointerException.
        withText(launcher.getWindow().getDecorView(), entry).performClick();
        // The tap only records the next intent; follow builds and runs that screen.
        return follow(launcher);
    }

    /** Opens an editor: the launcher entry, then the frame at this position of its list. */
    static Activity openEditor(String entry, int position) {
        Activity list = open(entry);
        GridView grid = list.findViewById(R.id.frame_grid);
        // The view comes from the adapter, and the position is passed as both the position and the
        // id.
        grid.performItemClick(gridEntry(grid, position), position, position);
        return follow(list);
    }

    /** Starts the screen of the intent, as Android does for startActivity. */
    static Activity start(Intent intent) {
        // AsyncTasks run their background part at once; their results wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            // The screen's class is read from the intent's component, so the intent must name an
            // explicit class.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume, and idle() then runs
            // what those steps posted.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the activity started last. */
    static Activity follow(Activity from) {
        // Takes the next recorded start off the activity's list, so each started screen is
        // followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(next);
    }

    /** Lets posted work and finished AsyncTasks run on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the screen that the activity started for a result, lets the user act on it, and hands
     * its result back to the activity. Returns that screen.
     */
    static Activity answer(Activity requester, Consumer<Activity> user) {
        // Only starts made with startActivityForResult are seen here; a plain start gives null and
        // fails.
        ShadowActivity.IntentForResult request = shadowOf(requester).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(requester.getClass().getSimpleName() + " started nothing for a result");
        }
        Activity screen = start(request.intent);
        user.accept(screen);
        // The result code and intent are read from the screen after the user's actions, then
        // handed to the requester, as Android does when the screen finishes.
        shadowOf(requester).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The requester's onActivityResult may post work, so idle() runs it before the caller
        // checks anything.
        idle();
        return screen;
    }

    /** Answers the picker the activity started: the photo is tapped in its grid. */
    @SuppressWarnings("unchecked")
    static void pick(Activity requester, File photo) {
        answer(requester, picker -> {
            GridView grid = picker.findViewById(R.id.image_grid);
            // The picker's adapter holds absolute path strings, so the photo must be listed under
            // its absolute path. A path that is not listed gives position -1.
            int position = ((ArrayAdapter<String>) grid.getAdapter()).getPosition(photo.getAbsolutePath());
            grid.performItemClick(gridEntry(grid, position), position, position);
        });
    }

    /** A photo of one colour in the camera folder, as a camera leaves it. */
    static File photo(String name, int color) {
        return photo(name, color, color);
    }

    /** A photo in the camera folder whose left half has one colour and right half another. */
    static File photo(String name, int left, int right) {
        // Photos go in DCIM/Camera under the public storage directory; mkdirs makes the folder for
        // the first photo.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // The whole 320x240 bitmap is filled with left first; the clip then limits drawColor to x
        // 160 to 320, which become right. The one-colour overload passes the same colour twice.
        bitmap.eraseColor(left);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(160, 0, 320, 240);
        canvas.drawColor(right);
        writePng(bitmap, file);
        return file;
    }

    private static void writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so each pixel keeps its exact colour, and the 100 quality value has
            // no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view at (x, y) of its own coordinates: a finger down and up. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time, and the up comes 50 ms later at the same point, so
        // the view sees a tap, not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger drawn from one point to another, in the view's coordinates. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Five moves at equal fifths of the way: from (0,0) to (100,50) they pass (20,10), (40,20)
        // and so on to (100,50), 10 ms apart, then an up at 60 ms.
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** The centre of cell slot (1-based) of the frame, in the canvas's coordinates. */
    static PointF cellCentre(CustomFrameView canvas, int frameId, int slot) {
        // Centres are in frame-bitmap pixels and are scaled by the frame rect's size over the
        // bitmap's. A centre x of 150, with a bitmap 600 wide drawn at left 40 and 300 wide, maps
        // to 40 + 150*300/600 = 115.
        float[] centre = FramePaths.getCentres(frameId)[slot - 1];
        return new PointF(canvas.frameRect.left + centre[0] * canvas.frameRect.width() / canvas.getBitmap().getWidth(),
                canvas.frameRect.top + centre[1] * canvas.frameRect.height() / canvas.getBitmap().getHeight());
    }

    /**
     * Maps the frame bitmap's whole rect with the editor's own mapping onto the canvas (given the
     * canvas size, as the editor gives it) and checks that it lands on the frame's rect.
     */
    static void assertMapsOntoTheFrame(Activity editor, BiFunction<Point, RectF, RectF> mapping) {
        RectF frame = canvas(editor).frameRect;
        // The canvas size is rebuilt as left+right and top+bottom, which holds when the frame is
        // centred. Left 40 and right 680 give a width of 720.
        Point size = new Point(Math.round(frame.left + frame.right), Math.round(frame.top + frame.bottom));
        RectF mapped = mapping.apply(size, new RectF(0, 0, canvas(editor).getBitmap().getWidth(), canvas(editor).getBitmap().getHeight()));
        // Each edge may differ from the frame rect by up to 1 pixel, to allow for rounding in the
        // mapping.
        assertEquals(frame.left, mapped.left, 1);
        assertEquals(frame.top, mapped.top, 1);
        assertEquals(frame.right, mapped.right, 1);
        assertEquals(frame.bottom, mapped.bottom, 1);
    }

    /** The editor's canvas: the frame with its photos, stickers, texts and drawing. */
    static CustomFrameView canvas(Activity editor) {
        return editor.findViewById(R.id.custom_frame_view_id);
    }

    /** Taps the centre of cell slot (1-based) of the frame on the editor's canvas. */
    private static void tapCell(Activity editor, int frameId, int slot) {
        PointF centre = cellCentre(canvas(editor), frameId, slot);
        tap(canvas(editor), centre.x, centre.y);
    }

    /** Taps the sticker or text in the middle of the editor's frame, then this answer of the delete dialog it opens. */
    static void deleteMenu(Activity editor, int answer) {
        // Stickers and texts are placed in the middle of the frame, so a tap at the frame rect's
        // centre hits the one just added.
        tap(canvas(editor), canvas(editor).frameRect.centerX(), canvas(editor).frameRect.centerY());
        click(dialog(), answer);
    }

    /** Taps the add icon of an empty cell, then answers the picker with the photo. */
    static void addPhoto(Activity editor, int frameId, int slot, File photo) {
        tapCell(editor, frameId, slot);
        pick(editor, photo);
    }

    /** Adds a photo of colours[0] to cell 1, of colours[1] to cell 2, and so on up to cell count. */
    static void addPhotos(Activity editor, int frameId, int[] colours, int count) {
        for (int slot = 1; slot <= count; slot++) {
            // Photos are named p1, p2 and so on, and colours must hold at least count entries.
            addPhoto(editor, frameId, slot, photo("p" + slot, colours[slot - 1]));
        }
    }

    /** The colours drawn 6 pixels left and right of the middle of the editor's first photo, level with the cell's centre. */
    static int[] halvesShown(Activity editor, int frameId, int slot) {
        RectF bounds = new RectF();
        // The first image's matrix maps its bounds onto the canvas. With a two-colour photo, the
        // pixels 6 px either side of the centre show whether it is flipped.
        canvas(editor).getImages().get(0).getMatrix().computeBounds(bounds, true);
        float y = cellCentre(canvas(editor), frameId, slot).y;
        return new int[]{pixel(canvas(editor), bounds.centerX() - 6, y),
                pixel(canvas(editor), bounds.centerX() + 6, y)};
    }

    /** Places the first sticker of the editor's sticker dialog; returns the colour drawn in the middle of the frame. */
    static int addSticker(Activity editor) {
        click(editor, R.id.stickerview);
        // The dialog opened by the sticker button is the latest dialog, and entry 0 is its first
        // sticker.
        tapGridEntry(dialog(), R.id.grid_sticker_id, 0);
        return frameCentrePixel(editor);
    }

    /** The colour drawn now in the middle of the editor's frame. */
    static int frameCentrePixel(Activity editor) {
        return pixel(canvas(editor), canvas(editor).frameRect.centerX(), canvas(editor).frameRect.centerY());
    }

    /** Taps the photo of the cell, then this entry of the photo dialog it opens. */
    static void photoMenu(Activity editor, int frameId, int slot, int entry) {
        tapCell(editor, frameId, slot);
        click(dialog(), entry);
    }

    /**
     * Taps flip in the photo dialog of the cell while a file stands where the temp folder goes, so
     * that the flipped photo can't be written: the progress dialog must close with no success
     * shown. The file goes again after.
     */
    static void flipUnwritable(Activity editor, int frameId, int slot) throws Exception {
        // The temp folder is deleted, and a plain file is created at its path. Creating the folder
        // then fails, so the flipped photo cannot be written.
        FileUtils.deleteDirectory(tempFolder().getPath());
        tempFolder().getParentFile().mkdirs();
        assertTrue(tempFolder().createNewFile());
        // The toast count is taken before the flip, so any success toast raises it and fails the
        // check.
        int toasts = ShadowToast.shownToastCount();
        photoMenu(editor, frameId, slot, R.id.flipphoto_id);
        // The latest dialog is the progress dialog opened by the flip; it must be closed
        // afterwards.
        assertFalse(dialog().isShowing());
        assertEquals("no success shown", toasts, ShadowToast.shownToastCount());
        // The file is removed so later tests can create the temp folder again.
        assertTrue(tempFolder().delete());
    }

    /** Answers the filter screen the editor started: the Invert preset, then done. Returns that screen. */
    static Activity answerInvertFilter(Activity editor) {
        return answer(editor, filter -> {
            // The preset is found by its shown text in filter_list and must be visible at that
            // moment.
            withText(filter.findViewById(R.id.filter_list), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
    }

    /** Clicks the view of this id on the screen, an activity or a dialog, and lets what it starts run. */
    static void click(Object screen, int id) {
        // The screen must be an Activity or a Dialog; any other type throws ClassCastException.
        View view = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        view.performClick();
        idle();
    }

    /** Taps the entry at this position of the editor's strip (frames or textures). */
    static void tapStripEntry(Activity editor, int stripId, int position) {
        ((ViewGroup) editor.findViewById(stripId)).getChildAt(position).performClick();
        // Lets what the strip entry started or posted run before the caller checks.
        idle();
    }

    /** The view of the grid's entry at this position, as its adapter makes it. */
    static View gridEntry(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh view with its listeners attached.
        return grid.getAdapter().getView(position, null, grid);
    }

    /** Taps the entry at this position of the dialog's grid: the view of it that listens for clicks. */
    static void tapGridEntry(Dialog dialog, int gridId, int position) {
        // Some adapters attach the click listener to a child view, not to the row, so the row is
        // searched for the view that listens.
        listening(gridEntry(dialog.findViewById(gridId), position)).performClick();
        idle();
    }

    private static View listening(View view) {
        // Depth-first search: a view with its own click listener is returned at once; otherwise
        // the first listening descendant is returned, or null when there is none.
        for (int i = 0; !view.hasOnClickListeners() && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = listening(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    /** Drags the hue bar of the colour picker on screen a third of the way up (to green) and presses OK. */
    static void pickGreen() {
        AlertDialog picker = (AlertDialog) dialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // idle() lets the dialog lay out first, so the hue view has a measured height to aim at.
        idle();
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, at two thirds of the height from the top, which is a third of
        // the way up; OK is then pressed with that hue.
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() * 2 / 3f, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The drawable resource id the image view shows. */
    static int drawableId(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The colour of the view's plain background. */
    static int backgroundColour(View view) {
        // Works only when the background is a ColorDrawable; other backgrounds throw
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** The temp folder of this run's storage (AppConfig's paths stay those of the first test run). */
    static File tempFolder() {
        // The path is rebuilt from the current external storage directory on every call, so it
        // follows each test run's storage.
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    /** The PNG files in the save folder, none while it is missing. */
    static File[] savedPngs() {
        File[] saved = new File(AppConfig.saveFolder).listFiles((dir, name) -> name.endsWith(".png"));
        // listFiles returns null when the folder is missing, and this is turned into an empty
        // array.
        return saved == null ? new File[0] : saved;
    }

    /** Whether some pixel of the image has this colour. */
    static boolean containsColour(Bitmap image, int colour) {
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // Compares full ARGB values, so a colour with a different alpha does not match.
        return IntStream.of(pixels).anyMatch(pixel -> pixel == colour);
    }

    /** The width and height of the box round the image's pixels that aren't 0, as a saved collage is cropped. */
    static Point contentSize(Bitmap image) {
        // Starts with an empty box. If every pixel is 0, the result is negative: a 10x10 image
        // gives (-10, -10).
        int left = image.getWidth(), top = image.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Any non-zero ARGB value counts, even a fully transparent pixel with colour bits.
                // Pixels at x 2 to 5 on row 3 alone give 4x1.
                if (image.getPixel(x, y) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        return new Point(right - left + 1, bottom - top + 1);
    }

    /** Closes the activity as Android closes a finished one. */
    static void destroy(Activity activity) {
        // Runs onDestroy through instrumentation, as Android does when the activity is finished.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
    }

    /** The dialog on screen now. */
    static Dialog dialog() {
        // Gives the latest dialog created, even one already dismissed, which is why callers check
        // isShowing.
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view under root that shows this text. */
    static View withText(View root, String text) {
        // isShown needs the view and all its parents to be visible. The first match in depth-first
        // order wins.
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view as it is drawn now. */
    static Bitmap draw(View view) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour drawn now at (x, y) of the view. */
    static int pixel(View view, float x, float y) {
        // The whole view is drawn for every pixel read, and the coordinates are cut to whole
        // pixels.
        return draw(view).getPixel((int) x, (int) y);
    }

    /** The colour drawn now at the centre of cell slot (1-based) of the frame on the editor's canvas. */
    static int cellPixel(Activity editor, int frameId, int slot) {
        PointF centre = cellCentre(canvas(editor), frameId, slot);
        return pixel(canvas(editor), centre.x, centre.y);
    }

    /** The colour drawn now on the left band of the editor's frame, 4 pixels in, half way down. */
    static int borderPixel(Activity editor) {
        // Reads 4 px inside the frame rect's left edge, half way down, which is on the frame's
        // border band.
        return pixel(canvas(editor), canvas(editor).frameRect.left + 4, canvas(editor).frameRect.centerY());
    }

    /** Writes the activity's screen to target/name.png, for a look at it. */
    static Bitmap screenshot(Activity activity, String name) {
        Bitmap shot = draw(activity.getWindow().getDecorView());
        // The path is relative to the working directory of the test run, and target must exist for
        // the write to succeed.
        writePng(shot, new File("target/" + name + ".png"));
        return shot;
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app as a user does, under Robolectric: from the launcher, by taps on its views, through
 * the screens it starts, with their results handed back as Android hands them.
 */
final class AppRunner {

    private AppRunner() {
    }

    /** Starts the launcher and taps its entry with this text; returns the screen it opens. */
    static Activity open(String entry) {
        Activity launcher = start(new Intent(Intent.ACTION_MAIN).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), ScreenConfig.class));
        withText(launcher.getWindow().getDecorView(), entry).performClick();
        return follow(launcher);
    }

    /** Opens an editor: the launcher entry, then the frame at this position of its list. */
    static Activity openEditor(String entry, int position) {
        Activity list = open(entry);
        GridView grid = list.findViewById(R.id.frame_grid);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return follow(list);
    }

    /** Starts the screen of the intent, as Android does for startActivity. */
    static Activity start(Intent intent) {
        // AsyncTasks run their background part at once; their results wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that the activity started last. */
    static Activity follow(Activity from) {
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
        ShadowActivity.IntentForResult request = shadowOf(requester).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError(requester.getClass().getSimpleName() + " started nothing for a result");
        }
        Activity screen = start(request.intent);
        user.accept(screen);
        shadowOf(requester).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return screen;
    }

    /** Answers the picker the activity started: the photo is tapped in its grid. */
    @SuppressWarnings("unchecked")
    static void pick(Activity requester, File photo) {
        answer(requester, picker -> {
            GridView grid = picker.findViewById(R.id.image_grid);
            int position = ((ArrayAdapter<String>) grid.getAdapter()).getPosition(photo.getAbsolutePath());
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        });
    }

    /** A photo of one colour in the camera folder, as a camera leaves it. */
    static File photo(String name, int color) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/" + name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** Taps the view at (x, y) of its own coordinates: a finger down and up. */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger drawn from one point to another, in the view's coordinates. */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** The centre of cell slot (1-based) of the frame, in the canvas's coordinates. */
    static PointF cellCentre(CustomFrameView canvas, int frameId, int slot) {
        float[] centre = FramePaths.getCentres(frameId)[slot - 1];
        return new PointF(canvas.frameRect.left + centre[0] * canvas.frameRect.width() / canvas.getBitmap().getWidth(),
                canvas.frameRect.top + centre[1] * canvas.frameRect.height() / canvas.getBitmap().getHeight());
    }

    /** Taps the add icon of an empty cell, then answers the picker with the photo. */
    static void addPhoto(Activity editor, int frameId, int slot, File photo) {
        CustomFrameView canvas = editor.findViewById(R.id.custom_frame_view_id);
        PointF centre = cellCentre(canvas, frameId, slot);
        tap(canvas, centre.x, centre.y);
        pick(editor, photo);
    }

    /** The dialog on screen now. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view under root that shows this text. */
    static View withText(View root, String text) {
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
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Writes the activity's screen to target/name.png, for a look at it. */
    static Bitmap screenshot(Activity activity, String name) {
        Bitmap shot = draw(activity.getWindow().getDecorView());
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return shot;
    }
}

/*
 * Checks that each launcher entry opens a frame list showing exactly its own frame array with no
 * repeats, and that tapping a frame opens the matching editor with that frame's id. The first test
 * runs the shared check once for each entry. The second test covers the two entries that skip the
 * list: Creative shapes goes straight to an editor, and My creations opens the creations list.
 * Each check opens a fresh screen through AppRunner, so the cases do not depend on one another.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's entries and the frame lists they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void eachListShowsItsFramesAndOpensItsEditorWithTheTappedOne() {
        // Both three-photo entries share CollageApp.frameIds, and both four-photo entries share
        // FrameApplication.frameResIds. Each pair must differ only in the editor class it
        // launches.
        check("Three photos", CollageApp.frameIds, EditorActivity.class);
        check("Three photos, second style", CollageApp.frameIds, CollageFrameActivity.class);
        check("Two-photo shapes", PhotoEditorApp.shapeResIds, FrameEditorActivity.class);
        check("Four photos", FrameApplication.frameResIds, FrameCollageActivity.class);
        check("Four photos, second style", FrameApplication.frameResIds, CollageEditActivity.class);
        check("Five photos", ResourceApplication.fiveImageIds, CollageEditorActivity.class);
    }

    @Test
    public void creativeShapesAndCreationsOpenFromTheLauncher() {
        Activity editor = AppRunner.open("Creative shapes");
        assertEquals(PhotoFrameEditorActivity.class, editor.getClass());
        // There is no list to tap here, so the editor must already carry the first shape of
        // shapeIds2 under the "COLLAGE" extra. The default of 0 makes a missing extra fail the
        // check.
        assertEquals(CollageApplication.shapeIds2[0], editor.getIntent().getIntExtra("COLLAGE", 0));
        assertEquals(CreationsListActivity.class, AppRunner.open("My creations").getClass());
    }

    /** Taps the second frame, the one the lists once showed twice. */
    private static void check(String entry, int[] frames, Class<? extends Activity> editorClass) {
        // The rest of the check relies on each list using a GridView with id frame_grid.
        Activity list = AppRunner.open(entry);
        GridView grid = list.findViewById(R.id.frame_grid);
        assertEquals(frames.length, grid.getAdapter().getCount());
        // Comparing the distinct count with the length fails on any repeated id. For example, {a,
        // b, b} gives 2 distinct against a length of 3.
        assertEquals("each frame once", frames.length, Arrays.stream(frames).distinct().count());
        // Position 1 is used, so every array checked here must hold at least two frames.
        View cell = AppRunner.gridEntry(grid, 1);
        assertEquals(frames[1], AppRunner.drawableId(cell));
        // The position and the row id are both passed as 1, so the list's click handler may read
        // either one and still pick frames[1].
        grid.performItemClick(cell, 1, 1);
        // The editor class and the "COLLAGE" extra are both checked on the activity reached from
        // the list, so a wrong launch target or a wrong id each fail separately.
        Activity editor = AppRunner.follow(list);
        assertEquals(editorClass, editor.getClass());
        assertEquals(frames[1], editor.getIntent().getIntExtra("COLLAGE", 0));
    }
}

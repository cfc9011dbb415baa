/*
 * Drives the four-photo collage editor through Robolectric. Each test opens it from the launcher
 * list at entry POSITION and fills cells with COLORS photos through the shared AppRunner helpers.
 * Tests act only through clicks, dialogs and strips. They check results by reading canvas pixels,
 * the CustomFrameView image list, toasts, preferences and files on disk. Cells are numbered from
 * 1, so slot n is expected to show COLORS[n - 1]. Photo edits, stickers, text, texture, drawing,
 * frame change, save and back/destroy each get one test.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The four-photo editor as a user runs it: from the launcher's "Four photos, second style" list.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageEditActivityTest {
    /**
     * List entry opened in the launcher; the same index selects FRAME from
     * FrameApplication.frameResIds, so the two must stay in step.
     */
    private static final int POSITION = 2;
    private static final int FRAME = FrameApplication.frameResIds[POSITION];
    /**
     * Four distinct opaque colours, one per cell; a photo's colour identifies which cell it landed
     * in.
     */
    private static final int[] COLORS = {0xffcc2222, 0xff22aa22, 0xff2222cc, 0xffddbb00};

    /**
     * Opens a new editor and fills the first photos cells in order, so editorWith(3) leaves cell 4
     * empty and editorWith(0) gives a bare frame.
     */
    private static Activity editorWith(int photos) {
        Activity editor = AppRunner.openEditor("Four photos, second style", POSITION);
        AppRunner.addPhotos(editor, FRAME, COLORS, photos);
        return editor;
    }

    @Test
    public void addsAPhotoToEachCell() {
        Activity editor = editorWith(4);
        assertEquals(4, AppRunner.canvas(editor).getImages().size());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, FRAME, slot));
        }
        AppRunner.screenshot(editor, "cedit");
    }

    @Test
    public void tappedPhotoIsReplacedFlippedFilteredOrLeft() throws Exception {
        Activity editor = editorWith(1);
        CustomFrameView canvas = AppRunner.canvas(editor);
        // A photo with two halves makes a mirror visible: red left and green right must swap
        // places after a flip.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("halves", Color.RED, Color.GREEN));
        // Replacement keeps one image in the list rather than adding a second.
        assertEquals(1, canvas.getImages().size());
        assertArrayEquals(new int[]{Color.RED, Color.GREEN}, AppRunner.halvesShown(editor, FRAME, 1));
        // A flip set up by AppRunner.flipUnwritable must leave the shown halves exactly as they
        // were.
        AppRunner.flipUnwritable(editor, FRAME, 1);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN}, AppRunner.halvesShown(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        // The flipped copy is written into the temp folder, and the item's path now points there.
        assertEquals(AppRunner.tempFolder(), new File(canvas.getImages().get(0).getImagePath()).getParentFile());
        assertArrayEquals(new int[]{Color.GREEN, Color.RED}, AppRunner.halvesShown(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 1, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // Inverting each RGB channel turns the flipped halves, green 0xff00ff00 and red
        // 0xffff0000, into 0xffff00ff and 0xff00ffff.
        assertArrayEquals(new int[]{0xffff00ff, 0xff00ffff}, AppRunner.halvesShown(editor, FRAME, 1));
        // Snapshot taken before cancelling, so the comparison below proves Cancel changes no
        // pixel.
        Bitmap shot = AppRunner.draw(canvas);

        AppRunner.photoMenu(editor, FRAME, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertTrue(shot.sameAs(AppRunner.draw(canvas)));
    }

    @Test
    public void tappedStickerOrTextIsDeletedOnYesOnly() {
        Activity editor = editorWith(0);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        // No keeps the sticker; only Yes removes it.
        AppRunner.deleteMenu(editor, R.id.dial_no);
        assertEquals(1, canvas.getImages().size());
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(0, canvas.getImages().size());

        // Text entered in the dialog becomes an item too, and the same Yes answer deletes it.
        AppRunner.click(editor, R.id.textview);
        ((TextView) AppRunner.dialog().findViewById(R.id.edtview_id)).setText("Hello");
        AppRunner.click(AppRunner.dialog(), R.id.done_id);
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(0, canvas.getImages().size());
    }

    @Test
    public void photosMoveIntoTheCellsOfTheFramePickedFromTheStrip() {
        Activity editor = editorWith(4);
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        // Strip entry 7 selects frameResIds[7]; the photos must move into that frame's cells in
        // their original order, and the strip panel hides.
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 7);
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, FrameApplication.frameResIds[7], slot));
        }
        // The sticker added before the switch is still drawn at the frame centre.
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        AppRunner.assertMapsOntoTheFrame(editor, ((CollageEditActivity) editor)::mapRectToCanvas);
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image3);
        // With texture 3 chosen, the border shows the image3 drawable, sampled here at (10, 10).
        assertEquals(texture.getPixel(10, 10), AppRunner.borderPixel(editor));
        // Strip entry 0 opens the colour picker instead of applying a texture.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
        AppRunner.click(editor, R.id.imageView_DoneColor);
        assertFalse(editor.findViewById(R.id.insert_texture_id).isShown());
    }

    @Test
    public void stickerTabsChangeTheirIconsAndSetsAndATappedStickerIsPlaced() {
        Activity editor = editorWith(0);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.stickerview);
        Dialog stickers = AppRunner.dialog();
        ViewGroup tabs = (ViewGroup) stickers.findViewById(R.id.s_emoji_id).getParent();
        // The sticker dialog has eleven tab views under one parent.
        assertEquals(11, tabs.getChildCount());
        // After each tab click, only the clicked tab shows a drawable whose entry name ends in
        // "_up"; that entry name is the failure message.
        for (int t = 0; t < 11; t++) {
            tabs.getChildAt(t).performClick();
            for (int o = 0; o < 11; o++) {
                String icon = editor.getResources().getResourceEntryName(AppRunner.drawableId(tabs.getChildAt(o)));
                assertEquals(icon, o == t, icon.endsWith("_up"));
            }
        }
        GridView grid = stickers.findViewById(R.id.grid_sticker_id);
        // With the last tab selected, the grid starts with sticker_extra1; the emoji tab switches
        // it to sticker_emoji1.
        assertEquals(R.drawable.sticker_extra1, AppRunner.drawableId(AppRunner.gridEntry(grid, 0)));
        AppRunner.click(stickers, R.id.s_emoji_id);
        assertEquals(R.drawable.sticker_emoji1, AppRunner.drawableId(AppRunner.gridEntry(grid, 0)));
        // Tapping entry 1 places sticker_emoji2 and closes the dialog; comparing the drawable's
        // (64, 64) pixel with the frame centre checks the sticker is centred.
        AppRunner.tapGridEntry(stickers, R.id.grid_sticker_id, 1);
        assertFalse(stickers.isShowing());
        assertTrue(canvas.getImages().get(0).isSticker());
        RectF frame = canvas.frameRect;
        int centre = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_emoji2).getPixel(64, 64);
        assertEquals(centre, AppRunner.pixel(canvas, frame.centerX(), frame.centerY()));

        AppRunner.click(editor, R.id.stickertextview);
        // Text sticker entry 2, sticker_text3, is added as a second item and drawn over the emoji
        // at the same centre.
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 2);
        assertEquals(2, canvas.getImages().size());
        centre = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_text3).getPixel(64, 64);
        assertEquals(centre, AppRunner.pixel(canvas, frame.centerX(), frame.centerY()));
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        Activity editor = editorWith(0);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.textview);
        Dialog text = AppRunner.dialog();
        TextView preview = text.findViewById(R.id.edtview_id);
        // Done with no text shows a toast and adds nothing.
        AppRunner.click(text, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas.getImages().size());
        preview.setText("Hello");

        AppRunner.click(text, R.id.fontss_id);
        Typeface before = preview.getTypeface();
        AppRunner.tapGridEntry(text, R.id.fontgridview_id, 5);
        assertNotSame(before, preview.getTypeface());

        AppRunner.click(text, R.id.colors_id);
        // In the text colour grid, entry 0 opens the picker and other entries apply
        // Constants.colors at the same index.
        AppRunner.tapGridEntry(text, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, preview.getCurrentTextColor());
        AppRunner.tapGridEntry(text, R.id.gridColor_id, 9);
        assertEquals(Constants.colors[9], preview.getCurrentTextColor());

        AppRunner.click(text, R.id.bg_color_id);
        // In the background grid, entry 1 opens the picker and entry 0 clears the background to 0
        // even after an opacity was set.
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.backgroundColour(preview));
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 7);
        ((SeekBar) text.findViewById(R.id.seekbar_opcity_id)).setProgress(100);
        // The opacity progress becomes the alpha byte: 100 << 24 is 0x64000000, ORed onto the
        // colour's RGB, because << binds tighter than |.
        assertEquals((Constants.colors[7] & 0xffffff) | 100 << 24, AppRunner.backgroundColour(preview));
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 0);
        assertEquals(0, AppRunner.backgroundColour(preview));

        AppRunner.click(text, R.id.shadow_color_id);
        // Shadow follows the same pattern: progress 80 gives alpha 0x50, entry 0 clears to 0 and
        // entry 1 opens the picker.
        AppRunner.tapGridEntry(text, R.id.gridshadowColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_shadow_id)).setProgress(80);
        assertEquals((Constants.colors[4] & 0xffffff) | 80 << 24, preview.getShadowColor());
        AppRunner.tapGridEntry(text, R.id.gridshadowColor_id, 0);
        assertEquals(0, preview.getShadowColor());
        AppRunner.tapGridEntry(text, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, preview.getShadowColor());

        // Each Align click advances left, right, centre and then wraps back to left; only the
        // horizontal gravity bits are compared.
        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int gravity : gravities) {
            AppRunner.click(text, R.id.align_id);
            assertEquals(gravity, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        // Done with text closes the dialog and adds the text as one sticker item.
        AppRunner.click(text, R.id.done_id);
        assertFalse(text.isShowing());
        assertEquals(1, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedo() {
        Activity editor = editorWith(0);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.drawview);
        assertTrue(editor.findViewById(R.id.insert_drawview_id).isShown());
        AppRunner.click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The picked brush colour is stored under "color_1" in default shared preferences as
        // AppRunner.BRUSH_GREEN, not Color.GREEN.
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF frame = canvas.frameRect;
        float y = frame.centerY();
        // Draws a horizontal stroke through the frame centre, inset 40 px from each side.
        AppRunner.drag(canvas, frame.left + 40, y, frame.right - 40, y);
        int x = (int) frame.centerX();
        Bitmap shot = AppRunner.draw(canvas);
        int thick = 0;
        // Counts brush-green pixels in an 80-row window down the centre column; the ints widen to
        // the double overload with delta 2, so size 30 must give 28 to 32 rows.
        for (int row = (int) y - 40; row < y + 40; row++) {
            thick += shot.getPixel(x, row) == AppRunner.BRUSH_GREEN ? 1 : 0;
        }
        assertEquals(30, thick, 2);
        // Undo removes the stroke at its centre and Redo restores it.
        AppRunner.click(editor, R.id.imageViewUndoClick);
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() {
        // Clears the save folder first so that only this test's output is found.
        FileUtils.deleteDirectory(AppConfig.saveFolder);
        Activity editor = editorWith(3);
        AppRunner.click(editor, R.id.svaeview);
        // With cell 4 empty, the save is refused with a toast and no file is written.
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(AppConfig.saveFolder).listFiles(f -> f.isFile()).length);

        AppRunner.addPhoto(editor, FRAME, 4, AppRunner.photo("p4", COLORS[3]));
        AppRunner.click(editor, R.id.svaeview);
        File[] saved = AppRunner.savedPngs();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Each cell colour must appear somewhere in the saved PNG, named by its hex value on
        // failure.
        for (int color : COLORS) {
            assertTrue(Integer.toHexString(color), AppRunner.containsColour(png, color));
        }
        // After a successful save, the next activity started is CreationsListActivity.
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.frame_view);
        // The first Back only closes the open frame panel; the second finishes the activity.
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // A file is placed in the temp folder, so destroy must remove a folder that is not empty.
        AppRunner.tempFolder().mkdirs();
        assertTrue(new File(AppRunner.tempFolder(), "temp_1..png").createNewFile());
        AppRunner.destroy(editor);
        assertFalse(AppRunner.tempFolder().exists());
    }
}

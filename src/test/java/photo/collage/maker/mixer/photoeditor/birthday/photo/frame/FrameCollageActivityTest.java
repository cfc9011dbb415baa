/*
 * Drives the four-photo frame editor end to end under Robolectric, through AppRunner helpers that
 * open the editor, tap views, answer dialogs and read pixels back from the editing canvas. Each
 * test builds its own editor with editorWith, which opens the launcher entry at POSITION and fills
 * the first cells with the COLORS photos, so no editor state is shared between tests. Assertions
 * check the canvas model through getImages alongside what is drawn, read as cell and border
 * pixels. They also check toasts, dialogs, panels, stored preferences and the files written to the
 * temp and save folders.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The four-photo frame editor as a user runs it: from the launcher's "Four photos" list.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameCollageActivityTest {
    /**
     * Launcher list position. FRAME is read from the same index of FrameApplication.frameResIds,
     * so the cell geometry used for taps and pixel reads matches the frame the editor opened with.
     */
    private static final int POSITION = 1;
    private static final int FRAME = FrameApplication.frameResIds[POSITION];
    /**
     * One distinct opaque colour per cell, in cell order: slot n is expected to show COLORS[n -
     * 1].
     */
    private static final int[] COLORS = {0xffcc2222, 0xff22aa22, 0xff2222cc, 0xffddbb00};

    /**
     * The photos count decides how many cells are filled: 0 leaves the editor empty, and 3 leaves
     * the fourth cell for the save test to fill.
     */
    private static Activity editorWith(int photos) {
        Activity editor = AppRunner.openEditor("Four photos", POSITION);
        AppRunner.addPhotos(editor, FRAME, COLORS, photos);
        return editor;
    }

    @Test
    public void addsAPhotoToEachCell() {
        Activity editor = editorWith(4);
        AppRunner.screenshot(editor, "fcoll");
        // Four photos must give four model entries, and each cell must show its own colour, so a
        // photo placed in the wrong cell fails the loop below.
        assertEquals(4, AppRunner.canvas(editor).getImages().size());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, FRAME, slot));
        }
    }

    @Test
    public void tappedPhotoIsReplacedFlippedFilteredOrLeft() throws Exception {
        Activity editor = editorWith(1);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.photoMenu(editor, FRAME, 1, R.id.replacephoto_id);
        // The picked photo has a red and a green half, so a flip shows up as the two halves
        // swapping.
        AppRunner.pick(editor, AppRunner.photo("halves", Color.RED, Color.GREEN));
        // Replacing must keep the count at one rather than adding a second image.
        assertEquals(1, canvas.getImages().size());
        assertArrayEquals(new int[]{Color.RED, Color.GREEN}, AppRunner.halvesShown(editor, FRAME, 1));
        // A flip whose file cannot be written is expected to leave the shown halves as they were.
        AppRunner.flipUnwritable(editor, FRAME, 1);
        assertArrayEquals(new int[]{Color.RED, Color.GREEN}, AppRunner.halvesShown(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        // The flipped photo is read from a file whose parent is the temp folder, the folder the
        // last test expects to be deleted on destroy.
        assertEquals(AppRunner.tempFolder(), new File(canvas.getImages().get(0).getImagePath()).getParentFile());
        assertArrayEquals(new int[]{Color.GREEN, Color.RED}, AppRunner.halvesShown(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 1, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // After the flip the first half is green, 0xff00ff00; inverting each colour channel gives
        // 0xffff00ff, so this pins that the filter acts on the flipped image.
        assertEquals(0xffff00ff, AppRunner.halvesShown(editor, FRAME, 1)[0]);
        assertEquals(1, canvas.getImages().size());
        // Kept so the cancel step can show that it leaves the filtered pixel unchanged.
        int filtered = AppRunner.cellPixel(editor, FRAME, 1);

        AppRunner.photoMenu(editor, FRAME, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(filtered, AppRunner.cellPixel(editor, FRAME, 1));
    }

    @Test
    public void tappedStickerIsDeletedOnYesAndKeptOnNo() {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        // Answering no must keep the sticker; answering yes then removes it and empties the model.
        AppRunner.deleteMenu(editor, R.id.dial_no);
        assertEquals(1, AppRunner.canvas(editor).getImages().size());
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(0, AppRunner.canvas(editor).getImages().size());
    }

    @Test
    public void anotherFrameTakesThePhotosIntoItsCells() {
        Activity editor = editorWith(2);
        // The returned value is the sticker's pixel, compared after the frame change to show that
        // the sticker stays at the frame centre.
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        View panel = editor.findViewById(R.id.insert_frame_id);
        assertTrue(panel.isShown());
        int other = FrameApplication.frameResIds[3];
        // Strip entry 3 must close the panel and move the photos into the matching cells of
        // frameResIds[3].
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 3);
        assertFalse(panel.isShown());
        // Two photos plus the sticker make three images.
        assertEquals(3, AppRunner.canvas(editor).getImages().size());
        assertEquals(COLORS[0], AppRunner.cellPixel(editor, other, 1));
        assertEquals(COLORS[1], AppRunner.cellPixel(editor, other, 2));
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        // Checks the activity's mapToCanvas against the frame through the shared helper, the same
        // check the two-photo test makes with mapRectToCanvas.
        AppRunner.assertMapsOntoTheFrame(editor, ((FrameCollageActivity) editor)::mapToCanvas);
    }

    @Test
    public void backgroundTakesATextureOrAPickedColour() {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), FrameApplication.imageIds[3]);
        // The border is compared with the centre pixel of the drawable decoded from imageIds[3].
        assertEquals(texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2), AppRunner.borderPixel(editor));
        // Entry 0 of the texture strip leads to a colour pick instead of a texture, and the picked
        // green must then fill the border.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
    }

    @Test
    public void stickerTabsChangeSetsAndIconsAndATappedStickerIsPlaced() {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        // The grid first holds Constants.stickers. Each tab click must leave only that tab with an
        // icon whose name ends in "_up".
        assertEquals(Constants.stickers.length, grid.getAdapter().getCount());
        for (int tab : AppRunner.STICKER_TABS) {
            AppRunner.click(dialog, tab);
            for (int other : AppRunner.STICKER_TABS) {
                String icon = editor.getResources().getResourceEntryName(AppRunner.drawableId(dialog.findViewById(other)));
                assertEquals(other == tab, icon.endsWith("_up"));
            }
            // Only the emoji tab's count is checked inside the loop; the grid that the last click
            // leaves must hold the extra set, checked after the loop.
            if (tab == R.id.s_emoji_id) {
                assertEquals(Constants.emojiStickers.length, grid.getAdapter().getCount());
            }
        }
        assertEquals(Constants.extraStickers.length, grid.getAdapter().getCount());
        // Tapping an entry places a sticker and must close the dialog.
        AppRunner.tapGridEntry(dialog, R.id.grid_sticker_id, 0);
        assertFalse(dialog.isShowing());
        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 0);
        // The grid sticker and the text sticker make two images, and the second is flagged as a
        // sticker.
        assertEquals(2, AppRunner.canvas(editor).getImages().size());
        assertTrue(AppRunner.canvas(editor).getImages().get(1).isSticker());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        Activity editor = editorWith(0);
        AppRunner.click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        // Pressing done with no text must show a toast and add nothing.
        AppRunner.click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRunner.canvas(editor).getImages().size());
        text.setText("Hello");
        Typeface before = text.getTypeface();
        AppRunner.click(dialog, R.id.fontss_id);
        AppRunner.tapGridEntry(dialog, R.id.fontgridview_id, 3);
        assertNotEquals(before, text.getTypeface());
        AppRunner.click(dialog, R.id.colors_id);
        // In the text colour grid, entry 2 applies Constants.colors[2] directly, while entry 0
        // leads to the picker.
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 2);
        assertEquals(Constants.colors[2], text.getCurrentTextColor());
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        AppRunner.click(dialog, R.id.bg_color_id);
        // In the background grid, entry 1 leads to the picker and entry 0 clears the background to
        // transparent.
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 3);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        // Opacity progress 128 becomes alpha 0x80. The colour's RGB bits are masked with 0xffffff
        // and then ORed with 0x80000000, because & binds tighter than |.
        assertEquals(Constants.colors[3] & 0xffffff | 0x80000000, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 0);
        assertEquals(Color.TRANSPARENT, AppRunner.backgroundColour(text));
        AppRunner.click(dialog, R.id.shadow_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getShadowColor());
        // The shadow follows the same rule: progress 64 gives alpha 0x40 over the RGB of
        // Constants.colors[4].
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 4);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(64);
        assertEquals(Constants.colors[4] & 0xffffff | 0x40000000, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        // Each align click steps to the next alignment. 3, 5 and 17 are Gravity LEFT, RIGHT and
        // CENTER, and masking with 7 keeps only the horizontal bits, so 17 compares as 1.
        for (int gravity : new int[]{3, 5, 17}) {
            AppRunner.click(dialog, R.id.align_id);
            assertEquals(gravity & 7, text.getGravity() & 7);
        }
        AppRunner.click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        // The styled text is added as a single sticker image.
        assertEquals(1, AppRunner.canvas(editor).getImages().size());
        assertTrue(AppRunner.canvas(editor).getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawsInThePickedColourWithUndoAndRedo() {
        Activity editor = editorWith(0);
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.drawview);
        AppRunner.click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The picked brush colour must be stored in the default shared preferences under
        // "color_1".
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF f = canvas.frameRect;
        // The stroke crosses the middle of frameRect, 40 px in from each side.
        AppRunner.drag(canvas, f.left + 40, f.centerY(), f.right - 40, f.centerY());
        // The sample point is 12 px below the stroke's line, so it is covered only when the stroke
        // is drawn wide after the brush size was set to 30.
        float x = f.centerX(), y = f.centerY() + 12;
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        // Undo must clear the stroke at this point, and redo must restore it.
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheFullCollageAndRefusesAnEmptyCell() {
        Activity editor = editorWith(3);
        // Counted before saving so that only the new PNG is measured.
        int before = AppRunner.savedPngs().length;
        // Only three of the four cells are filled, so the save must be refused with a toast and no
        // file.
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRunner.savedPngs().length);

        AppRunner.addPhoto(editor, FRAME, 4, AppRunner.photo("p4", COLORS[3]));
        AppRunner.click(editor, R.id.svaeview);
        // A successful save opens CreationsListActivity.
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
        assertEquals(before + 1, AppRunner.savedPngs().length);
        // The file is named from FileNameHolder.fileName inside AppConfig.saveFolder, and every
        // cell colour must appear somewhere in it.
        Bitmap png = BitmapFactory.decodeFile(new File(AppConfig.saveFolder, FileNameHolder.fileName + ".png").getPath());
        for (int colour : COLORS) {
            assertTrue(AppRunner.containsColour(png, colour));
        }
    }

    @Test
    public void backClosesThePanelThenLeavesAndCloseRemovesTheTempFolder() {
        Activity editor = editorWith(1);
        // The flip creates the temp folder.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        assertTrue(AppRunner.tempFolder().exists());

        AppRunner.click(editor, R.id.frame_view);
        // The first back press only closes the open frame panel; the second finishes the activity.
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Destroying the activity must remove the temp folder.
        AppRunner.destroy(editor);
        assertFalse(AppRunner.tempFolder().exists());
    }
}

/*
 * Drives the five-photo collage editor through Robolectric and checks each feature through
 * AppRunner clicks and pixel reads. The editor is opened from the launcher's "Five photos" list at
 * entry 0 before every test. The editor and its CustomFrameView live in fields set by open(), so
 * each test starts with an empty frame and adds its own photos. Cells are numbered from 1, and
 * slot n expects COLORS[n - 1]. The texture helper at the end both picks a texture from the strip
 * and returns the colour the border should then show.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.SeekBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The five-photo editor, opened from the launcher's "Five photos" list and used through its views.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    /**
     * First five-photo frame; it must match list entry 0 opened in open().
     */
    private static final int FRAME = ResourceApplication.fiveImageIds[0];
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
    /**
     * Reset by open() before each test, so no state carries between tests.
     */
    private Activity editor;
    private CustomFrameView canvas;

    @Before
    public void open() {
        editor = AppRunner.openEditor("Five photos", 0);
        canvas = AppRunner.canvas(editor);
    }

    @Test
    public void eachCellShowsItsPhoto() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 5);
        AppRunner.screenshot(editor, "ceditor");
        for (int slot = 1; slot <= 5; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, FRAME, slot));
        }
    }

    @Test
    public void photoDialogFlipsFiltersReplacesAndCancels() throws Exception {
        // A photo with a red half and a blue half, so a flip changes which colour the cell centre
        // shows.
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("halves", Color.RED, Color.BLUE));
        int before = AppRunner.cellPixel(editor, FRAME, 1);
        // A flip set up by AppRunner.flipUnwritable leaves the cell pixel unchanged.
        AppRunner.flipUnwritable(editor, FRAME, 1);
        assertEquals(before, AppRunner.cellPixel(editor, FRAME, 1));

        // Cancel closes the dialog and leaves the photo as it was.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(before, AppRunner.cellPixel(editor, FRAME, 1));
        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        int flipped = AppRunner.cellPixel(editor, FRAME, 1);
        // Whichever half the centre sample showed before, after flipping it shows the other.
        assertEquals(before == Color.RED ? Color.BLUE : Color.RED, flipped);
        // The flipped copy is saved under a name starting with "temp_", and the item now points at
        // it.
        assertTrue(new File(canvas.getImages().get(0).getImagePath()).getName().startsWith("temp_"));
        AppRunner.photoMenu(editor, FRAME, 1, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // Inversion subtracts the RGB bits from opaque white: red 0xffff0000 gives 0xffffffff -
        // 0xff0000 = 0xff00ffff.
        assertEquals(0xffffffff - (flipped & 0xffffff), AppRunner.cellPixel(editor, FRAME, 1));
        AppRunner.photoMenu(editor, FRAME, 1, R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("green", Color.GREEN));
        assertEquals(Color.GREEN, AppRunner.cellPixel(editor, FRAME, 1));
        // Replacement swaps the photo in place; the list still holds one item.
        assertEquals(1, canvas.getImages().size());
    }

    @Test
    public void stickerIsKeptOnNoAndDeletedOnYes() {
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        // The sticker is still present before each answer, so No must keep it and only Yes removes
        // it.
        for (int answer : new int[]{R.id.dial_no, R.id.dial_yes}) {
            assertEquals(1, canvas.getImages().size());
            AppRunner.deleteMenu(editor, answer);
        }
        assertTrue(canvas.getImages().isEmpty());
    }

    @Test
    public void newFrameFromTheStripTakesThePhotosAndThePickedTexture() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 2);
        // The texture is chosen before the frame switch, so the test can check it carries over.
        int texture = texture(2);
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 1);
        // Strip entry 1 opens fiveImageIds[1]; the two photos keep cells 1 and 2.
        int next = ResourceApplication.fiveImageIds[1];
        assertEquals(COLORS[0], AppRunner.cellPixel(editor, next, 1));
        assertEquals(COLORS[1], AppRunner.cellPixel(editor, next, 2));
        assertEquals(texture, AppRunner.borderPixel(editor));
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        // Hands the activity's mapRectToCanvas to AppRunner.assertMapsOntoTheFrame for the new
        // frame.
        AppRunner.assertMapsOntoTheFrame(editor, ((CollageEditorActivity) editor)::mapRectToCanvas);
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        // Picking texture 3 makes the border show that texture's sampled colour.
        assertEquals(texture(3), AppRunner.borderPixel(editor));
        AppRunner.click(editor, R.id.texureview);
        // Entry 0 of the texture strip opens the colour picker.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
    }

    @Test
    public void stickerTabsChangeIconsAndSetsAndATappedStickerIsPlaced() {
        AppRunner.click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        int[] tabs = AppRunner.STICKER_TABS;
        int[] up = AppRunner.STICKER_TABS_UP;
        // Each tab shows its up drawable once clicked; while the first tab is selected, the grid
        // holds Constants.emojiStickers.
        for (int i = 0; i < tabs.length; i++) {
            AppRunner.click(dialog, tabs[i]);
            assertEquals(up[i], AppRunner.drawableId(dialog.findViewById(tabs[i])));
            if (i == 0) {
                assertEquals(Constants.emojiStickers[1], AppRunner.drawableId(AppRunner.gridEntry(grid, 1)));
            }
        }
        // After the loop the last tab is selected: its grid shows Constants.extraStickers and the
        // first tab's icon has left its up state.
        assertEquals(Constants.extraStickers[1], AppRunner.drawableId(AppRunner.gridEntry(grid, 1)));
        assertNotEquals(up[0], AppRunner.drawableId(dialog.findViewById(tabs[0])));
        // Tapping a sticker closes the dialog; a text sticker added next makes two items.
        AppRunner.tapGridEntry(dialog, R.id.grid_sticker_id, 1);
        assertFalse(dialog.isShowing());
        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        AppRunner.click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        // Done with empty text shows a toast and keeps the dialog open.
        AppRunner.click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        text.setText("Hi");

        AppRunner.click(dialog, R.id.fontss_id);
        Typeface plain = text.getTypeface();
        // Font entry 3 must give a typeface not equal to the default one.
        AppRunner.tapGridEntry(dialog, R.id.fontgridview_id, 3);
        assertNotEquals(plain, text.getTypeface());
        AppRunner.click(dialog, R.id.colors_id);
        // Colour entry 0 opens the picker; entry 4 applies Constants.colors[4].
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 4);
        assertEquals(Constants.colors[4], text.getCurrentTextColor());

        AppRunner.click(dialog, R.id.bg_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 4);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        // Opacity 128 becomes the alpha byte 0x80, ORed onto the colour's RGB; & binds tighter
        // than |, so no brackets are needed.
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 0);
        // Background entry 0 clears to transparent, and entry 1 opens the picker.
        assertEquals(Color.TRANSPARENT, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.backgroundColour(text));

        AppRunner.click(dialog, R.id.shadow_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 5);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(100);
        // Shadow progress 100 becomes alpha 0x64 over colour 5's RGB.
        assertEquals(Constants.colors[5] & 0xffffff | 0x64000000, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getShadowColor());

        // Align cycles left, right and centre; the full gravity is compared, so the vertical part
        // is checked too.
        for (int gravity : new int[]{Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP, Gravity.CENTER}) {
            AppRunner.click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity());
        }
        AppRunner.click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        assertEquals(1, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedoAndDone() {
        AppRunner.click(editor, R.id.drawview);
        AppRunner.click(editor, R.id.imageViewBrushSize);
        SeekBar size = editor.findViewById(R.id.seek_brush_size_nakami_id);
        assertTrue(size.isShown());
        size.setProgress(30);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The brush's default red turned to green on the hue bar.
        int green = AppRunner.BRUSH_GREEN;
        assertEquals(green, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        float y = canvas.frameRect.centerY(), x = canvas.frameRect.left + 40;
        AppRunner.drag(canvas, x, y, x + 100, y);
        // 12 px below the line lies inside a stroke of size 30.
        assertEquals(green, AppRunner.pixel(canvas, x + 50, y + 12));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        assertNotEquals(green, AppRunner.pixel(canvas, x + 50, y));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(green, AppRunner.pixel(canvas, x + 50, y));
        // After Done, the drawing panel hides and a later drag no longer paints.
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
        AppRunner.drag(canvas, x, y + 60, x + 100, y + 60);
        assertNotEquals(green, AppRunner.pixel(canvas, x + 50, y + 60));
    }

    @Test
    public void saveNeedsEveryCellThenWritesTheCollageAndOpensCreations() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 4);
        File folder = new File(AppConfig.saveFolder);
        // Counts the files already in the save folder instead of clearing it; a refused save must
        // leave the count unchanged.
        int files = folder.list().length;
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(files, folder.list().length);
        AppRunner.addPhoto(editor, FRAME, 5, AppRunner.photo("p5", COLORS[4]));
        AppRunner.click(editor, R.id.svaeview);
        // The saved PNG is found by the name held in FileNameHolder.fileName.
        Bitmap png = BitmapFactory.decodeFile(new File(folder, FileNameHolder.fileName + ".png").getPath());
        for (int slot = 1; slot <= 5; slot++) {
            PointF c = AppRunner.cellCentre(canvas, FRAME, slot);
            // PNG coordinates start at the frame's top-left corner, so each cell centre is shifted
            // by frameRect.left and frameRect.top.
            assertEquals(COLORS[slot - 1], png.getPixel((int) (c.x - canvas.frameRect.left), (int) (c.y - canvas.frameRect.top)));
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() {
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("p1", COLORS[0]));
        // A flip creates the temp folder; its path is taken from the flipped copy.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        File temp = new File(canvas.getImages().get(0).getImagePath()).getParentFile();
        AppRunner.click(editor, R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Finishing keeps the temp folder; only destroy removes it.
        assertTrue(temp.isDirectory());
        AppRunner.destroy(editor);
        assertFalse(temp.exists());
    }

    /** Picks texture i from the texture strip; returns the texture's colour. */
    private int texture(int i) {
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, i);
        // The texture drawable is sampled at (48, 48) and compared with the border pixel.
        return BitmapFactory.decodeResource(editor.getResources(), ResourceApplication.imageIds[i]).getPixel(48, 48);
    }
}

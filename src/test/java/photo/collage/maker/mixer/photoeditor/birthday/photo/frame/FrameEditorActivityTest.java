/*
 * Drives the two-photo shapes editor the way a user does, with a fresh editor opened before each
 * test at the first shape, whose two cells sit side by side. Tests use AppRunner helpers for taps,
 * dialogs, pickers and pixel reads. They check the canvas model through getImages alongside drawn
 * pixels, toasts, stored preferences and saved files. The colours are pure red, blue and green, so
 * inverted colours and the colours expected on each side of a cell are easy to work out.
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
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The two-photo shapes editor, opened from the launcher with the first shape (two cells side by
 * side) and used as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorActivityTest {
    /**
     * First entry of PhotoEditorApp.shapeResIds, matching the position 0 passed to openEditor, so
     * the cell geometry the helpers use matches the opened editor.
     */
    private static final int FRAME = PhotoEditorApp.shapeResIds[0];
    private static final int RED = 0xffff0000, BLUE = 0xff0000ff, GREEN = 0xff00ff00;
    private static final int[] COLORS = {RED, BLUE};
    /**
     * Reassigned by open before every test, so no test sees another test's editor or canvas.
     */
    private Activity editor;
    private CustomFrameView canvas;

    @Before
    public void open() {
        editor = AppRunner.openEditor("Two-photo shapes", 0);
        canvas = AppRunner.canvas(editor);
    }

    @Test
    public void aPhotoGoesIntoEachCell() {
        // Read before any photo is added. The empty cell must show something other than RED, so
        // the later RED read proves the photo was placed.
        int icon = AppRunner.cellPixel(editor, FRAME, 1);
        AppRunner.addPhotos(editor, FRAME, COLORS, 2);
        AppRunner.screenshot(editor, "frame-editor");
        assertNotEquals(RED, icon);
        assertEquals(RED, AppRunner.cellPixel(editor, FRAME, 1));
        assertEquals(BLUE, AppRunner.cellPixel(editor, FRAME, 2));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void photoMenuCancelsOrReplaces() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 2);
        // Cancel must close the dialog and leave the photo unchanged.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(RED, AppRunner.cellPixel(editor, FRAME, 1));
        AppRunner.photoMenu(editor, FRAME, 1, R.id.replacephoto_id);
        // Replacing cell 1 must leave cell 2 and the image count untouched.
        AppRunner.pick(editor, AppRunner.photo("green", GREEN));
        assertEquals(GREEN, AppRunner.cellPixel(editor, FRAME, 1));
        assertEquals(BLUE, AppRunner.cellPixel(editor, FRAME, 2));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void photoMenuFlipsThroughTheTempFolder() throws Exception {
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("halves", RED, BLUE));
        // Probes 20 px left and right of the cell centre fall in the red and blue halves of the
        // photo.
        PointF c = AppRunner.cellCentre(canvas, FRAME, 1);
        assertEquals(RED, AppRunner.pixel(canvas, c.x - 20, c.y));
        // A flip that cannot be written must leave the left half red.
        AppRunner.flipUnwritable(editor, FRAME, 1);
        assertEquals(RED, AppRunner.pixel(canvas, c.x - 20, c.y));
        AppRunner.photoMenu(editor, FRAME, 1, R.id.flipphoto_id);
        Bitmap shown = AppRunner.draw(canvas);
        // After a flip the halves swap: blue on the left, red on the right.
        assertEquals(BLUE, shown.getPixel((int) c.x - 20, (int) c.y));
        assertEquals(RED, shown.getPixel((int) c.x + 20, (int) c.y));
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        // The flipped copy must be the only file in the temp folder.
        assertEquals(1, AppRunner.tempFolder().list().length);
    }

    @Test
    public void photoMenuFilters() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 2);
        AppRunner.photoMenu(editor, FRAME, 1, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // Inverting red 0xffff0000 gives 0xff00ffff. Cell 2 stays blue, so the filter touches only
        // the tapped photo.
        assertEquals(0xff00ffff, AppRunner.cellPixel(editor, FRAME, 1));
        assertEquals(BLUE, AppRunner.cellPixel(editor, FRAME, 2));
    }

    @Test
    public void aTappedStickerAsksToBeDeleted() {
        AppRunner.click(editor, R.id.stickerview);
        // A sticker placed from the grid adds one image flagged as a sticker; deleting it then
        // follows the no and yes answers.
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        assertEquals(1, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker());
        AppRunner.deleteMenu(editor, R.id.dial_no);
        assertEquals(1, canvas.getImages().size());
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(0, canvas.getImages().size());
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotos() {
        AppRunner.addPhotos(editor, FRAME, COLORS, 2);
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        // Strip entry 1 selects shapeResIds[1]. The photos must keep their order in the new cells,
        // and the panel must end up GONE.
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 1);
        int frame = PhotoEditorApp.shapeResIds[1];
        assertEquals(RED, AppRunner.cellPixel(editor, frame, 1));
        assertEquals(BLUE, AppRunner.cellPixel(editor, frame, 2));
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        AppRunner.assertMapsOntoTheFrame(editor, ((FrameEditorActivity) editor)::mapRectToCanvas);
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        // The texture's pixel at 48, 48 is what the border is expected to show.
        int texture = BitmapFactory.decodeResource(editor.getResources(), PhotoEditorApp.imageResIds[3]).getPixel(48, 48);
        assertEquals(texture, AppRunner.borderPixel(editor));
        // Entry 0 of the strip is a colour pick, not a texture.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(GREEN, AppRunner.borderPixel(editor));
    }

    @Test
    public void stickerTabsAndTextStickers() {
        AppRunner.click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        for (int tab : AppRunner.STICKER_TABS) {
            AppRunner.click(dialog, tab);
            for (int other : AppRunner.STICKER_TABS) {
                String icon = editor.getResources().getResourceEntryName(AppRunner.drawableId(dialog.findViewById(other)));
                // The icon's entry name is the assertion message, so a failure shows which icon is
                // wrong.
                assertEquals(icon, other == tab, icon.endsWith("_up"));
            }
            // On the extra tab the first grid entry must be extraStickers[0]; every other tab must
            // show emojiStickers[0] first.
            int set = tab == R.id.s_extra_id ? Constants.extraStickers[0] : Constants.emojiStickers[0];
            assertEquals(set, AppRunner.drawableId(AppRunner.gridEntry(grid, 0)));
        }
        // Tapping entry 2 adds one sticker, the text sticker adds a second, and the text sticker's
        // dialog must close after the tap.
        AppRunner.tapGridEntry(dialog, R.id.grid_sticker_id, 2);
        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas.getImages().size());
        assertFalse(AppRunner.dialog().isShowing());
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        AppRunner.click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        // With empty text, done only shows a toast.
        AppRunner.click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        text.setText("Hello");
        AppRunner.click(dialog, R.id.fontss_id);
        Typeface before = text.getTypeface();
        AppRunner.tapGridEntry(dialog, R.id.fontgridview_id, 3);
        assertNotEquals(before, text.getTypeface());
        AppRunner.click(dialog, R.id.colors_id);
        // Text colour entry 4 sets Constants.colors[4]; entry 0 leads to the picker.
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 4);
        assertEquals(Constants.colors[4], text.getCurrentTextColor());
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(GREEN, text.getCurrentTextColor());
        AppRunner.click(dialog, R.id.bg_color_id);
        SeekBar opacity = dialog.findViewById(R.id.seekbar_opcity_id);
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 5);
        opacity.setProgress(128);
        // Progress 128 gives alpha 0x80 over the RGB of entry 5. Background entry 0 clears to
        // transparent, and entry 1 leads to the picker.
        assertEquals(Constants.colors[5] & 0xffffff | 0x80000000, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 0);
        assertEquals(Color.TRANSPARENT, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(GREEN, AppRunner.backgroundColour(text));
        AppRunner.click(dialog, R.id.shadow_color_id);
        SeekBar shadow = dialog.findViewById(R.id.seekbar_shadow_id);
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 6);
        shadow.setProgress(64);
        // For the shadow, progress 64 gives alpha 0x40 over the RGB of entry 6.
        assertEquals(Constants.colors[6] & 0xffffff | 0x40000000, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(GREEN, text.getShadowColor());
        // Each align click moves to the next gravity in this order, compared in full including the
        // vertical TOP bits.
        int[] gravities = {Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP, Gravity.CENTER};
        for (int gravity : gravities) {
            AppRunner.click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity());
        }
        AppRunner.click(dialog, R.id.done_id);
        assertEquals(1, canvas.getImages().size());
        // The text sticker is deleted through the same yes answer as other stickers.
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(0, canvas.getImages().size());
    }

    @Test
    public void freehandDrawing() {
        AppRunner.click(editor, R.id.drawview);
        assertTrue(editor.findViewById(R.id.insert_drawview_id).isShown());
        AppRunner.click(editor, R.id.imageViewBrushSize);
        SeekBar size = editor.findViewById(R.id.seek_brush_size_nakami_id);
        size.setProgress(30);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        // A horizontal stroke at y 150. The point 200, 162 lies 12 px below that line, inside a
        // stroke drawn at size 30.
        AppRunner.drag(canvas, 100, 150, 300, 150);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 200, 162));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 200, 162));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 200, 162));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageAndOpensTheCreations() {
        int before = AppRunner.savedPngs().length;
        // With only cell 1 filled, the save is refused.
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("red", RED));
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRunner.savedPngs().length);
        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("blue", BLUE));
        AppRunner.click(editor, R.id.svaeview);
        assertEquals(before + 1, AppRunner.savedPngs().length);
        Bitmap collage = BitmapFactory.decodeFile(AppConfig.saveFolder + "/" + FileNameHolder.fileName + ".png");
        // The saved collage must be red at a quarter of its width and blue at three quarters, the
        // centres of the two side-by-side cells.
        assertEquals(RED, collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2));
        assertEquals(BLUE, collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2));
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndCloseRemovesTheTempFolder() {
        AppRunner.click(editor, R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        // Created here because no photo was flipped in this test, so the check proves that destroy
        // removes the folder rather than that it never existed.
        AppRunner.tempFolder().mkdirs();
        AppRunner.destroy(editor);
        assertFalse(AppRunner.tempFolder().exists());
    }
}

/*
 * Runs the second-style three-photo frame editor from the launcher list through Robolectric. It
 * checks each feature through pixel reads, the canvas item list, toasts, preferences and saved
 * files. open(photos) must run first in every test: it sets the editor and canvas fields and fills
 * the first photos cells with COLORS in order. The editor is held as a CollageFrameActivity so its
 * mapToCanvas can be passed to the frame-change check. Cells are numbered from 1, with slot n
 * showing COLORS[n - 1].
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The three-photo frames of the second style, run from the launcher as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageFrameActivityTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};
    private CollageFrameActivity editor;
    private CustomFrameView canvas;
    /**
     * First frame of CollageApp.frameIds; open() uses list entry 0 to match.
     */
    private final int frame = CollageApp.frameIds[0];

    /** Opens the first frame of the list and fills its first cells with photos of COLORS. */
    private void open(int photos) {
        // The cast requires the launcher entry to start a CollageFrameActivity, otherwise every
        // test fails here.
        editor = (CollageFrameActivity) AppRunner.openEditor("Three photos, second style", 0);
        canvas = AppRunner.canvas(editor);
        AppRunner.addPhotos(editor, frame, COLORS, photos);
    }

    @Test
    public void aPhotoFillsEachCell() {
        open(3);
        AppRunner.screenshot(editor, "collage-frame");
        for (int slot = 1; slot <= 3; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, frame, slot));
        }
    }

    @Test
    public void aTappedPhotoIsKeptReplacedOrFiltered() {
        open(3);
        // Cancel keeps red in cell 1.
        AppRunner.photoMenu(editor, frame, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(Color.RED, AppRunner.cellPixel(editor, frame, 1));
        AppRunner.photoMenu(editor, frame, 1, R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("yellow", Color.YELLOW));
        assertEquals(Color.YELLOW, AppRunner.cellPixel(editor, frame, 1));
        AppRunner.photoMenu(editor, frame, 1, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // Inverting yellow 0xffffff00 gives 0xff0000ff, which is blue; cell 2 keeps its green and
        // the list still holds three photos.
        assertEquals(Color.BLUE, AppRunner.cellPixel(editor, frame, 1));
        assertEquals(Color.GREEN, AppRunner.cellPixel(editor, frame, 2));
        assertEquals(3, canvas.getImages().size());
    }

    @Test
    public void flipMirrorsThePhotoThroughTheTempFolder() throws Exception {
        open(0);
        // A red left half and a blue right half make a mirror visible as a swap.
        AppRunner.addPhoto(editor, frame, 1, AppRunner.photo("halves", Color.RED, Color.BLUE));
        assertEquals(Color.RED, AppRunner.halvesShown(editor, frame, 1)[0]);
        // A flip set up by AppRunner.flipUnwritable leaves the halves in place.
        AppRunner.flipUnwritable(editor, frame, 1);
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, AppRunner.halvesShown(editor, frame, 1));
        AppRunner.photoMenu(editor, frame, 1, R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new int[]{Color.BLUE, Color.RED}, AppRunner.halvesShown(editor, frame, 1));
        // The flipped copy's path lies under the temp folder.
        assertTrue(canvas.getImages().get(0).getImagePath().startsWith(AppRunner.tempFolder().getPath()));
    }

    @Test
    public void aTappedStickerIsDeletedOnlyOnYes() {
        open(0);
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        // The same item must survive No, checked by its presence in the list.
        ImageItem sticker = canvas.getImages().get(0);
        AppRunner.deleteMenu(editor, R.id.dial_no);
        assertTrue(canvas.getImages().contains(sticker));
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertTrue(canvas.getImages().isEmpty());
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotos() {
        open(3);
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        // Strip entry 1 is frameIds[1]; the photos keep their cell order and the sticker stays at
        // the centre.
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 1);
        for (int slot = 1; slot <= 3; slot++) {
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, CollageApp.frameIds[1], slot));
        }
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        AppRunner.assertMapsOntoTheFrame(editor, editor::mapToCanvas);
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
    }

    @Test
    public void theFrameTakesATextureOrAPickedColour() {
        open(0);
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), CollageApp.imageIds[3]);
        // The border is sampled at 8/600 of the texture's width and half its height, so a 600 px
        // wide texture is read at x = 8 and a 1200 px one at x = 16.
        assertEquals(texture.getPixel(8 * texture.getWidth() / 600, texture.getHeight() / 2), AppRunner.borderPixel(editor));
        // Strip entry 0 opens the colour picker.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
    }

    @Test
    public void stickerTabsShowTheirSetsAndATappedStickerIsPlaced() {
        open(0);
        AppRunner.click(editor, R.id.stickerview);
        Dialog panel = AppRunner.dialog();
        GridView grid = panel.findViewById(R.id.grid_sticker_id);
        int[] tabs = AppRunner.STICKER_TABS;
        for (int i = 0; i < tabs.length; i++) {
            AppRunner.click(panel, tabs[i]);
            // Only the clicked tab shows its STICKER_TABS_UP drawable; every other tab shows
            // something else.
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, AppRunner.drawableId(panel.findViewById(tabs[j])) == AppRunner.STICKER_TABS_UP[j]);
            }
            if (i == 0) {
                // The first tab fills the grid with Constants.emojiStickers, and the last tab
                // leaves Constants.extraStickers, both read from the entry's imageid view.
                assertEquals(Constants.emojiStickers[0], AppRunner.drawableId(AppRunner.gridEntry(grid, 0).findViewById(R.id.imageid)));
            }
        }
        assertEquals(Constants.extraStickers[0], AppRunner.drawableId(AppRunner.gridEntry(grid, 0).findViewById(R.id.imageid)));
        AppRunner.tapGridEntry(panel, R.id.grid_sticker_id, 0);
        assertFalse(panel.isShowing());
        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker() && canvas.getImages().get(1).isSticker());
        // The text sticker added second is drawn on top at the frame centre, so the centre pixel
        // matches that drawable's middle.
        Bitmap text = BitmapFactory.decodeResource(editor.getResources(), Constants.textStickers[0]);
        assertEquals(text.getPixel(text.getWidth() / 2, text.getHeight() / 2),
                AppRunner.pixel(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY()));
    }

    @Test
    public void theTextDialogStylesTheTextAndAddsIt() {
        open(0);
        AppRunner.click(editor, R.id.textview);
        Dialog text = AppRunner.dialog();
        TextView input = text.findViewById(R.id.edtview_id);
        // Done without text only shows a toast and keeps the dialog open.
        AppRunner.click(text, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());
        input.setText("Hello");
        Typeface plain = input.getTypeface();
        AppRunner.click(text, R.id.fontss_id);
        AppRunner.tapGridEntry(text, R.id.fontgridview_id, 3);
        assertNotSame(plain, input.getTypeface());
        // Colour entry 0 opens the picker; entry 5 applies Constants.colors[5].
        AppRunner.click(text, R.id.colors_id);
        AppRunner.tapGridEntry(text, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, input.getCurrentTextColor());
        AppRunner.tapGridEntry(text, R.id.gridColor_id, 5);
        assertEquals(Constants.colors[5], input.getCurrentTextColor());
        AppRunner.click(text, R.id.bg_color_id);
        // Background entry 1 opens the picker and entry 0 clears to 0. Entry 4 with opacity 128
        // gives alpha 0x80 over that colour's RGB.
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.backgroundColour(input));
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 0);
        assertEquals(0, AppRunner.backgroundColour(input));
        AppRunner.tapGridEntry(text, R.id.gridBackColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, AppRunner.backgroundColour(input));
        AppRunner.click(text, R.id.shadow_color_id);
        // Shadow entries follow the same scheme: 1 opens the picker, and 4 with progress 128 gives
        // alpha 0x80.
        AppRunner.tapGridEntry(text, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, input.getShadowColor());
        AppRunner.tapGridEntry(text, R.id.gridshadowColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_shadow_id)).setProgress(128);
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, input.getShadowColor());
        // Each Align click moves to the next horizontal gravity, starting from left.
        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            AppRunner.click(text, R.id.align_id);
            assertEquals(gravity, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        AppRunner.click(text, R.id.done_id);
        assertFalse(text.isShowing());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandStrokesTakeTheBrushAndThePickedColour() {
        open(0);
        AppRunner.click(editor, R.id.drawview);
        AppRunner.click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(40);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The picked colour is stored under "color_1" as AppRunner.BRUSH_GREEN.
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        float x = canvas.frameRect.centerX(), y = canvas.frameRect.centerY();
        AppRunner.drag(canvas, x - 80, y, x + 80, y);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y + 15));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y + 15));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, x, y + 15));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageOnlyWithEveryCellFilled() {
        // Clears saved files so AppRunner.savedPngs counts only this save.
        FileUtils.deleteDirectory(AppConfig.saveFolder);
        open(2);
        // Cell 3 is still empty, so the save is refused and nothing is written.
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppRunner.savedPngs().length);
        AppRunner.addPhoto(editor, frame, 3, AppRunner.photo("p3", Color.BLUE));
        AppRunner.click(editor, R.id.svaeview);
        File[] saved = AppRunner.savedPngs();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // Every cell colour must be present somewhere in the saved PNG.
        for (int color : COLORS) {
            assertTrue(AppRunner.containsColour(png, color));
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        open(0);
        AppRunner.click(editor, R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        AppRunner.tempFolder().mkdirs();
        // A file placed in the temp folder makes destroy remove a folder that is not empty.
        new File(AppRunner.tempFolder(), "temp_1.png").createNewFile();
        AppRunner.destroy(editor);
        assertFalse(AppRunner.tempFolder().exists());
    }
}

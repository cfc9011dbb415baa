/*
 * End-to-end tests of the three-photo editor, opened through the launcher entry "Three photos" and
 * driven through AppRunner helpers that tap its views, dialogs and strips. They cover filling
 * cells, the photo menu (replace, filter, flip), stickers and text with deletion, switching
 * frames, textures and colours, text styling, freehand drawing, saving, and back handling with
 * temp-folder cleanup. Each test opens a new editor; assertions read pixels from the canvas or
 * from saved files.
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
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * EditorActivity, the three-photo editor, run from the launcher's "Three photos" list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {
    /**
     * The first frame in the strip; the cell loops below expect it to have three cells.
     */
    private static final int FRAME = CollageApp.frameIds[0];
    /**
     * Slot n gets COLORS[n - 1], so the loops compare slot numbers from 1 against indexes from 0.
     */
    private static final int[] COLORS = {0xffff0000, 0xff00ff00, 0xff0000ff};

    private static Activity open() {
        return AppRunner.openEditor("Three photos", 0);
    }

    /** A photo of its own colour in each cell. */
    private static Activity filled(Activity editor) {
        // Places all three colours, one per cell of FRAME.
        AppRunner.addPhotos(editor, FRAME, COLORS, 3);
        return editor;
    }

    @Test
    public void aPhotoFillsEachCell() {
        Activity editor = filled(open());
        for (int slot = 1; slot <= 3; slot++) {
            // Each cell shows its own colour, so no photo ends up in the wrong cell.
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, FRAME, slot));
        }
        AppRunner.screenshot(editor, "editor-three-photos");
    }

    @Test
    public void aTappedPhotoIsReplacedOrFilteredOrLeft() {
        Activity editor = filled(open());
        // Cancel closes the menu and leaves the photo as it was.
        AppRunner.photoMenu(editor, FRAME, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(COLORS[0], AppRunner.cellPixel(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 1, R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("yellow", Color.YELLOW));
        // The replacement takes the tapped cell only.
        assertEquals(Color.YELLOW, AppRunner.cellPixel(editor, FRAME, 1));

        AppRunner.photoMenu(editor, FRAME, 2, R.id.Filter_id);
        AppRunner.answerInvertFilter(editor);
        // Inverting green 0xff00ff00 gives 0xffff00ff, which is Color.MAGENTA.
        assertEquals(Color.MAGENTA, AppRunner.cellPixel(editor, FRAME, 2));
        // Replacing and filtering swap images in place, so the canvas still holds three.
        assertEquals(3, AppRunner.canvas(editor).getImages().size());
    }

    @Test
    public void aTappedPhotoIsMirroredThroughTheTempFolder() throws Exception {
        Activity editor = open();
        // A photo with a red half and a blue half makes a mirror visible as the halves swapping
        // places.
        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("halves", Color.RED, Color.BLUE));
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, AppRunner.halvesShown(editor, FRAME, 2));
        AppRunner.flipUnwritable(editor, FRAME, 2);
        // After flipUnwritable the halves stay as they were, which is what the assertion requires.
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, AppRunner.halvesShown(editor, FRAME, 2));

        AppRunner.photoMenu(editor, FRAME, 2, R.id.flipphoto_id);
        assertArrayEquals(new int[]{Color.BLUE, Color.RED}, AppRunner.halvesShown(editor, FRAME, 2));
        // The only photo is image 0; after the flip its path must lie in the temp folder.
        assertEquals(AppRunner.tempFolder(), new File(AppRunner.canvas(editor).getImages().get(0).getImagePath()).getParentFile());
    }

    @Test
    public void aStickerOrTextIsDeletedOnYesAndKeptOnNo() {
        Activity editor = filled(open());
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        AppRunner.click(editor, R.id.textview);
        ((TextView) AppRunner.dialog().findViewById(R.id.edtview_id)).setText("Hi");
        AppRunner.click(AppRunner.dialog(), R.id.done_id);
        // Three photos, one sticker and one text give five images.
        assertEquals(5, canvas.getImages().size());

        // The text lies on top of the sticker, both in the middle of the frame.
        AppRunner.deleteMenu(editor, R.id.dial_no);
        // No keeps both; then each Yes removes the topmost item, the text first and the sticker
        // next, which brings the count back to three.
        assertEquals(5, canvas.getImages().size());
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertEquals(3, canvas.getImages().size());
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotos() {
        Activity editor = filled(open());
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        View strip = editor.findViewById(R.id.insert_frame_id);
        assertTrue(strip.isShown());
        // The strip holds one entry per frame id, so entry 5 below stands for frameIds[5].
        assertEquals(CollageApp.frameIds.length, ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildCount());
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 5);
        assertFalse(strip.isShown());
        for (int slot = 1; slot <= 3; slot++) {
            // The new frame takes the photos in the same slot order.
            assertEquals(COLORS[slot - 1], AppRunner.cellPixel(editor, CollageApp.frameIds[5], slot));
        }
        // The sticker colour is still at the frame centre after the frame change.
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        // mapToCanvas is handed over as a method reference for the helper to check against the new
        // frame.
        AppRunner.assertMapsOntoTheFrame(editor, ((EditorActivity) editor)::mapToCanvas);
    }

    @Test
    public void theBackgroundTakesATextureOrAPickedColour() {
        Activity editor = open();
        AppRunner.click(editor, R.id.texureview);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        Bitmap image3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image3);
        // Entry 3 sets image3 as the background; its centre pixel is what the border shows.
        assertEquals(image3.getPixel(image3.getWidth() / 2, image3.getHeight() / 2), AppRunner.borderPixel(editor));

        // Entry 0 opens a colour picker instead of applying a texture.
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
        AppRunner.click(editor, R.id.imageView_DoneColor);
        // Done hides the texture panel.
        assertFalse(editor.findViewById(R.id.insert_texture_id).isShown());
    }

    @Test
    public void stickerTabsChangeTheSetAndTheirIconsAndATappedStickerIsPlaced() {
        Activity editor = open();
        AppRunner.click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        AppRunner.click(dialog, R.id.s_extra_id);
        // The selected tab switches to its "_up" icon, and the tab selected before goes back to
        // its plain icon.
        assertEquals(R.drawable.button_stickers_extra_up, AppRunner.drawableId(dialog.findViewById(R.id.s_extra_id)));
        // The grid's first entry shows the first sticker of the selected set.
        assertEquals(Constants.extraStickers[0], AppRunner.drawableId(AppRunner.gridEntry(grid, 0).findViewById(R.id.imageid)));
        AppRunner.click(dialog, R.id.s_love_id);
        assertEquals(R.drawable.button_stickers_love_up, AppRunner.drawableId(dialog.findViewById(R.id.s_love_id)));
        assertEquals(R.drawable.button_stickers_extra, AppRunner.drawableId(dialog.findViewById(R.id.s_extra_id)));
        AppRunner.click(dialog, R.id.s_emoji_id);
        assertEquals(Constants.emojiStickers[0], AppRunner.drawableId(AppRunner.gridEntry(grid, 0).findViewById(R.id.imageid)));
        AppRunner.tapGridEntry(dialog, R.id.grid_sticker_id, 2);
        // Tapping a sticker places it and closes the dialog.
        assertFalse(dialog.isShowing());

        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 1);
        CustomFrameView canvas = AppRunner.canvas(editor);
        // The emoji sticker and the text sticker give two images, both at the frame centre.
        assertEquals(2, canvas.getImages().size());
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), Constants.textStickers[1]);
        // The text sticker lies on top, so the centre pixel matches the centre of textStickers[1].
        assertEquals(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                AppRunner.pixel(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY()));
    }

    @Test
    public void theTextDialogStylesTheTextAndAddsIt() {
        Activity editor = open();
        AppRunner.click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        int[] c = Constants.colors;
        TextView text = dialog.findViewById(R.id.edtview_id);
        AppRunner.click(dialog, R.id.done_id);
        // Done with empty text shows this toast and adds nothing; the dialog stays open for the
        // text set next.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        text.setText("Hello");

        AppRunner.click(dialog, R.id.fontss_id);
        AppRunner.tapGridEntry(dialog, R.id.fontgridview_id, 3);
        // Font entry 3 gives the text a typeface.
        assertNotEquals(null, text.getTypeface());
        AppRunner.click(dialog, R.id.colors_id);
        // In the text-colour grid entry 0 opens the picker, while entry n from 1 on applies
        // Constants.colors[n], as entry 4 shows.
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 4);
        assertEquals(c[4], text.getCurrentTextColor());

        // Background and shadow: the picker, the bar's alpha, none (clear even after the bar), a swatch.
        AppRunner.click(dialog, R.id.bg_color_id);
        // In the background grid, entry 1 opens the picker and entry 0 means no background.
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        // The bar's progress of 128 becomes the alpha of the picked green.
        assertEquals(Color.argb(128, 0, 255, 0), AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 0);
        // No background stays fully transparent even after the opacity bar was moved.
        assertEquals(Color.TRANSPARENT, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 5);
        assertEquals(c[5], AppRunner.backgroundColour(text));

        AppRunner.click(dialog, R.id.shadow_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(100);
        // The shadow bar's progress of 100 becomes the alpha of the picked shadow colour.
        assertEquals(Color.argb(100, 0, 255, 0), text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 6);
        assertEquals(c[6], text.getShadowColor());

        // Each click on the align button moves the text to the next alignment in the cycle; four
        // clicks end back at LEFT.
        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT}) {
            AppRunner.click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        AppRunner.click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        // The finished text goes onto the canvas as a single image marked as a sticker.
        assertEquals(1, AppRunner.canvas(editor).getImages().size());
        assertTrue(AppRunner.canvas(editor).getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedo() {
        Activity editor = open();
        CustomFrameView canvas = AppRunner.canvas(editor);
        AppRunner.click(editor, R.id.drawview);
        AppRunner.click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(40);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The picked brush colour is stored in default preferences under "color_1".
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF frame = canvas.frameRect;
        float y = frame.top + 60;
        AppRunner.drag(canvas, frame.left + 60, y, frame.right - 60, y);
        // 15 px off the stroke's line: inside a 40 px brush only.
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, frame.centerX(), y + 15));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        // Undo removes the stroke, and the next step brings it back with redo.
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, frame.centerX(), y + 15));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, frame.centerX(), y + 15));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        // Done closes the drawing panel.
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageOnlyWithEveryCellFilled() {
        Activity editor = open();
        // Only slot 1 is filled, so the first save must be refused.
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("p1", COLORS[0]));
        File folder = new File(AppConfig.saveFolder);
        // The names present before saving, so the new file can be told apart below.
        List<String> old = Arrays.asList(folder.list());
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // A refused save writes no file.
        assertEquals(old.size(), folder.list().length);

        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("p2", COLORS[1]));
        AppRunner.addPhoto(editor, FRAME, 3, AppRunner.photo("p3", COLORS[2]));
        AppRunner.click(editor, R.id.svaeview);
        // Exactly one new PNG appears once all three cells are filled.
        File[] saved = folder.listFiles(file -> !old.contains(file.getName()) && file.getName().endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image has the size of the content drawn on the canvas.
        assertEquals(AppRunner.contentSize(AppRunner.draw(AppRunner.canvas(editor))), new Point(collage.getWidth(), collage.getHeight()));
        RectF frame = AppRunner.canvas(editor).frameRect;
        for (int slot = 1; slot <= 3; slot++) {
            PointF at = AppRunner.cellCentre(AppRunner.canvas(editor), FRAME, slot);
            // The saved image starts at frameRect's top-left corner, so each cell centre is
            // shifted by frame.left and frame.top.
            assertEquals(COLORS[slot - 1], collage.getPixel((int) (at.x - frame.left), (int) (at.y - frame.top)));
        }
        // After saving, the editor leads on to the creations list.
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        Activity editor = open();
        AppRunner.click(editor, R.id.drawview);
        // The first back only closes the open panel; the second one finishes the editor.
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        // mkdirs returns false when the folder already exists, so this also requires that no temp
        // folder was left behind.
        assertTrue(AppRunner.tempFolder().mkdirs() && new File(AppRunner.tempFolder(), "temp_1..png").createNewFile());
        AppRunner.destroy(editor);
        // Destroying the editor removes the temp folder together with the file inside it.
        assertFalse(AppRunner.tempFolder().exists());
    }
}

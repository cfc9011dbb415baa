package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * The creative shapes, run from the launcher as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoFrameEditorActivityTest {
    private static final int[] COLORS = {Color.RED, Color.GREEN};
    private PhotoFrameEditorActivity editor;
    private CustomFrameView canvas;
    private int frame = CollageApplication.shapeIds2[0];

    /** Opens the first creative shape and fills its first cells with photos of COLORS. */
    private void open(int photos) {
        editor = (PhotoFrameEditorActivity) AppRunner.open("Creative shapes");
        canvas = editor.findViewById(R.id.custom_frame_view_id);
        for (int slot = 1; slot <= photos; slot++) {
            AppRunner.addPhoto(editor, frame, slot, AppRunner.photo("p" + slot, COLORS[slot - 1]));
        }
    }

    private int pixel(float x, float y) {
        return AppRunner.draw(canvas).getPixel((int) x, (int) y);
    }

    private int cell(int slot) {
        PointF c = AppRunner.cellCentre(canvas, frame, slot);
        return pixel(c.x, c.y);
    }

    private void tapCell(int slot) {
        PointF c = AppRunner.cellCentre(canvas, frame, slot);
        AppRunner.tap(canvas, c.x, c.y);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRunner.idle();
    }

    /** Taps the entry at this position of a grid of the dialog. */
    private static void choose(Dialog dialog, int grid, int position) {
        GridView view = dialog.findViewById(grid);
        clickable(view.getAdapter().getView(position, null, view)).performClick();
        AppRunner.idle();
    }

    private static View clickable(View view) {
        for (int i = 0; !view.hasOnClickListeners() && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    /** Presses OK on the colour picker on screen, which opens at red. */
    private static void pickRed() {
        ((AlertDialog) AppRunner.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    /** The temp folder of the flipped photos, which the editor removes on close. */
    private static File temp() {
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aPhotoFillsEachCell() {
        open(2);
        AppRunner.screenshot(editor, "photo-frame-editor");
        for (int slot = 1; slot <= 2; slot++) {
            assertEquals(COLORS[slot - 1], cell(slot));
        }
    }

    @Test
    public void aTappedPhotoIsKeptReplacedOrFiltered() {
        open(2);
        tapCell(1);
        click(AppRunner.dialog(), R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(Color.RED, cell(1));
        tapCell(1);
        click(AppRunner.dialog(), R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("yellow", Color.YELLOW));
        assertEquals(Color.YELLOW, cell(1));
        tapCell(1);
        click(AppRunner.dialog(), R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.findViewById(R.id.filter_list), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        assertEquals(Color.BLUE, cell(1));
        assertEquals(Color.GREEN, cell(2));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void flipMirrorsThePhotoThroughTheTempFolder() throws Exception {
        open(0);
        File photo = AppRunner.photo("halves", Color.RED);
        Bitmap halves = BitmapFactory.decodeFile(photo.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(halves).drawRect(160, 0, 320, 240, blue);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.addPhoto(editor, frame, 1, photo);
        RectF box = new RectF();
        canvas.getImages().get(0).getMatrix().computeBounds(box, true);
        float y = AppRunner.cellCentre(canvas, frame, 1).y;
        assertEquals(Color.RED, pixel(box.centerX() - 10, y));
        tapCell(1);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(Color.BLUE, pixel(box.centerX() - 10, y));
        assertEquals(Color.RED, pixel(box.centerX() + 10, y));
        assertTrue(canvas.getImages().get(0).getImagePath().startsWith(temp().getPath()));
    }

    @Test
    public void aTappedStickerIsDeletedOnlyOnYes() {
        open(2);
        click(R.id.stickerview);
        choose(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        ImageItem sticker = canvas.getImages().get(2);
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        click(AppRunner.dialog(), R.id.dial_no);
        assertTrue(canvas.getImages().contains(sticker));
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        click(AppRunner.dialog(), R.id.dial_yes);
        assertFalse(canvas.getImages().contains(sticker));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void anotherShapeFromTheStripTakesThePhotos() {
        open(2);
        click(R.id.frame_view);
        // The strip lists shapeIds2 to shapeIds6 in turn: child 10 is the first three-cell shape.
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(10).performClick();
        AppRunner.idle();
        frame = CollageApplication.shapeIds3[0];
        for (int slot = 1; slot <= 2; slot++) {
            assertEquals(COLORS[slot - 1], cell(slot));
        }
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
    }

    @Test
    public void theFrameTakesATextureOrAPickedColour() {
        open(0);
        click(R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        textures.getChildAt(3).performClick();
        AppRunner.idle();
        float x = canvas.frameRect.left + 8 * canvas.frameRect.width() / 600, y = canvas.frameRect.centerY();
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), CollageApp.imageIds[3]);
        assertEquals(texture.getPixel(8 * texture.getWidth() / 600, texture.getHeight() / 2), pixel(x, y));
        textures.getChildAt(0).performClick();
        pickRed();
        assertEquals(Color.RED, pixel(x, y));
    }

    @Test
    public void stickerTabsShowTheirSetsAndATappedStickerIsPlaced() {
        open(0);
        click(R.id.stickerview);
        Dialog panel = AppRunner.dialog();
        GridView grid = panel.findViewById(R.id.grid_sticker_id);
        int[] tabs = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id, R.id.s_food_id,
                R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id, R.id.s_extra_id};
        int[] up = {R.drawable.button_stickers_emoji_up, R.drawable.button_stickers_text_up,
                R.drawable.button_stickers_love_up, R.drawable.button_stickers_emoticons_up,
                R.drawable.button_stickers_food_up, R.drawable.button_stickers_flower_up,
                R.drawable.button_stickers_hand_up, R.drawable.button_stickers_comic_up,
                R.drawable.button_stickers_vector_up, R.drawable.button_stickers_flag_up,
                R.drawable.button_stickers_extra_up};
        for (int i = 0; i < tabs.length; i++) {
            click(panel, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                assertEquals(i == j, resId(panel.findViewById(tabs[j])) == up[j]);
            }
            if (i == 0) {
                assertEquals(Constants.emojiStickers[0], resId(grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageid)));
            }
        }
        assertEquals(Constants.extraStickers[0], resId(grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageid)));
        choose(panel, R.id.grid_sticker_id, 0);
        assertFalse(panel.isShowing());
        click(R.id.stickertextview);
        choose(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker() && canvas.getImages().get(1).isSticker());
        Bitmap text = BitmapFactory.decodeResource(editor.getResources(), Constants.textStickers[0]);
        assertEquals(text.getPixel(text.getWidth() / 2, text.getHeight() / 2),
                pixel(canvas.frameRect.centerX(), canvas.frameRect.centerY()));
    }

    @Test
    public void theTextDialogStylesTheTextAndAddsIt() {
        open(0);
        click(R.id.textview);
        Dialog text = AppRunner.dialog();
        TextView input = text.findViewById(R.id.edtview_id);
        click(text, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(text.isShowing());
        input.setText("Hello");
        Typeface plain = input.getTypeface();
        click(text, R.id.fontss_id);
        choose(text, R.id.fontgridview_id, 3);
        assertNotSame(plain, input.getTypeface());
        click(text, R.id.colors_id);
        choose(text, R.id.gridColor_id, 0);
        pickRed();
        assertEquals(Color.RED, input.getCurrentTextColor());
        choose(text, R.id.gridColor_id, 5);
        assertEquals(Constants.colors[5], input.getCurrentTextColor());
        click(text, R.id.bg_color_id);
        choose(text, R.id.gridBackColor_id, 1);
        pickRed();
        assertEquals(Color.RED, ((ColorDrawable) input.getBackground()).getColor());
        choose(text, R.id.gridBackColor_id, 0);
        assertEquals(0, ((ColorDrawable) input.getBackground()).getColor());
        choose(text, R.id.gridBackColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, ((ColorDrawable) input.getBackground()).getColor());
        click(text, R.id.shadow_color_id);
        choose(text, R.id.gridshadowColor_id, 1);
        pickRed();
        assertEquals(Color.RED, input.getShadowColor());
        choose(text, R.id.gridshadowColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_shadow_id)).setProgress(128);
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, input.getShadowColor());
        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            click(text, R.id.align_id);
            assertEquals(gravity, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        click(text, R.id.done_id);
        assertFalse(text.isShowing());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandStrokesTakeTheBrushAndThePickedColour() {
        open(0);
        click(R.id.drawview);
        click(R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(40);
        click(R.id.imageViewColorbtn);
        pickRed();
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        float x = canvas.frameRect.centerX(), y = canvas.frameRect.centerY();
        AppRunner.drag(canvas, x - 80, y, x + 80, y);
        assertEquals(Color.RED, pixel(x, y + 15));
        click(R.id.imageViewUndoClick);
        assertNotEquals(Color.RED, pixel(x, y + 15));
        click(R.id.imageViewRedoClick);
        assertEquals(Color.RED, pixel(x, y + 15));
        click(R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageOnlyWithEveryCellFilled() {
        FileUtils.deleteDirectory(AppConfig.saveFolder);
        open(1);
        File folder = new File(AppConfig.saveFolder);
        click(R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, folder.listFiles((dir, name) -> name.endsWith(".png")).length);
        AppRunner.addPhoto(editor, frame, 2, AppRunner.photo("p2", Color.GREEN));
        click(R.id.svaeview);
        File[] saved = folder.listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        for (int color : COLORS) {
            boolean found = false;
            for (int y = 0; y < png.getHeight() && !found; y += 4) {
                for (int x = 0; x < png.getWidth() && !found; x += 4) {
                    found = png.getPixel(x, y) == color;
                }
            }
            assertTrue(found);
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        open(0);
        click(R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        temp().mkdirs();
        new File(temp(), "temp_1.png").createNewFile();
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(editor);
        assertFalse(temp().exists());
    }
}

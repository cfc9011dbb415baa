package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * The five-photo editor, opened from the launcher's "Five photos" list and used through its views.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    private static final int FRAME = ResourceApplication.fiveImageIds[0];
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA};
    private Activity editor;
    private CustomFrameView canvas;

    @Before
    public void open() {
        editor = AppRunner.openEditor("Five photos", 0);
        canvas = editor.findViewById(R.id.custom_frame_view_id);
    }

    @Test
    public void eachCellShowsItsPhoto() {
        fill(5);
        AppRunner.screenshot(editor, "ceditor");
        for (int slot = 1; slot <= 5; slot++) {
            assertEquals(COLORS[slot - 1], cell(FRAME, slot));
        }
    }

    @Test
    public void photoDialogFlipsFiltersReplacesAndCancels() throws Exception {
        File photo = AppRunner.photo("halves", 0);
        Bitmap halves = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        for (int x = 160; x < 320; x++) {
            for (int y = 0; y < 240; y++) {
                halves.setPixel(x, y, Color.BLUE);
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.addPhoto(editor, FRAME, 1, photo);

        photoDialog(R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        int before = cell(FRAME, 1);
        photoDialog(R.id.flipphoto_id);
        int flipped = cell(FRAME, 1);
        assertEquals(before == Color.RED ? Color.BLUE : Color.RED, flipped);
        assertTrue(new File(canvas.getImages().get(0).getImagePath()).getName().startsWith("temp_"));
        photoDialog(R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.getWindow().getDecorView(), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        assertEquals(0xffffffff - (flipped & 0xffffff), cell(FRAME, 1));
        photoDialog(R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("green", Color.GREEN));
        assertEquals(Color.GREEN, cell(FRAME, 1));
        assertEquals(1, canvas.getImages().size());
    }

    @Test
    public void stickerIsKeptOnNoAndDeletedOnYes() {
        click(R.id.stickerview);
        tapCell(AppRunner.dialog().findViewById(R.id.grid_sticker_id), 0);
        for (int answer : new int[]{R.id.dial_no, R.id.dial_yes}) {
            assertEquals(1, canvas.getImages().size());
            AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
            AppRunner.dialog().findViewById(answer).performClick();
        }
        assertTrue(canvas.getImages().isEmpty());
    }

    @Test
    public void newFrameFromTheStripTakesThePhotosAndThePickedTexture() {
        fill(2);
        int texture = texture(2);
        click(R.id.frame_view);
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(1).performClick();
        int next = ResourceApplication.fiveImageIds[1];
        assertEquals(COLORS[0], cell(next, 1));
        assertEquals(COLORS[1], cell(next, 2));
        assertEquals(texture, border());
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        assertEquals(texture(3), border());
        click(R.id.texureview);
        ((ViewGroup) editor.findViewById(R.id.Texture_id)).getChildAt(0).performClick();
        pickGreen();
        assertEquals(Color.GREEN, border());
    }

    @Test
    public void stickerTabsChangeIconsAndSetsAndATappedStickerIsPlaced() {
        click(R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        int[] tabs = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id, R.id.s_food_id,
                R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id, R.id.s_extra_id};
        int[] up = {R.drawable.button_stickers_emoji_up, R.drawable.button_stickers_text_up,
                R.drawable.button_stickers_love_up, R.drawable.button_stickers_emoticons_up,
                R.drawable.button_stickers_food_up, R.drawable.button_stickers_flower_up,
                R.drawable.button_stickers_hand_up, R.drawable.button_stickers_comic_up,
                R.drawable.button_stickers_vector_up, R.drawable.button_stickers_flag_up,
                R.drawable.button_stickers_extra_up};
        for (int i = 0; i < tabs.length; i++) {
            dialog.findViewById(tabs[i]).performClick();
            assertEquals(up[i], icon(dialog.findViewById(tabs[i])));
            if (i == 0) {
                assertEquals(Constants.emojiStickers[1], icon(cellOf(grid, 1)));
            }
        }
        assertEquals(Constants.extraStickers[1], icon(cellOf(grid, 1)));
        assertNotEquals(up[0], icon(dialog.findViewById(tabs[0])));
        tapCell(grid, 1);
        assertFalse(dialog.isShowing());
        click(R.id.stickertextview);
        tapCell(AppRunner.dialog().findViewById(R.id.gridView_stickers), 0);
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        click(R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        dialog.findViewById(R.id.done_id).performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        text.setText("Hi");

        dialog.findViewById(R.id.fontss_id).performClick();
        Typeface plain = text.getTypeface();
        cellOf(dialog.findViewById(R.id.fontgridview_id), 3).findViewById(R.id.text_id).performClick();
        assertNotEquals(plain, text.getTypeface());
        dialog.findViewById(R.id.colors_id).performClick();
        tapColour(dialog.findViewById(R.id.gridColor_id), 0);
        pickGreen();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        tapColour(dialog.findViewById(R.id.gridColor_id), 4);
        assertEquals(Constants.colors[4], text.getCurrentTextColor());

        dialog.findViewById(R.id.bg_color_id).performClick();
        tapColour(dialog.findViewById(R.id.gridBackColor_id), 4);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        assertEquals(Constants.colors[4] & 0xffffff | 0x80000000, background(text));
        tapColour(dialog.findViewById(R.id.gridBackColor_id), 0);
        assertEquals(Color.TRANSPARENT, background(text));
        tapColour(dialog.findViewById(R.id.gridBackColor_id), 1);
        pickGreen();
        assertEquals(Color.GREEN, background(text));

        dialog.findViewById(R.id.shadow_color_id).performClick();
        tapColour(dialog.findViewById(R.id.gridshadowColor_id), 5);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(100);
        assertEquals(Constants.colors[5] & 0xffffff | 0x64000000, text.getShadowColor());
        tapColour(dialog.findViewById(R.id.gridshadowColor_id), 1);
        pickGreen();
        assertEquals(Color.GREEN, text.getShadowColor());

        for (int gravity : new int[]{Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP, Gravity.CENTER}) {
            dialog.findViewById(R.id.align_id).performClick();
            assertEquals(gravity, text.getGravity());
        }
        dialog.findViewById(R.id.done_id).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedoAndDone() {
        click(R.id.drawview);
        click(R.id.imageViewBrushSize);
        SeekBar size = editor.findViewById(R.id.seek_brush_size_nakami_id);
        assertTrue(size.isShown());
        size.setProgress(30);
        click(R.id.imageViewColorbtn);
        pickGreen();
        // The brush's default red turned to green on the hue bar.
        int green = 0xff19f319;
        assertEquals(green, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        float y = canvas.frameRect.centerY(), x = canvas.frameRect.left + 40;
        AppRunner.drag(canvas, x, y, x + 100, y);
        assertEquals(green, AppRunner.draw(canvas).getPixel((int) x + 50, (int) y + 12));
        click(R.id.imageViewUndoClick);
        assertNotEquals(green, AppRunner.draw(canvas).getPixel((int) x + 50, (int) y));
        click(R.id.imageViewRedoClick);
        assertEquals(green, AppRunner.draw(canvas).getPixel((int) x + 50, (int) y));
        click(R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
        AppRunner.drag(canvas, x, y + 60, x + 100, y + 60);
        assertNotEquals(green, AppRunner.draw(canvas).getPixel((int) x + 50, (int) y + 60));
    }

    @Test
    public void saveNeedsEveryCellThenWritesTheCollageAndOpensCreations() {
        fill(4);
        File folder = new File(AppConfig.saveFolder);
        int files = folder.list().length;
        click(R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(files, folder.list().length);
        AppRunner.addPhoto(editor, FRAME, 5, AppRunner.photo("p5", COLORS[4]));
        click(R.id.svaeview);
        AppRunner.idle();
        Bitmap png = BitmapFactory.decodeFile(new File(folder, FileNameHolder.fileName + ".png").getPath());
        for (int slot = 1; slot <= 5; slot++) {
            PointF c = AppRunner.cellCentre(canvas, FRAME, slot);
            assertEquals(COLORS[slot - 1], png.getPixel((int) (c.x - canvas.frameRect.left), (int) (c.y - canvas.frameRect.top)));
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() {
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("p1", COLORS[0]));
        photoDialog(R.id.flipphoto_id);
        File temp = new File(canvas.getImages().get(0).getImagePath()).getParentFile();
        click(R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertTrue(temp.isDirectory());
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(editor);
        assertFalse(temp.exists());
    }

    private void fill(int photos) {
        for (int slot = 1; slot <= photos; slot++) {
            AppRunner.addPhoto(editor, FRAME, slot, AppRunner.photo("p" + slot, COLORS[slot - 1]));
        }
    }

    private int cell(int frame, int slot) {
        PointF c = AppRunner.cellCentre(canvas, frame, slot);
        return AppRunner.draw(canvas).getPixel((int) c.x, (int) c.y);
    }

    /** A pixel of the frame's band, where the texture shows. */
    private int border() {
        return AppRunner.draw(canvas).getPixel((int) canvas.frameRect.left + 3, (int) canvas.frameRect.centerY());
    }

    /** Picks texture i from the texture strip; returns the texture's colour. */
    private int texture(int i) {
        click(R.id.texureview);
        ((ViewGroup) editor.findViewById(R.id.Texture_id)).getChildAt(i).performClick();
        return BitmapFactory.decodeResource(editor.getResources(), ResourceApplication.imageIds[i]).getPixel(48, 48);
    }

    private void photoDialog(int entry) {
        AppRunner.tap(canvas, AppRunner.cellCentre(canvas, FRAME, 1).x, AppRunner.cellCentre(canvas, FRAME, 1).y);
        AppRunner.dialog().findViewById(entry).performClick();
        AppRunner.idle();
    }

    /** Drags the colour picker's hue bar to green (a third of the way up) and presses OK. */
    private static void pickGreen() {
        AlertDialog picker = (AlertDialog) AppRunner.dialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        AppRunner.idle();
        long now = SystemClock.uptimeMillis();
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() * 2 / 3f, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    private static View cellOf(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void tapCell(GridView grid, int position) {
        cellOf(grid, position).findViewById(R.id.imageid).performClick();
    }

    /** The colour grids give each swatch its colour as id. */
    private static void tapColour(GridView grid, int position) {
        cellOf(grid, position).findViewById(Constants.colors[position]).performClick();
    }

    private static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static int background(TextView text) {
        return ((ColorDrawable) text.getBackground()).getColor();
    }
}

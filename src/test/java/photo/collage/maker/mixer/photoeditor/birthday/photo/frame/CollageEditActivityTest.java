package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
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
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The four-photo editor as a user runs it: from the launcher's "Four photos, second style" list.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageEditActivityTest {
    private static final String ENTRY = "Four photos, second style";
    private static final int POSITION = 2;
    private static final int FRAME = FrameApplication.frameResIds[POSITION];
    private static final int[] COLORS = {0xffcc2222, 0xff22aa22, 0xff2222cc, 0xffddbb00};
    private static final int RED = 0xffff0000;

    private static CustomFrameView canvas(Activity editor) {
        return editor.findViewById(R.id.custom_frame_view_id);
    }

    private static Activity editorWith(int photos) {
        Activity editor = AppRunner.openEditor(ENTRY, POSITION);
        for (int slot = 1; slot <= photos; slot++) {
            AppRunner.addPhoto(editor, FRAME, slot, AppRunner.photo("p" + slot, COLORS[slot - 1]));
        }
        return editor;
    }

    private static int pixel(Activity editor, int frame, int slot) {
        PointF c = AppRunner.cellCentre(canvas(editor), frame, slot);
        return AppRunner.draw(canvas(editor)).getPixel((int) c.x, (int) c.y);
    }

    private static void tapCentre(Activity editor) {
        RectF frame = canvas(editor).frameRect;
        AppRunner.tap(canvas(editor), frame.centerX(), frame.centerY());
    }

    private static void click(Object root, int id) {
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        view.performClick();
        AppRunner.idle();
    }

    /** Taps cell i of the dialog's grid. */
    private static void cell(Dialog dialog, int gridId, int i) {
        GridView grid = dialog.findViewById(gridId);
        grid.getAdapter().getView(i, null, grid).performClick();
        AppRunner.idle();
    }

    /** Presses OK in the colour picker on screen; it starts at red. */
    private static void pickerOk() {
        ((AlertDialog) AppRunner.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    /** The temp folder of this test's external storage (AppConfig keeps the first test's). */
    private static File temp() {
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void addsAPhotoToEachCell() {
        Activity editor = editorWith(4);
        assertEquals(4, canvas(editor).getImages().size());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], pixel(editor, FRAME, slot));
        }
        AppRunner.screenshot(editor, "cedit");
    }

    /** A photo whose left half is red and right half green. */
    private static File halves() throws Exception {
        File file = AppRunner.photo("halves", RED);
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(bitmap.getWidth() / 2, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The pixels just left and right of the middle of the photo's cell bounds. */
    private static int[] halvesShown(Activity editor) {
        RectF box = new RectF();
        canvas(editor).getImages().get(0).getMatrix().computeBounds(box, true);
        Bitmap shot = AppRunner.draw(canvas(editor));
        return new int[]{shot.getPixel((int) box.centerX() - 6, (int) box.centerY()),
                shot.getPixel((int) box.centerX() + 6, (int) box.centerY())};
    }

    @Test
    public void tappedPhotoIsReplacedFlippedFilteredOrLeft() throws Exception {
        Activity editor = editorWith(1);
        PointF c = AppRunner.cellCentre(canvas(editor), FRAME, 1);
        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.replacephoto_id);
        AppRunner.pick(editor, halves());
        assertEquals(1, canvas(editor).getImages().size());
        assertArrayEquals(new int[]{RED, Color.GREEN}, halvesShown(editor));

        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(temp(), new File(canvas(editor).getImages().get(0).getImagePath()).getParentFile());
        assertArrayEquals(new int[]{Color.GREEN, RED}, halvesShown(editor));

        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.getWindow().getDecorView(), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        assertArrayEquals(new int[]{0xffff00ff, 0xff00ffff}, halvesShown(editor));
        Bitmap shot = AppRunner.draw(canvas(editor));

        AppRunner.tap(canvas(editor), c.x, c.y);
        Dialog dialog = AppRunner.dialog();
        click(dialog, R.id.cancel_id);
        assertFalse(dialog.isShowing());
        assertTrue(shot.sameAs(AppRunner.draw(canvas(editor))));
    }

    @Test
    public void tappedStickerOrTextIsDeletedOnYesOnly() {
        Activity editor = editorWith(0);
        click(editor, R.id.stickerview);
        cell(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        tapCentre(editor);
        click(AppRunner.dialog(), R.id.dial_no);
        assertEquals(1, canvas(editor).getImages().size());
        tapCentre(editor);
        click(AppRunner.dialog(), R.id.dial_yes);
        assertEquals(0, canvas(editor).getImages().size());

        click(editor, R.id.textview);
        ((TextView) AppRunner.dialog().findViewById(R.id.edtview_id)).setText("Hello");
        click(AppRunner.dialog(), R.id.done_id);
        tapCentre(editor);
        click(AppRunner.dialog(), R.id.dial_yes);
        assertEquals(0, canvas(editor).getImages().size());
    }

    @Test
    public void photosMoveIntoTheCellsOfTheFramePickedFromTheStrip() {
        Activity editor = editorWith(4);
        click(editor, R.id.frame_view);
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(7).performClick();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], pixel(editor, FrameApplication.frameResIds[7], slot));
        }
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        Activity editor = editorWith(0);
        click(editor, R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        RectF frame = canvas(editor).frameRect;
        textures.getChildAt(3).performClick();
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image3);
        assertEquals(texture.getPixel(10, 10), AppRunner.draw(canvas(editor)).getPixel((int) frame.left + 3, (int) frame.centerY()));
        textures.getChildAt(0).performClick();
        pickerOk();
        assertEquals(RED, AppRunner.draw(canvas(editor)).getPixel((int) frame.left + 3, (int) frame.centerY()));
        click(editor, R.id.imageView_DoneColor);
        assertFalse(editor.findViewById(R.id.insert_texture_id).isShown());
    }

    @Test
    public void stickerTabsChangeTheirIconsAndSetsAndATappedStickerIsPlaced() {
        Activity editor = editorWith(0);
        click(editor, R.id.stickerview);
        Dialog stickers = AppRunner.dialog();
        ViewGroup tabs = (ViewGroup) stickers.findViewById(R.id.s_emoji_id).getParent();
        assertEquals(11, tabs.getChildCount());
        for (int t = 0; t < 11; t++) {
            tabs.getChildAt(t).performClick();
            for (int o = 0; o < 11; o++) {
                String icon = editor.getResources().getResourceEntryName(resId((ImageView) tabs.getChildAt(o)));
                assertEquals(icon, o == t, icon.endsWith("_up"));
            }
        }
        GridView grid = stickers.findViewById(R.id.grid_sticker_id);
        assertEquals(R.drawable.sticker_extra1, resId((ImageView) grid.getAdapter().getView(0, null, grid)));
        click(stickers, R.id.s_emoji_id);
        assertEquals(R.drawable.sticker_emoji1, resId((ImageView) grid.getAdapter().getView(0, null, grid)));
        cell(stickers, R.id.grid_sticker_id, 1);
        assertFalse(stickers.isShowing());
        assertTrue(canvas(editor).getImages().get(0).isSticker());
        RectF frame = canvas(editor).frameRect;
        int centre = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_emoji2).getPixel(64, 64);
        assertEquals(centre, AppRunner.draw(canvas(editor)).getPixel((int) frame.centerX(), (int) frame.centerY()));

        click(editor, R.id.stickertextview);
        cell(AppRunner.dialog(), R.id.gridView_stickers, 2);
        assertEquals(2, canvas(editor).getImages().size());
        centre = BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_text3).getPixel(64, 64);
        assertEquals(centre, AppRunner.draw(canvas(editor)).getPixel((int) frame.centerX(), (int) frame.centerY()));
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        Activity editor = editorWith(0);
        click(editor, R.id.textview);
        Dialog text = AppRunner.dialog();
        TextView preview = text.findViewById(R.id.edtview_id);
        click(text, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas(editor).getImages().size());
        preview.setText("Hello");

        click(text, R.id.fontss_id);
        Typeface before = preview.getTypeface();
        cell(text, R.id.fontgridview_id, 5);
        assertNotSame(before, preview.getTypeface());

        click(text, R.id.colors_id);
        cell(text, R.id.gridColor_id, 0);
        pickerOk();
        assertEquals(RED, preview.getCurrentTextColor());
        cell(text, R.id.gridColor_id, 9);
        assertEquals(Constants.colors[9], preview.getCurrentTextColor());

        click(text, R.id.bg_color_id);
        cell(text, R.id.gridBackColor_id, 1);
        pickerOk();
        assertEquals(RED, ((ColorDrawable) preview.getBackground()).getColor());
        cell(text, R.id.gridBackColor_id, 7);
        ((SeekBar) text.findViewById(R.id.seekbar_opcity_id)).setProgress(100);
        assertEquals((Constants.colors[7] & 0xffffff) | 100 << 24, ((ColorDrawable) preview.getBackground()).getColor());
        cell(text, R.id.gridBackColor_id, 0);
        assertEquals(0, ((ColorDrawable) preview.getBackground()).getColor());

        click(text, R.id.shadow_color_id);
        cell(text, R.id.gridshadowColor_id, 4);
        ((SeekBar) text.findViewById(R.id.seekbar_shadow_id)).setProgress(80);
        assertEquals((Constants.colors[4] & 0xffffff) | 80 << 24, preview.getShadowColor());
        cell(text, R.id.gridshadowColor_id, 0);
        assertEquals(0, preview.getShadowColor());
        cell(text, R.id.gridshadowColor_id, 1);
        pickerOk();
        assertEquals(RED, preview.getShadowColor());

        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int gravity : gravities) {
            click(text, R.id.align_id);
            assertEquals(gravity, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }

        click(text, R.id.done_id);
        assertFalse(text.isShowing());
        assertEquals(1, canvas(editor).getImages().size());
        assertTrue(canvas(editor).getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedo() {
        Activity editor = editorWith(0);
        click(editor, R.id.drawview);
        assertTrue(editor.findViewById(R.id.insert_drawview_id).isShown());
        click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        click(editor, R.id.imageViewColorbtn);
        pickerOk();
        assertEquals(RED, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF frame = canvas(editor).frameRect;
        float y = frame.centerY();
        AppRunner.drag(canvas(editor), frame.left + 40, y, frame.right - 40, y);
        int x = (int) frame.centerX();
        Bitmap shot = AppRunner.draw(canvas(editor));
        int thick = 0;
        for (int row = (int) y - 40; row < y + 40; row++) {
            thick += shot.getPixel(x, row) == RED ? 1 : 0;
        }
        assertEquals(30, thick, 2);
        click(editor, R.id.imageViewUndoClick);
        assertNotEquals(RED, AppRunner.draw(canvas(editor)).getPixel(x, (int) y));
        click(editor, R.id.imageViewRedoClick);
        assertEquals(RED, AppRunner.draw(canvas(editor)).getPixel(x, (int) y));
        click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveNeedsEveryCellThenWritesThePngAndOpensCreations() {
        FileUtils.deleteDirectory(AppConfig.saveFolder);
        Activity editor = editorWith(3);
        click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(AppConfig.saveFolder).listFiles(f -> f.isFile()).length);

        AppRunner.addPhoto(editor, FRAME, 4, AppRunner.photo("p4", COLORS[3]));
        click(editor, R.id.svaeview);
        File[] saved = new File(AppConfig.saveFolder).listFiles(f -> f.getName().endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        int[] pixels = new int[png.getWidth() * png.getHeight()];
        png.getPixels(pixels, 0, png.getWidth(), 0, 0, png.getWidth(), png.getHeight());
        for (int color : COLORS) {
            assertTrue(Integer.toHexString(color), IntStream.of(pixels).anyMatch(p -> p == color));
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        Activity list = AppRunner.open(ENTRY);
        GridView grid = list.findViewById(R.id.frame_grid);
        grid.performItemClick(null, POSITION, POSITION);
        ActivityController<CollageEditActivity> controller = Robolectric.buildActivity(
                CollageEditActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        Activity editor = controller.get();
        click(editor, R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        temp().mkdirs();
        assertTrue(new File(temp(), "temp_1..png").createNewFile());
        controller.pause().stop().destroy();
        assertFalse(temp().exists());
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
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
    private static final int[] COLORS = {0xffff0000, 0xff00ff00, 0xff0000ff};

    /** The temp folder of this run; AppConfig's paths stay those of the first test run. */
    private static File temp() {
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    private static Activity open() {
        return AppRunner.openEditor("Three photos", 0);
    }

    private static int frame(Activity editor) {
        return editor.getIntent().getIntExtra("COLLAGE", 0);
    }

    private static CustomFrameView canvas(Activity editor) {
        return editor.findViewById(R.id.custom_frame_view_id);
    }

    private static int items(Activity editor) {
        return canvas(editor).getImages().size();
    }

    /** A photo of its own colour in each cell. */
    private static Activity filled(Activity editor) {
        for (int slot = 1; slot <= 3; slot++) {
            AppRunner.addPhoto(editor, frame(editor), slot, AppRunner.photo("p" + slot, COLORS[slot - 1]));
        }
        return editor;
    }

    private static int pixel(Activity editor, float x, float y) {
        return AppRunner.draw(canvas(editor)).getPixel((int) x, (int) y);
    }

    private static PointF centre(Activity editor, int slot) {
        return AppRunner.cellCentre(canvas(editor), frame(editor), slot);
    }

    private static int cell(Activity editor, int slot) {
        return pixel(editor, centre(editor, slot).x, centre(editor, slot).y);
    }

    private static void tap(Activity editor, PointF at) {
        AppRunner.tap(canvas(editor), at.x, at.y);
    }

    private static void click(View view) {
        view.performClick();
        AppRunner.idle();
    }

    private static void click(Activity editor, int id) {
        click(editor.findViewById(id));
    }

    private static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** The view viewId of the cell at this position of a dialog's grid. */
    private static View grid(Dialog dialog, int gridId, int position, int viewId) {
        GridView grid = dialog.findViewById(gridId);
        return grid.getAdapter().getView(position, null, grid).findViewById(viewId);
    }

    private static void tapGrid(Dialog dialog, int gridId, int position, int viewId) {
        click(grid(dialog, gridId, position, viewId));
    }

    /** Presses OK on the colour picker on screen; it starts at red. */
    private static void pickerOk() {
        click(((AlertDialog) AppRunner.dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static int icon(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static int background(TextView view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aPhotoFillsEachCell() {
        Activity editor = filled(open());
        for (int slot = 1; slot <= 3; slot++) {
            assertEquals(COLORS[slot - 1], cell(editor, slot));
        }
        AppRunner.screenshot(editor, "editor-three-photos");
    }

    @Test
    public void aTappedPhotoIsReplacedOrFilteredOrLeft() {
        Activity editor = filled(open());
        tap(editor, centre(editor, 1));
        click(AppRunner.dialog(), R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(COLORS[0], cell(editor, 1));

        tap(editor, centre(editor, 1));
        click(AppRunner.dialog(), R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("yellow", Color.YELLOW));
        assertEquals(Color.YELLOW, cell(editor, 1));

        tap(editor, centre(editor, 2));
        click(AppRunner.dialog(), R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.getWindow().getDecorView(), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        assertEquals(Color.MAGENTA, cell(editor, 2));
        assertEquals(3, items(editor));
    }

    @Test
    public void aTappedPhotoIsMirroredThroughTheTempFolder() throws Exception {
        Activity editor = open();
        File photo = AppRunner.photo("halves", Color.RED);
        Bitmap halves = BitmapFactory.decodeFile(photo.getPath()).copy(Bitmap.Config.ARGB_8888, true);
        Canvas right = new Canvas(halves);
        right.clipRect(160, 0, 320, 240);
        right.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.addPhoto(editor, frame(editor), 2, photo);
        RectF bounds = new RectF();
        canvas(editor).getImages().get(0).getMatrix().computeBounds(bounds, true);
        float x = bounds.centerX(), y = centre(editor, 2).y;
        assertEquals(Color.RED, pixel(editor, x - 6, y));
        assertEquals(Color.BLUE, pixel(editor, x + 6, y));

        tap(editor, centre(editor, 2));
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertEquals(Color.BLUE, pixel(editor, x - 6, y));
        assertEquals(Color.RED, pixel(editor, x + 6, y));
        assertEquals(temp(), new File(canvas(editor).getImages().get(0).getImagePath()).getParentFile());
    }

    @Test
    public void aStickerOrTextIsDeletedOnYesAndKeptOnNo() {
        Activity editor = filled(open());
        click(editor, R.id.stickerview);
        tapGrid(AppRunner.dialog(), R.id.grid_sticker_id, 0, R.id.imageid);
        click(editor, R.id.textview);
        ((TextView) AppRunner.dialog().findViewById(R.id.edtview_id)).setText("Hi");
        click(AppRunner.dialog(), R.id.done_id);
        assertEquals(5, items(editor));

        // The text lies on top of the sticker, both in the middle of the frame.
        PointF middle = new PointF(canvas(editor).frameRect.centerX(), canvas(editor).frameRect.centerY());
        tap(editor, middle);
        click(AppRunner.dialog(), R.id.dial_no);
        assertEquals(5, items(editor));
        tap(editor, middle);
        click(AppRunner.dialog(), R.id.dial_yes);
        tap(editor, middle);
        click(AppRunner.dialog(), R.id.dial_yes);
        assertEquals(3, items(editor));
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotos() {
        Activity editor = filled(open());
        click(editor, R.id.frame_view);
        View strip = editor.findViewById(R.id.insert_frame_id);
        assertTrue(strip.isShown());
        ViewGroup frames = editor.findViewById(R.id.add_frame_ID);
        assertEquals(CollageApp.frameIds.length, frames.getChildCount());
        click(frames.getChildAt(5));
        assertFalse(strip.isShown());
        for (int slot = 1; slot <= 3; slot++) {
            PointF centre = AppRunner.cellCentre(canvas(editor), CollageApp.frameIds[5], slot);
            assertEquals(COLORS[slot - 1], pixel(editor, centre.x, centre.y));
        }
    }

    @Test
    public void theBackgroundTakesATextureOrAPickedColour() {
        Activity editor = open();
        click(editor, R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        click(textures.getChildAt(3));
        RectF frame = canvas(editor).frameRect;
        Bitmap image3 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image3);
        assertEquals(image3.getPixel(image3.getWidth() / 2, image3.getHeight() / 2),
                pixel(editor, frame.left + 4, frame.centerY()));

        click(textures.getChildAt(0));
        pickerOk();
        assertEquals(Color.RED, pixel(editor, frame.left + 4, frame.centerY()));
        click(editor, R.id.imageView_DoneColor);
        assertFalse(editor.findViewById(R.id.insert_texture_id).isShown());
    }

    @Test
    public void stickerTabsChangeTheSetAndTheirIconsAndATappedStickerIsPlaced() {
        Activity editor = open();
        click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        click(dialog, R.id.s_extra_id);
        assertEquals(R.drawable.button_stickers_extra_up, icon(dialog.findViewById(R.id.s_extra_id)));
        assertEquals(Constants.extraStickers[0], icon(grid(dialog, R.id.grid_sticker_id, 0, R.id.imageid)));
        click(dialog, R.id.s_love_id);
        assertEquals(R.drawable.button_stickers_love_up, icon(dialog.findViewById(R.id.s_love_id)));
        assertEquals(R.drawable.button_stickers_extra, icon(dialog.findViewById(R.id.s_extra_id)));
        click(dialog, R.id.s_emoji_id);
        assertEquals(Constants.emojiStickers[0], icon(grid(dialog, R.id.grid_sticker_id, 0, R.id.imageid)));
        tapGrid(dialog, R.id.grid_sticker_id, 2, R.id.imageid);
        assertFalse(dialog.isShowing());

        click(editor, R.id.stickertextview);
        tapGrid(AppRunner.dialog(), R.id.gridView_stickers, 1, R.id.imageid);
        assertEquals(2, items(editor));
        Bitmap sticker = BitmapFactory.decodeResource(editor.getResources(), Constants.textStickers[1]);
        assertEquals(sticker.getPixel(sticker.getWidth() / 2, sticker.getHeight() / 2),
                pixel(editor, canvas(editor).frameRect.centerX(), canvas(editor).frameRect.centerY()));
    }

    @Test
    public void theTextDialogStylesTheTextAndAddsIt() {
        Activity editor = open();
        click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        int[] c = Constants.colors;
        TextView text = dialog.findViewById(R.id.edtview_id);
        click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        text.setText("Hello");

        click(dialog, R.id.fontss_id);
        tapGrid(dialog, R.id.fontgridview_id, 3, R.id.text_id);
        assertNotEquals(null, text.getTypeface());
        click(dialog, R.id.colors_id);
        tapGrid(dialog, R.id.gridColor_id, 0, c[0]);
        pickerOk();
        assertEquals(Color.RED, text.getCurrentTextColor());
        tapGrid(dialog, R.id.gridColor_id, 4, c[4]);
        assertEquals(c[4], text.getCurrentTextColor());

        // Background and shadow: the picker, the bar's alpha, none (clear even after the bar), a swatch.
        click(dialog, R.id.bg_color_id);
        tapGrid(dialog, R.id.gridBackColor_id, 1, c[1]);
        pickerOk();
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        assertEquals(Color.argb(128, 255, 0, 0), background(text));
        tapGrid(dialog, R.id.gridBackColor_id, 0, c[0]);
        assertEquals(Color.TRANSPARENT, background(text));
        tapGrid(dialog, R.id.gridBackColor_id, 5, c[5]);
        assertEquals(c[5], background(text));

        click(dialog, R.id.shadow_color_id);
        tapGrid(dialog, R.id.gridshadowColor_id, 1, c[1]);
        pickerOk();
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(100);
        assertEquals(Color.argb(100, 255, 0, 0), text.getShadowColor());
        tapGrid(dialog, R.id.gridshadowColor_id, 0, c[0]);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        tapGrid(dialog, R.id.gridshadowColor_id, 6, c[6]);
        assertEquals(c[6], text.getShadowColor());

        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT}) {
            click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        assertEquals(1, items(editor));
        assertTrue(canvas(editor).getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoRedo() {
        Activity editor = open();
        click(editor, R.id.drawview);
        click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(40);
        click(editor, R.id.imageViewColorbtn);
        pickerOk();
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF frame = canvas(editor).frameRect;
        float y = frame.top + 60;
        AppRunner.drag(canvas(editor), frame.left + 60, y, frame.right - 60, y);
        // 15 px off the stroke's line: inside a 40 px brush only.
        assertEquals(Color.RED, pixel(editor, frame.centerX(), y + 15));
        click(editor, R.id.imageViewUndoClick);
        assertNotEquals(Color.RED, pixel(editor, frame.centerX(), y + 15));
        click(editor, R.id.imageViewRedoClick);
        assertEquals(Color.RED, pixel(editor, frame.centerX(), y + 15));
        click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageOnlyWithEveryCellFilled() {
        Activity editor = open();
        AppRunner.addPhoto(editor, frame(editor), 1, AppRunner.photo("p1", COLORS[0]));
        File folder = new File(AppConfig.saveFolder);
        List<String> old = Arrays.asList(folder.list());
        click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(old.size(), folder.list().length);

        AppRunner.addPhoto(editor, frame(editor), 2, AppRunner.photo("p2", COLORS[1]));
        AppRunner.addPhoto(editor, frame(editor), 3, AppRunner.photo("p3", COLORS[2]));
        click(editor, R.id.svaeview);
        File[] saved = folder.listFiles(file -> !old.contains(file.getName()) && file.getName().endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
        RectF frame = canvas(editor).frameRect;
        for (int slot = 1; slot <= 3; slot++) {
            PointF at = centre(editor, slot);
            assertEquals(COLORS[slot - 1], collage.getPixel((int) (at.x - frame.left), (int) (at.y - frame.top)));
        }
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndTheTempFolderGoes() throws Exception {
        Activity editor = open();
        click(editor, R.id.drawview);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        assertTrue(temp().mkdirs() && new File(temp(), "temp_1..png").createNewFile());
        new Instrumentation().callActivityOnDestroy(editor);
        assertFalse(temp().exists());
    }
}

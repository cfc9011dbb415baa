package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The four-photo frame editor as a user runs it: from the launcher's "Four photos" list.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameCollageActivityTest {
    private static final int POSITION = 1;
    private static final int FRAME = FrameApplication.frameResIds[POSITION];
    private static final int[] COLORS = {0xffcc2222, 0xff22aa22, 0xff2222cc, 0xffddbb00};
    private static final int RED = 0xffff0000;

    private static CustomFrameView canvas(Activity editor) {
        return editor.findViewById(R.id.custom_frame_view_id);
    }

    private static Activity editorWith(int photos) {
        Activity editor = AppRunner.openEditor("Four photos", POSITION);
        for (int slot = 1; slot <= photos; slot++) {
            AppRunner.addPhoto(editor, FRAME, slot, AppRunner.photo("p" + slot, COLORS[slot - 1]));
        }
        return editor;
    }

    private static int pixel(Activity editor, int frame, int slot) {
        PointF c = AppRunner.cellCentre(canvas(editor), frame, slot);
        return AppRunner.draw(canvas(editor)).getPixel((int) c.x, (int) c.y);
    }

    /** A pixel of the frame's border band, left of the middle. */
    private static int border(Activity editor) {
        RectF f = canvas(editor).frameRect;
        return AppRunner.draw(canvas(editor)).getPixel((int) f.left + 4, (int) f.centerY());
    }

    private static void click(Object root, int id) {
        (root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id)).performClick();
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

    private static String icon(Dialog dialog, int id) {
        ImageView view = dialog.findViewById(id);
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static File temp() {
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    @Test
    public void addsAPhotoToEachCell() {
        Activity editor = editorWith(4);
        AppRunner.screenshot(editor, "fcoll");
        assertEquals(4, canvas(editor).getImages().size());
        for (int slot = 1; slot <= 4; slot++) {
            assertEquals(COLORS[slot - 1], pixel(editor, FRAME, slot));
        }
    }

    @Test
    public void tappedPhotoIsReplacedFlippedFilteredOrLeft() throws Exception {
        Activity editor = editorWith(1);
        PointF c = AppRunner.cellCentre(canvas(editor), FRAME, 1);
        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.replacephoto_id);
        // A photo whose left half is red and right half green.
        File halves = AppRunner.photo("halves", RED);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        Canvas left = new Canvas(bitmap);
        left.clipRect(0, 0, 160, 240);
        left.drawColor(RED);
        try (FileOutputStream out = new FileOutputStream(halves)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.pick(editor, halves);
        assertEquals(1, canvas(editor).getImages().size());
        RectF box = new RectF();
        canvas(editor).getImages().get(0).getMatrix().computeBounds(box, true);
        Bitmap shot = AppRunner.draw(canvas(editor));
        assertEquals(RED, shot.getPixel((int) box.centerX() - 6, (int) box.centerY()));
        assertEquals(Color.GREEN, shot.getPixel((int) box.centerX() + 6, (int) box.centerY()));

        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(temp(), new File(canvas(editor).getImages().get(0).getImagePath()).getParentFile());
        shot = AppRunner.draw(canvas(editor));
        assertEquals(Color.GREEN, shot.getPixel((int) box.centerX() - 6, (int) box.centerY()));
        assertEquals(RED, shot.getPixel((int) box.centerX() + 6, (int) box.centerY()));

        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.getWindow().getDecorView(), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        shot = AppRunner.draw(canvas(editor));
        assertEquals(0xffff00ff, shot.getPixel((int) box.centerX() - 6, (int) box.centerY()));
        assertEquals(1, canvas(editor).getImages().size());

        AppRunner.tap(canvas(editor), c.x, c.y);
        Dialog options = AppRunner.dialog();
        click(options, R.id.cancel_id);
        assertFalse(options.isShowing());
        assertEquals(shot.getPixel((int) c.x, (int) c.y), pixel(editor, FRAME, 1));
    }

    @Test
    public void tappedStickerIsDeletedOnYesAndKeptOnNo() {
        Activity editor = editorWith(0);
        click(editor, R.id.stickerview);
        cell(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        RectF f = canvas(editor).frameRect;
        AppRunner.tap(canvas(editor), f.centerX(), f.centerY());
        click(AppRunner.dialog(), R.id.dial_no);
        assertEquals(1, canvas(editor).getImages().size());
        AppRunner.tap(canvas(editor), f.centerX(), f.centerY());
        click(AppRunner.dialog(), R.id.dial_yes);
        assertEquals(0, canvas(editor).getImages().size());
    }

    @Test
    public void anotherFrameTakesThePhotosIntoItsCells() {
        Activity editor = editorWith(2);
        click(editor, R.id.frame_view);
        View panel = editor.findViewById(R.id.insert_frame_id);
        assertTrue(panel.isShown());
        int other = FrameApplication.frameResIds[3];
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(3).performClick();
        AppRunner.idle();
        assertFalse(panel.isShown());
        assertEquals(2, canvas(editor).getImages().size());
        assertEquals(COLORS[0], pixel(editor, other, 1));
        assertEquals(COLORS[1], pixel(editor, other, 2));
    }

    @Test
    public void backgroundTakesATextureOrAPickedColour() {
        Activity editor = editorWith(0);
        click(editor, R.id.texureview);
        ViewGroup rows = editor.findViewById(R.id.Texture_id);
        rows.getChildAt(3).performClick();
        Bitmap texture = BitmapFactory.decodeResource(editor.getResources(), FrameApplication.stickerResIds[3]);
        assertEquals(texture.getPixel(texture.getWidth() / 2, texture.getHeight() / 2), border(editor));
        rows.getChildAt(0).performClick();
        pickerOk();
        assertEquals(RED, border(editor));
    }

    @Test
    public void stickerTabsChangeSetsAndIconsAndATappedStickerIsPlaced() {
        Activity editor = editorWith(0);
        click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        assertEquals(Constants.stickers.length, grid.getAdapter().getCount());
        int[] tabs = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id, R.id.s_food_id,
                R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id, R.id.s_extra_id};
        for (int tab : tabs) {
            click(dialog, tab);
            for (int other : tabs) {
                assertEquals(other == tab, icon(dialog, other).endsWith("_up"));
            }
            if (tab == R.id.s_emoji_id) {
                assertEquals(Constants.emojiStickers.length, grid.getAdapter().getCount());
            }
        }
        assertEquals(Constants.extraStickers.length, grid.getAdapter().getCount());
        cell(dialog, R.id.grid_sticker_id, 0);
        assertFalse(dialog.isShowing());
        click(editor, R.id.stickertextview);
        cell(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas(editor).getImages().size());
        assertTrue(canvas(editor).getImages().get(1).isSticker());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        Activity editor = editorWith(0);
        click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas(editor).getImages().size());
        text.setText("Hello");
        Typeface before = text.getTypeface();
        click(dialog, R.id.fontss_id);
        cell(dialog, R.id.fontgridview_id, 3);
        assertNotEquals(before, text.getTypeface());
        click(dialog, R.id.colors_id);
        cell(dialog, R.id.gridColor_id, 2);
        assertEquals(Constants.colors[2], text.getCurrentTextColor());
        cell(dialog, R.id.gridColor_id, 0);
        pickerOk();
        assertEquals(RED, text.getCurrentTextColor());
        click(dialog, R.id.bg_color_id);
        cell(dialog, R.id.gridBackColor_id, 1);
        pickerOk();
        assertEquals(RED, ((ColorDrawable) text.getBackground()).getColor());
        cell(dialog, R.id.gridBackColor_id, 3);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(128);
        assertEquals(Constants.colors[3] & 0xffffff | 0x80000000, ((ColorDrawable) text.getBackground()).getColor());
        cell(dialog, R.id.gridBackColor_id, 0);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        click(dialog, R.id.shadow_color_id);
        cell(dialog, R.id.gridshadowColor_id, 1);
        pickerOk();
        assertEquals(RED, text.getShadowColor());
        cell(dialog, R.id.gridshadowColor_id, 4);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(64);
        assertEquals(Constants.colors[4] & 0xffffff | 0x40000000, text.getShadowColor());
        cell(dialog, R.id.gridshadowColor_id, 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        for (int gravity : new int[]{3, 5, 17}) {
            click(dialog, R.id.align_id);
            assertEquals(gravity & 7, text.getGravity() & 7);
        }
        click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        assertEquals(1, canvas(editor).getImages().size());
        assertTrue(canvas(editor).getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawsInThePickedColourWithUndoAndRedo() {
        Activity editor = editorWith(0);
        click(editor, R.id.drawview);
        click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        click(editor, R.id.imageViewColorbtn);
        pickerOk();
        assertEquals(RED, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        RectF f = canvas(editor).frameRect;
        AppRunner.drag(canvas(editor), f.left + 40, f.centerY(), f.right - 40, f.centerY());
        int x = (int) f.centerX();
        int y = (int) f.centerY() + 12;
        assertEquals(RED, AppRunner.draw(canvas(editor)).getPixel(x, y));
        click(editor, R.id.imageViewUndoClick);
        assertNotEquals(RED, AppRunner.draw(canvas(editor)).getPixel(x, y));
        click(editor, R.id.imageViewRedoClick);
        assertEquals(RED, AppRunner.draw(canvas(editor)).getPixel(x, y));
        click(editor, R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    private static int pngs(File folder) {
        return folder.exists() ? folder.list((d, n) -> n.endsWith(".png")).length : 0;
    }

    @Test
    public void saveWritesTheFullCollageAndRefusesAnEmptyCell() {
        Activity editor = editorWith(3);
        File folder = new File(AppConfig.saveFolder);
        int before = pngs(folder);
        click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, pngs(folder));

        AppRunner.addPhoto(editor, FRAME, 4, AppRunner.photo("p4", COLORS[3]));
        click(editor, R.id.svaeview);
        assertEquals(CreationsListActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before + 1, pngs(folder));
        Bitmap png = BitmapFactory.decodeFile(new File(folder, FileNameHolder.fileName + ".png").getPath());
        Set<Integer> colours = new HashSet<>();
        for (int x = 0; x < png.getWidth(); x += 4) {
            for (int y = 0; y < png.getHeight(); y += 4) {
                colours.add(png.getPixel(x, y));
            }
        }
        for (int colour : COLORS) {
            assertTrue(colours.contains(colour));
        }
    }

    @Test
    public void backClosesThePanelThenLeavesAndCloseRemovesTheTempFolder() throws Exception {
        Activity list = AppRunner.open("Four photos");
        GridView grid = list.findViewById(R.id.frame_grid);
        grid.performItemClick(grid.getAdapter().getView(POSITION, null, grid), POSITION, POSITION);
        // Started as AppRunner.follow does, but kept in a controller to be destroyed.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity editor = controller.get();
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("p1", COLORS[0]));
        PointF c = AppRunner.cellCentre(canvas(editor), FRAME, 1);
        AppRunner.tap(canvas(editor), c.x, c.y);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertTrue(temp().exists());

        click(editor, R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        controller.pause().stop().destroy();
        assertFalse(temp().exists());
    }
}

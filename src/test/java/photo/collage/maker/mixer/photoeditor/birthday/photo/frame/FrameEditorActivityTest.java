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
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The two-photo shapes editor, opened from the launcher with the first shape (two cells side by
 * side) and used as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorActivityTest {
    private static final int FRAME = PhotoEditorApp.shapeResIds[0];
    private static final int RED = 0xffff0000, BLUE = 0xff0000ff, GREEN = 0xff00ff00;
    private Activity editor;
    private CustomFrameView canvas;
    /** The editor's dialog the steps click in (the colour picker shows over it). */
    private Dialog dialog;

    @Before
    public void open() {
        editor = AppRunner.openEditor("Two-photo shapes", 0);
        canvas = editor.findViewById(R.id.custom_frame_view_id);
    }

    @Test
    public void aPhotoGoesIntoEachCell() {
        int icon = cell(FRAME, 1);
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("red", RED));
        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("blue", BLUE));
        AppRunner.screenshot(editor, "frame-editor");
        assertNotEquals(RED, icon);
        assertEquals(RED, cell(FRAME, 1));
        assertEquals(BLUE, cell(FRAME, 2));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void photoMenuCancelsOrReplaces() {
        fill();
        photoMenu(R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        assertEquals(RED, cell(FRAME, 1));
        photoMenu(R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("green", GREEN));
        assertEquals(GREEN, cell(FRAME, 1));
        assertEquals(BLUE, cell(FRAME, 2));
        assertEquals(2, canvas.getImages().size());
    }

    @Test
    public void photoMenuFlipsThroughTheTempFolder() throws Exception {
        File photo = AppRunner.photo("halves", RED);
        Bitmap halves = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        halves.eraseColor(RED);
        Paint blue = new Paint();
        blue.setColor(BLUE);
        new Canvas(halves).drawRect(160, 0, 320, 240, blue);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppRunner.addPhoto(editor, FRAME, 1, photo);
        PointF c = AppRunner.cellCentre(canvas, FRAME, 1);
        assertEquals(RED, AppRunner.draw(canvas).getPixel((int) c.x - 20, (int) c.y));
        photoMenu(R.id.flipphoto_id);
        Bitmap shown = AppRunner.draw(canvas);
        assertEquals(BLUE, shown.getPixel((int) c.x - 20, (int) c.y));
        assertEquals(RED, shown.getPixel((int) c.x + 20, (int) c.y));
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, temp().list().length);
    }

    @Test
    public void photoMenuFilters() {
        fill();
        photoMenu(R.id.Filter_id);
        AppRunner.answer(editor, filter -> {
            AppRunner.withText(filter.findViewById(R.id.filter_list), "Invert").performClick();
            filter.findViewById(R.id.filter_done).performClick();
        });
        assertEquals(0xff00ffff, cell(FRAME, 1));
        assertEquals(BLUE, cell(FRAME, 2));
    }

    @Test
    public void aTappedStickerAsksToBeDeleted() {
        click(R.id.stickerview);
        tapCell(grid(R.id.grid_sticker_id), 0);
        assertEquals(1, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker());
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        AppRunner.dialog().findViewById(R.id.dial_no).performClick();
        assertEquals(1, canvas.getImages().size());
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        AppRunner.dialog().findViewById(R.id.dial_yes).performClick();
        assertEquals(0, canvas.getImages().size());
    }

    @Test
    public void anotherFrameFromTheStripTakesThePhotos() {
        fill();
        click(R.id.frame_view);
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(1).performClick();
        int frame = PhotoEditorApp.shapeResIds[1];
        assertEquals(RED, cell(frame, 1));
        assertEquals(BLUE, cell(frame, 2));
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
    }

    @Test
    public void backgroundIsATextureOrAPickedColour() {
        click(R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        textures.getChildAt(3).performClick();
        int texture = BitmapFactory.decodeResource(editor.getResources(), PhotoEditorApp.imageResIds[3]).getPixel(48, 48);
        assertEquals(texture, border());
        textures.getChildAt(0).performClick();
        pickGreen();
        assertEquals(GREEN, border());
    }

    @Test
    public void stickerTabsAndTextStickers() {
        click(R.id.stickerview);
        GridView grid = grid(R.id.grid_sticker_id);
        int[] tabs = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id, R.id.s_food_id,
                R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id, R.id.s_extra_id};
        for (int tab : tabs) {
            dialogClick(tab);
            for (int other : tabs) {
                String icon = editor.getResources().getResourceEntryName(icon(dialog.findViewById(other)));
                assertEquals(icon, other == tab, icon.endsWith("_up"));
            }
            int set = tab == R.id.s_extra_id ? Constants.extraStickers[0] : Constants.emojiStickers[0];
            assertEquals(set, icon(cellOf(grid, 0)));
        }
        tapCell(grid, 2);
        click(R.id.stickertextview);
        tapCell(grid(R.id.gridView_stickers), 0);
        assertEquals(2, canvas.getImages().size());
        assertFalse(AppRunner.dialog().isShowing());
    }

    @Test
    public void textDialogStylesAndAddsTheText() {
        click(R.id.textview);
        TextEditView text = dialog.findViewById(R.id.edtview_id);
        dialogClick(R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        text.setText("Hello");
        dialogClick(R.id.fontss_id);
        android.graphics.Typeface before = text.getTypeface();
        cellOf(grid(R.id.fontgridview_id), 3).findViewById(R.id.text_id).performClick();
        assertNotEquals(before, text.getTypeface());
        dialogClick(R.id.colors_id);
        tapCell(grid(R.id.gridColor_id), 4);
        assertEquals(Constants.colors[4], text.getCurrentTextColor());
        tapCell(grid(R.id.gridColor_id), 0);
        pickGreen();
        assertEquals(GREEN, text.getCurrentTextColor());
        dialogClick(R.id.bg_color_id);
        SeekBar opacity = dialog.findViewById(R.id.seekbar_opcity_id);
        tapCell(grid(R.id.gridBackColor_id), 5);
        opacity.setProgress(128);
        assertEquals(Constants.colors[5] & 0xffffff | 0x80000000, background(text));
        tapCell(grid(R.id.gridBackColor_id), 0);
        assertEquals(Color.TRANSPARENT, background(text));
        tapCell(grid(R.id.gridBackColor_id), 1);
        pickGreen();
        assertEquals(GREEN, background(text));
        dialogClick(R.id.shadow_color_id);
        SeekBar shadow = dialog.findViewById(R.id.seekbar_shadow_id);
        tapCell(grid(R.id.gridshadowColor_id), 6);
        shadow.setProgress(64);
        assertEquals(Constants.colors[6] & 0xffffff | 0x40000000, text.getShadowColor());
        tapCell(grid(R.id.gridshadowColor_id), 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        tapCell(grid(R.id.gridshadowColor_id), 1);
        pickGreen();
        assertEquals(GREEN, text.getShadowColor());
        int[] gravities = {Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP, Gravity.CENTER};
        for (int gravity : gravities) {
            dialogClick(R.id.align_id);
            assertEquals(gravity, text.getGravity());
        }
        dialogClick(R.id.done_id);
        assertEquals(1, canvas.getImages().size());
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        AppRunner.dialog().findViewById(R.id.dial_yes).performClick();
        assertEquals(0, canvas.getImages().size());
    }

    @Test
    public void freehandDrawing() {
        click(R.id.drawview);
        assertTrue(editor.findViewById(R.id.insert_drawview_id).isShown());
        click(R.id.imageViewBrushSize);
        SeekBar size = editor.findViewById(R.id.seek_brush_size_nakami_id);
        size.setProgress(30);
        click(R.id.imageViewColorbtn);
        pickGreen();
        assertEquals(GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        AppRunner.drag(canvas, 100, 150, 300, 150);
        assertEquals(GREEN, AppRunner.draw(canvas).getPixel(200, 162));
        click(R.id.imageViewUndoClick);
        assertNotEquals(GREEN, AppRunner.draw(canvas).getPixel(200, 162));
        click(R.id.imageViewRedoClick);
        assertEquals(GREEN, AppRunner.draw(canvas).getPixel(200, 162));
        click(R.id.imageViewDoneClick);
        assertFalse(editor.findViewById(R.id.insert_drawview_id).isShown());
    }

    @Test
    public void saveWritesTheCollageAndOpensTheCreations() {
        int before = saved();
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("red", RED));
        click(R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, saved());
        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("blue", BLUE));
        click(R.id.svaeview);
        assertEquals(before + 1, saved());
        Bitmap collage = BitmapFactory.decodeFile(AppConfig.saveFolder + "/" + FileNameHolder.fileName + ".png");
        assertEquals(RED, collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2));
        assertEquals(BLUE, collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2));
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
    }

    @Test
    public void backClosesThePanelThenLeavesAndCloseRemovesTheTempFolder() {
        click(R.id.frame_view);
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.insert_frame_id).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        temp().mkdirs();
        new Instrumentation().callActivityOnDestroy(editor);
        assertFalse(temp().exists());
    }

    private void fill() {
        AppRunner.addPhoto(editor, FRAME, 1, AppRunner.photo("red", RED));
        AppRunner.addPhoto(editor, FRAME, 2, AppRunner.photo("blue", BLUE));
    }

    private int cell(int frame, int slot) {
        PointF c = AppRunner.cellCentre(canvas, frame, slot);
        return AppRunner.draw(canvas).getPixel((int) c.x, (int) c.y);
    }

    /** A pixel of the frame's band, where the texture shows. */
    private int border() {
        return AppRunner.draw(canvas).getPixel((int) canvas.frameRect.left + 3, (int) canvas.frameRect.centerY());
    }

    /** Taps the photo of cell 1 and picks this entry of its menu. */
    private void photoMenu(int entry) {
        PointF c = AppRunner.cellCentre(canvas, FRAME, 1);
        AppRunner.tap(canvas, c.x, c.y);
        AppRunner.dialog().findViewById(entry).performClick();
        AppRunner.idle();
    }

    /** Drags the colour picker's hue bar a third of the way up (green) and presses OK. */
    private static void pickGreen() {
        AppRunner.idle();
        AlertDialog picker = (AlertDialog) AppRunner.dialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long now = SystemClock.uptimeMillis();
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getMeasuredHeight() * 2 / 3f, 0));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    /** Clicks a view of the editor; a dialog it opens is the one the next steps click in. */
    private void click(int id) {
        editor.findViewById(id).performClick();
        AppRunner.idle();
        dialog = AppRunner.dialog();
    }

    private void dialogClick(int id) {
        dialog.findViewById(id).performClick();
        AppRunner.idle();
    }

    private GridView grid(int id) {
        return dialog.findViewById(id);
    }

    private static View cellOf(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static void tapCell(GridView grid, int position) {
        cellOf(grid, position).performClick();
        AppRunner.idle();
    }

    private static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static int background(TextView text) {
        return ((ColorDrawable) text.getBackground()).getColor();
    }

    /** The temp folder under the storage of this run (AppConfig keeps the first run's). */
    private static File temp() {
        return new File(Environment.getExternalStorageDirectory(), "dcim/" + EditorConstants.defaultName + "/temp");
    }

    private int saved() {
        String[] names = new File(AppConfig.saveFolder).list((dir, name) -> name.endsWith(".png"));
        return names == null ? 0 : names.length;
    }
}

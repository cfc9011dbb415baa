package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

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
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The online frames and their editor, from the launcher's "Online frames" entry, against the frame
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCollageActivityTest {
    private static final int BLUE = 0xff3366cc, GREEN = 0xff33cc66;
    private HttpServer server;
    private PhotoCollageActivity editor;
    private CustomFrameView canvas;
    private int frameId;

    @Before
    public void startServer() throws Exception {
        server = frameserver.FrameServer.start(0);
        AppConfig.apiUrl = "http://localhost:" + server.getAddress().getPort() + "/frames?cat";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Taps the frame at this position of the online list, or stops the server first. */
    private Activity open(int position, boolean serverDown) {
        Activity list = AppRunner.open("Online frames");
        GridView grid = list.findViewById(R.id.frame_grid);
        if (serverDown) {
            server.stop(0);
        }
        grid.getAdapter().getView(position, null, grid).performClick();
        editor = (PhotoCollageActivity) AppRunner.follow(list);
        canvas = editor.findViewById(R.id.custom_frame_view_id);
        frameId = CollageIds.resIds[position];
        return list;
    }

    private void openWithPhoto(int position, File photo) {
        open(position, false);
        AppRunner.addPhoto(editor, frameId, 1, photo);
    }

    private PointF centre() {
        return AppRunner.cellCentre(canvas, frameId, 1);
    }

    private int pixel(float x, float y) {
        return AppRunner.draw(canvas).getPixel((int) x, (int) y);
    }

    /** The colour shown on the frame's left border. */
    private int border() {
        return pixel(canvas.frameRect.left + 4, canvas.frameRect.centerY());
    }

    private int frameColour(int id) {
        return BitmapFactory.decodeResource(editor.getResources(), id).getPixel(6, 300);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRunner.idle();
    }

    /** Taps the view with this id in the grid's cell at the position. */
    private static void click(GridView grid, int position, int id) {
        grid.getAdapter().getView(position, null, grid).findViewById(id).performClick();
        AppRunner.idle();
    }

    private static int resource(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Presses OK in the colour picker, which opens with red. */
    private static void pickerOk() {
        ((AlertDialog) AppRunner.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
    }

    @Test
    public void onlineListShowsTheServedFramesAndOpensTheTappedOneDownloaded() {
        // The server gives another frame's image for the third, so the frame shown is the download.
        server.createContext("/frame/magicphoto3.png", exchange -> {
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/magicphoto7.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        Activity list = open(2, false);
        assertEquals(CollageIds.resIds.length, ((GridView) list.findViewById(R.id.frame_grid)).getAdapter().getCount());
        assertEquals(CollageIds.resIds[2], editor.getIntent().getIntExtra("COLLAGE", 0));
        assertEquals(frameColour(R.drawable.magicphoto7), border());
        assertFalse(AppRunner.dialog().isShowing());
    }

    @Test
    public void serverDownGivesAnEmptyListAndTheEditorKeepsItsOwnFrame() {
        open(4, true);
        assertEquals(frameColour(R.drawable.magicphoto5), border());
        assertEquals(0, ((GridView) AppRunner.open("Online frames").findViewById(R.id.frame_grid)).getAdapter().getCount());
    }

    @Test
    public void photoAddedToTheCellShowsInsideTheFrame() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        assertEquals(BLUE, pixel(centre().x, centre().y));
        assertEquals(frameColour(R.drawable.magicphoto1), border());
        AppRunner.screenshot(editor, "photo-collage");
    }

    @Test
    public void photoMenuReplacesOrCancels() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        AppRunner.tap(canvas, centre().x, centre().y);
        click(AppRunner.dialog(), R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        AppRunner.tap(canvas, centre().x, centre().y);
        click(AppRunner.dialog(), R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("green", GREEN));
        assertEquals(1, canvas.getImages().size());
        assertEquals(GREEN, pixel(centre().x, centre().y));
    }

    @Test
    public void photoMenuFlipsThroughTheTempFolderAndFilters() throws Exception {
        File halves = AppRunner.photo("halves", BLUE);
        int[] pixels = new int[320 * 240];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 320 < 160 ? BLUE : GREEN;
        }
        try (FileOutputStream out = new FileOutputStream(halves)) {
            Bitmap.createBitmap(pixels, 320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        openWithPhoto(0, halves);
        PointF c = centre();
        assertEquals(BLUE, pixel(c.x - 60, c.y));
        AppRunner.tap(canvas, c.x, c.y);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        assertEquals(GREEN, pixel(c.x - 60, c.y));
        assertEquals(BLUE, pixel(c.x + 60, c.y));
        String flipped = canvas.getImages().get(0).getImagePath();
        assertTrue(flipped.contains("/temp/temp_") && new File(flipped).isFile());
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());

        AppRunner.tap(canvas, c.x, c.y);
        click(AppRunner.dialog(), R.id.Filter_id);
        Activity filter = AppRunner.answer(editor, screen -> {
            ViewGroup presets = screen.findViewById(R.id.filter_list);
            for (int i = 0; i < presets.getChildCount(); i++) {
                if (((TextView) presets.getChildAt(i)).getText().toString().equals("Invert")) {
                    presets.getChildAt(i).performClick();
                }
            }
            screen.findViewById(R.id.filter_done).performClick();
        });
        assertEquals(flipped, filter.getIntent().getStringExtra("inputpath"));
        assertEquals(0xffcc3399, pixel(c.x - 60, c.y));
    }

    @Test
    public void stickerTappedAsksBeforeDeleting() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        click(R.id.stickerview);
        click((GridView) AppRunner.dialog().findViewById(R.id.grid_sticker_id), 0, R.id.imageid);
        ImageItem sticker = canvas.getImages().get(1);
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        click(AppRunner.dialog(), R.id.dial_no);
        assertEquals(2, canvas.getImages().size());
        AppRunner.tap(canvas, canvas.frameRect.centerX(), canvas.frameRect.centerY());
        click(AppRunner.dialog(), R.id.dial_yes);
        assertFalse(canvas.getImages().contains(sticker));
        assertEquals(1, canvas.getImages().size());
    }

    @Test
    public void frameFromTheStripIsDownloadedAndThePhotoMovesIntoIt() {
        openWithPhoto(2, AppRunner.photo("blue", BLUE));
        click(R.id.frame_view);
        ((ViewGroup) editor.findViewById(R.id.add_frame_ID)).getChildAt(5).performClick();
        AppRunner.idle();
        assertEquals(frameColour(R.drawable.magicphoto6), border());
        assertEquals(BLUE, pixel(centre().x, centre().y));
        assertEquals(1, canvas.getImages().size());
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
        assertEquals(R.drawable.button_frame, resource(editor.findViewById(R.id.frame_view)));
    }

    @Test
    public void backgroundTextureOrPickedColourFillsTheFrame() {
        open(0, false);
        click(R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        textures.getChildAt(3).performClick();
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), CollageApp.imageIds[3]).getPixel(0, 0), border());
        for (int i = 0; i < textures.getChildCount(); i++) {
            if (CollageApp.imageIds[i] == R.drawable.adtext_palette) {
                textures.getChildAt(i).performClick();
            }
        }
        pickerOk();
        assertEquals(Color.RED, border());
    }

    @Test
    public void stickerTabsHighlightThemselvesSwitchSetsAndStickersArePlaced() {
        open(0, false);
        click(R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        int[] tabs = {R.id.s_emoji_id, R.id.s_snap_id, R.id.s_love_id, R.id.s_emoticon_id, R.id.s_food_id,
                R.id.s_flower_id, R.id.s_hand_id, R.id.s_comic_id, R.id.s_vector_id, R.id.s_flag_id, R.id.s_extra_id};
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(dialog, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                String shown = editor.getResources().getResourceEntryName(resource(dialog.findViewById(tabs[j])));
                assertEquals(i + "," + j, i == j, shown.endsWith("_up"));
            }
            int first = resource(grid.getAdapter().getView(0, null, grid).findViewById(R.id.imageid));
            assertEquals(i == 0 ? Constants.emojiStickers[0] : Constants.extraStickers[0], first);
        }
        click(grid, 1, R.id.imageid);
        assertFalse(dialog.isShowing());
        click(R.id.stickertextview);
        click((GridView) AppRunner.dialog().findViewById(R.id.gridView_stickers), 0, R.id.imageid);
        assertEquals(2, canvas.getImages().size());
        assertTrue(canvas.getImages().get(0).isSticker() && canvas.getImages().get(1).isSticker());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        open(0, false);
        click(R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextView text = dialog.findViewById(R.id.edtview_id);
        click(dialog, R.id.done_id);
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas.getImages().size());
        text.setText("Hello");
        Typeface typeface = text.getTypeface();
        click(dialog, R.id.fontss_id);
        click((GridView) dialog.findViewById(R.id.fontgridview_id), 3, R.id.text_id);
        assertNotSame(typeface, text.getTypeface());

        // Cell 0 of the text colours and cell 1 of the others open the picker; cell 0 there is none.
        int[] colors = Constants.colors;
        click(dialog, R.id.colors_id);
        GridView grid = dialog.findViewById(R.id.gridColor_id);
        click(grid, 0, colors[0]);
        pickerOk();
        assertEquals(Color.RED, text.getCurrentTextColor());
        click(grid, 2, colors[2]);
        assertEquals(colors[2], text.getCurrentTextColor());

        click(dialog, R.id.bg_color_id);
        grid = dialog.findViewById(R.id.gridBackColor_id);
        click(grid, 1, colors[1]);
        pickerOk();
        assertEquals(Color.RED, ((ColorDrawable) text.getBackground()).getColor());
        click(grid, 0, colors[0]);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) text.getBackground()).getColor());
        click(grid, 4, colors[4]);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(100);
        assertEquals(colors[4] & 0xffffff | 100 << 24, ((ColorDrawable) text.getBackground()).getColor());

        click(dialog, R.id.shadow_color_id);
        grid = dialog.findViewById(R.id.gridshadowColor_id);
        click(grid, 1, colors[1]);
        pickerOk();
        assertEquals(Color.RED, text.getShadowColor());
        click(grid, 0, colors[0]);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        click(grid, 5, colors[5]);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(80);
        assertEquals(colors[5] & 0xffffff | 80 << 24, text.getShadowColor());

        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoAndRedo() {
        open(0, false);
        click(R.id.drawview);
        click(R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        click(R.id.imageViewColorbtn);
        pickerOk();
        assertEquals(Color.RED, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        float y = canvas.frameRect.bottom + 40;
        AppRunner.drag(canvas, 60, y, 300, y);
        // 12 pixels off the line: inside a 30 pixel brush only.
        assertEquals(Color.RED, pixel(180, y + 12));
        click(R.id.imageViewUndoClick);
        assertNotEquals(Color.RED, pixel(180, y + 12));
        click(R.id.imageViewRedoClick);
        assertEquals(Color.RED, pixel(180, y + 12));
        click(R.id.imageViewDoneClick);
        assertEquals(View.GONE, editor.findViewById(R.id.insert_drawview_id).getVisibility());
    }

    @Test
    public void saveNeedsEveryCellFilledThenWritesTheCollageAndOpensCreations() {
        open(0, false);
        File folder = new File(AppConfig.saveFolder);
        List<File> before = Arrays.asList(folder.listFiles());
        click(R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(before.size(), folder.listFiles().length);
        AppRunner.addPhoto(editor, frameId, 1, AppRunner.photo("blue", BLUE));
        click(R.id.svaeview);
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
        File[] saved = folder.listFiles(file -> !before.contains(file));
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(BLUE, collage.getPixel(collage.getWidth() / 2, collage.getHeight() / 2));
    }

    @Test
    public void backClosesTheOpenPanelThenLeavesAndCloseRemovesTheTempFolder() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        AppRunner.tap(canvas, centre().x, centre().y);
        click(AppRunner.dialog(), R.id.flipphoto_id);
        File temp = new File(canvas.getImages().get(0).getImagePath()).getParentFile();
        click(R.id.frame_view);
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing() && temp.isDirectory());
        // Android closes a finished activity.
        editor.onDestroy();
        assertFalse(temp.exists());
    }
}

/*
 * Drives the online-frame path end to end: the list is filled from a local HTTP server whose URL
 * is put into AppConfig.apiUrl, and tapping a frame opens PhotoCollageActivity. The editor, its
 * canvas and the local resource id of the tapped frame are kept in fields by open() for the test
 * steps that follow. The tests then go through the editor's tools in turn: the photo menu
 * (replace, flip, filter), stickers, frame swapping, textures, text styling, freehand drawing,
 * saving, and back handling with temp-folder cleanup. Most results are read as pixels from the
 * canvas or the frame border and compared with colours decoded from the same drawables.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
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
    /**
     * These are opaque ARGB colours for the solid test photos. The two are far enough apart that
     * each half of a split photo can be told apart after a flip.
     */
    private static final int BLUE = 0xff3366cc, GREEN = 0xff33cc66;
    private HttpServer server;
    private PhotoCollageActivity editor;
    private CustomFrameView canvas;
    /**
     * This is the local drawable id for the tapped grid position, taken from CollageIds.resIds. It
     * is used to find cell positions and to compare borders.
     */
    private int frameId;

    @Before
    public void startServer() throws Exception {
        // The API URL is built from the port the server reports. It is a static field, so it is
        // reset before every test and never keeps a port from an earlier server.
        server = frameserver.FrameServer.start(0);
        AppConfig.apiUrl = "http://localhost:" + server.getAddress().getPort() + "/frames?cat";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Taps the frame at this position of the online list, or stops the server first. */
    private Activity open(int position, boolean serverDown) {
        // The list is opened while the server is still up, so the grid is filled before any stop.
        // A stop only affects the frame download that the tap starts.
        Activity list = AppRunner.open("Online frames");
        GridView grid = list.findViewById(R.id.frame_grid);
        if (serverDown) {
            server.stop(0);
        }
        AppRunner.gridEntry(grid, position).performClick();
        editor = (PhotoCollageActivity) AppRunner.follow(list);
        // The canvas and frameId are replaced on every call. Helpers that read them must run after
        // open().
        canvas = AppRunner.canvas(editor);
        frameId = CollageIds.resIds[position];
        return list;
    }

    private void openWithPhoto(int position, File photo) {
        open(position, false);
        AppRunner.addPhoto(editor, frameId, 1, photo);
    }

    private int frameColour(int id) {
        // Samples one fixed point, (6, 300), of the decoded drawable. This is compared with the
        // editor's border pixel to tell which frame image is on screen. The drawable must be at
        // least 7 by 301 pixels, or getPixel throws.
        return BitmapFactory.decodeResource(editor.getResources(), id).getPixel(6, 300);
    }

    @Test
    public void onlineListShowsTheServedFramesAndOpensTheTappedOneDownloaded() {
        // The server gives another frame's image for the third, so the frame shown is the download.
        server.createContext("/frame/magicphoto3.png", exchange -> {
            // The file is read relative to the working directory. The test therefore expects to
            // run from the module root where src/main/res exists.
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable-nodpi/magicphoto7.png"));
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        Activity list = open(2, false);
        // The grid must list every id in CollageIds.resIds, so the served list and the local id
        // table have to stay the same length.
        assertEquals(CollageIds.resIds.length, ((GridView) list.findViewById(R.id.frame_grid)).getAdapter().getCount());
        assertEquals(CollageIds.resIds[2], editor.getIntent().getIntExtra("COLLAGE", 0));
        // The border matches magicphoto7, not the local third frame. This proves the editor drew
        // the downloaded bytes and did not use its bundled drawable.
        assertEquals(frameColour(R.drawable.magicphoto7), AppRunner.borderPixel(editor));
        assertFalse(AppRunner.dialog().isShowing());
    }

    @Test
    public void serverDownGivesAnEmptyListAndTheEditorKeepsItsOwnFrame() {
        // Position 4 maps to magicphoto5. With the download failing, the border must come from
        // that bundled drawable.
        open(4, true);
        assertEquals(frameColour(R.drawable.magicphoto5), AppRunner.borderPixel(editor));
        // Opening the list again with the server stopped must give an adapter with zero items. No
        // cached or bundled entries may be shown.
        assertEquals(0, ((GridView) AppRunner.open("Online frames").findViewById(R.id.frame_grid)).getAdapter().getCount());
    }

    @Test
    public void photoAddedToTheCellShowsInsideTheFrame() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        assertEquals(BLUE, AppRunner.cellPixel(editor, frameId, 1));
        assertEquals(frameColour(R.drawable.magicphoto1), AppRunner.borderPixel(editor));
        AppRunner.screenshot(editor, "photo-collage");
    }

    @Test
    public void photoMenuReplacesOrCancels() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        AppRunner.photoMenu(editor, frameId, 1, R.id.cancel_id);
        assertFalse(AppRunner.dialog().isShowing());
        AppRunner.photoMenu(editor, frameId, 1, R.id.replacephoto_id);
        AppRunner.pick(editor, AppRunner.photo("green", GREEN));
        assertEquals(1, canvas.getImages().size());
        assertEquals(GREEN, AppRunner.cellPixel(editor, frameId, 1));
    }

    @Test
    public void photoMenuFlipsThroughTheTempFolderAndFilters() throws Exception {
        openWithPhoto(0, AppRunner.photo("halves", BLUE, GREEN));
        // The photo is split into blue and green halves. Sampling 60 pixels left and right of the
        // cell centre reads one half each, so a flip shows as the two colours swapping.
        PointF c = AppRunner.cellCentre(canvas, frameId, 1);
        assertEquals(BLUE, AppRunner.pixel(canvas, c.x - 60, c.y));
        // A flip that cannot write its file must leave the picture unchanged, so the left side
        // stays blue.
        AppRunner.flipUnwritable(editor, frameId, 1);
        assertEquals(BLUE, AppRunner.pixel(canvas, c.x - 60, c.y));
        AppRunner.photoMenu(editor, frameId, 1, R.id.flipphoto_id);
        assertEquals(GREEN, AppRunner.pixel(canvas, c.x - 60, c.y));
        assertEquals(BLUE, AppRunner.pixel(canvas, c.x + 60, c.y));
        String flipped = canvas.getImages().get(0).getImagePath();
        // The flipped image must be a real file under a temp folder with a temp_ name. Later
        // steps, such as the filter, read from that path.
        assertTrue(flipped.contains("/temp/temp_") && new File(flipped).isFile());
        assertEquals("Flip Photo Successfully !!", ShadowToast.getTextOfLatestToast());

        AppRunner.photoMenu(editor, frameId, 1, R.id.Filter_id);
        Activity filter = AppRunner.answerInvertFilter(editor);
        // The filter must be given the flipped copy, not the original photo. Otherwise the flip
        // would be lost.
        assertEquals(flipped, filter.getIntent().getStringExtra("inputpath"));
        // The left half was green (0x33cc66) after the flip. Inverting each channel gives 0xcc3399
        // with alpha kept at 0xff.
        assertEquals(0xffcc3399, AppRunner.pixel(canvas, c.x - 60, c.y));
    }

    @Test
    public void stickerTappedAsksBeforeDeleting() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        AppRunner.click(editor, R.id.stickerview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.grid_sticker_id, 0);
        // The photo takes index 0, so the sticker added after it is at index 1.
        ImageItem sticker = canvas.getImages().get(1);
        // Answering no must leave both the photo and the sticker in place.
        AppRunner.deleteMenu(editor, R.id.dial_no);
        assertEquals(2, canvas.getImages().size());
        AppRunner.deleteMenu(editor, R.id.dial_yes);
        assertFalse(canvas.getImages().contains(sticker));
        assertEquals(1, canvas.getImages().size());
    }

    @Test
    public void frameFromTheStripIsDownloadedAndThePhotoMovesIntoIt() {
        openWithPhoto(2, AppRunner.photo("blue", BLUE));
        int sticker = AppRunner.addSticker(editor);
        AppRunner.click(editor, R.id.frame_view);
        // Strip child 5 is expected to load magicphoto6, which the border check then confirms.
        AppRunner.tapStripEntry(editor, R.id.add_frame_ID, 5);
        assertEquals(frameColour(R.drawable.magicphoto6), AppRunner.borderPixel(editor));
        PointF c = AppRunner.cellCentre(canvas, frameId, 1);
        // The photo that filled cell 1 of the old frame must still show blue at that cell's centre
        // after the swap.
        assertEquals(BLUE, AppRunner.pixel(canvas, c.x - 60, c.y));
        // frameCentrePixel must still return the colour addSticker reported. This shows stickers
        // are not cleared when the frame changes.
        assertEquals("the sticker stays", sticker, AppRunner.frameCentrePixel(editor));
        AppRunner.assertMapsOntoTheFrame(editor, editor::mapRectToCanvas);
        assertEquals(2, canvas.getImages().size());
        // Picking a frame closes the strip panel and sets the toolbar button back to its normal
        // drawable.
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
        assertEquals(R.drawable.button_frame, AppRunner.drawableId(editor.findViewById(R.id.frame_view)));
    }

    @Test
    public void backgroundTextureOrPickedColourFillsTheFrame() {
        open(0, false);
        AppRunner.click(editor, R.id.texureview);
        ViewGroup textures = editor.findViewById(R.id.Texture_id);
        AppRunner.tapStripEntry(editor, R.id.Texture_id, 3);
        // Texture entry 3 must fill the border with the colour of that texture's top-left pixel.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), CollageApp.imageIds[3]).getPixel(0, 0), AppRunner.borderPixel(editor));
        for (int i = 0; i < textures.getChildCount(); i++) {
            // The palette entry is found by its drawable id rather than a fixed index, so
            // reordering the textures does not break the test.
            if (CollageApp.imageIds[i] == R.drawable.adtext_palette) {
                AppRunner.tapStripEntry(editor, R.id.Texture_id, i);
            }
        }
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.borderPixel(editor));
    }

    @Test
    public void stickerTabsHighlightThemselvesSwitchSetsAndStickersArePlaced() {
        open(0, false);
        AppRunner.click(editor, R.id.stickerview);
        Dialog dialog = AppRunner.dialog();
        GridView grid = dialog.findViewById(R.id.grid_sticker_id);
        int[] tabs = AppRunner.STICKER_TABS;
        // The tabs are walked from last to first. This means tab 0 is not already selected when it
        // is tested.
        for (int i = tabs.length - 1; i >= 0; i--) {
            AppRunner.click(dialog, tabs[i]);
            for (int j = 0; j < tabs.length; j++) {
                String shown = editor.getResources().getResourceEntryName(AppRunner.drawableId(dialog.findViewById(tabs[j])));
                // Only the tab just clicked may show a drawable whose name ends in "_up". Every
                // other tab must show its normal image.
                assertEquals(i + "," + j, i == j, shown.endsWith("_up"));
            }
            int first = AppRunner.drawableId(AppRunner.gridEntry(grid, 0).findViewById(R.id.imageid));
            // Tab 0 lists the emoji set. Every other tab is expected to start with the first of
            // the extra stickers.
            assertEquals(i == 0 ? Constants.emojiStickers[0] : Constants.extraStickers[0], first);
        }
        // Tapping a sticker closes the dialog as well as placing the sticker.
        AppRunner.tapGridEntry(dialog, R.id.grid_sticker_id, 1);
        assertFalse(dialog.isShowing());
        AppRunner.click(editor, R.id.stickertextview);
        AppRunner.tapGridEntry(AppRunner.dialog(), R.id.gridView_stickers, 0);
        assertEquals(2, canvas.getImages().size());
        // No photo was added in this test, so both items on the canvas are the two stickers just
        // placed.
        assertTrue(canvas.getImages().get(0).isSticker() && canvas.getImages().get(1).isSticker());
    }

    @Test
    public void textDialogStylesTheTextAndDoneAddsIt() {
        open(0, false);
        AppRunner.click(editor, R.id.textview);
        Dialog dialog = AppRunner.dialog();
        TextView text = dialog.findViewById(R.id.edtview_id);
        AppRunner.click(dialog, R.id.done_id);
        // Done with empty text shows a toast and adds nothing.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(0, canvas.getImages().size());
        text.setText("Hello");
        Typeface typeface = text.getTypeface();
        AppRunner.click(dialog, R.id.fontss_id);
        AppRunner.tapGridEntry(dialog, R.id.fontgridview_id, 3);
        // Any new Typeface instance counts as a change. The check does not pin down which font
        // entry 3 is.
        assertNotSame(typeface, text.getTypeface());

        // Cell 0 of the text colours and cell 1 of the others open the picker; cell 0 there is none.
        int[] colors = Constants.colors;
        AppRunner.click(dialog, R.id.colors_id);
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 0);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getCurrentTextColor());
        AppRunner.tapGridEntry(dialog, R.id.gridColor_id, 2);
        assertEquals(colors[2], text.getCurrentTextColor());

        AppRunner.click(dialog, R.id.bg_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 0);
        assertEquals(Color.TRANSPARENT, AppRunner.backgroundColour(text));
        AppRunner.tapGridEntry(dialog, R.id.gridBackColor_id, 4);
        ((SeekBar) dialog.findViewById(R.id.seekbar_opcity_id)).setProgress(100);
        // The opacity progress becomes the alpha byte over the colour's RGB. Operator order gives
        // (colors[4] & 0xffffff) | (100 << 24), which is the colour's RGB with alpha 0x64.
        assertEquals(colors[4] & 0xffffff | 100 << 24, AppRunner.backgroundColour(text));

        AppRunner.click(dialog, R.id.shadow_color_id);
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 1);
        AppRunner.pickGreen();
        assertEquals(Color.GREEN, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 0);
        assertEquals(Color.TRANSPARENT, text.getShadowColor());
        AppRunner.tapGridEntry(dialog, R.id.gridshadowColor_id, 5);
        ((SeekBar) dialog.findViewById(R.id.seekbar_shadow_id)).setProgress(80);
        // Same rule as the background: progress 80 gives alpha 0x50 over the RGB of colors[5].
        assertEquals(colors[5] & 0xffffff | 80 << 24, text.getShadowColor());

        // Each press of the align button moves one step through the cycle left, right, centre. The
        // mask removes vertical gravity bits before comparing.
        for (int gravity : new int[]{Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            AppRunner.click(dialog, R.id.align_id);
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        AppRunner.click(dialog, R.id.done_id);
        assertFalse(dialog.isShowing());
        assertTrue(canvas.getImages().get(0).isSticker());
    }

    @Test
    public void freehandDrawingWithSizeColourUndoAndRedo() {
        open(0, false);
        AppRunner.click(editor, R.id.drawview);
        AppRunner.click(editor, R.id.imageViewBrushSize);
        ((SeekBar) editor.findViewById(R.id.seek_brush_size_nakami_id)).setProgress(30);
        AppRunner.click(editor, R.id.imageViewColorbtn);
        AppRunner.pickGreen();
        // The picked colour is stored in the default preferences under "color_1" as BRUSH_GREEN,
        // not as Color.GREEN. The stored value and the drawn pixel are both checked against it.
        assertEquals(AppRunner.BRUSH_GREEN, PreferenceManager.getDefaultSharedPreferences(editor).getInt("color_1", 0));
        // The stroke runs 40 pixels below the frame's bottom edge, so no photo or frame pixel can
        // be mistaken for brush colour.
        float y = canvas.frameRect.bottom + 40;
        // Dragging from x 60 to 300 makes x 180 the midpoint of the stroke, so that sample is well
        // inside the line.
        AppRunner.drag(canvas, 60, y, 300, y);
        // 12 pixels off the line: inside a 30 pixel brush only.
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 180, y + 12));
        AppRunner.click(editor, R.id.imageViewUndoClick);
        // Undo must remove the whole stroke, and redo must bring it back with the same colour.
        assertNotEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 180, y + 12));
        AppRunner.click(editor, R.id.imageViewRedoClick);
        assertEquals(AppRunner.BRUSH_GREEN, AppRunner.pixel(canvas, 180, y + 12));
        AppRunner.click(editor, R.id.imageViewDoneClick);
        assertEquals(View.GONE, editor.findViewById(R.id.insert_drawview_id).getVisibility());
    }

    @Test
    public void saveNeedsEveryCellFilledThenWritesTheCollageAndOpensCreations() {
        open(0, false);
        File folder = new File(AppConfig.saveFolder);
        // Files that existed before the test are recorded first, so the save check counts only new
        // files.
        List<File> before = Arrays.asList(folder.listFiles());
        AppRunner.click(editor, R.id.svaeview);
        assertEquals("Please Add photo and create collage !!!", ShadowToast.getTextOfLatestToast());
        // With a cell empty, save must refuse and write nothing to the folder.
        assertEquals(before.size(), folder.listFiles().length);
        AppRunner.addPhoto(editor, frameId, 1, AppRunner.photo("blue", BLUE));
        AppRunner.click(editor, R.id.svaeview);
        assertEquals(CreationsListActivity.class, AppRunner.follow(editor).getClass());
        // Only files missing from the earlier listing are kept. File equality compares paths, so
        // the result is exactly the one new collage.
        File[] saved = folder.listFiles(file -> !before.contains(file));
        assertEquals(1, saved.length);
        Bitmap collage = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(BLUE, collage.getPixel(collage.getWidth() / 2, collage.getHeight() / 2));
        // The saved image must match the size of what contentSize reports for the drawn canvas. It
        // must not be the whole view size.
        assertEquals(AppRunner.contentSize(AppRunner.draw(canvas)), new Point(collage.getWidth(), collage.getHeight()));
    }

    @Test
    public void backClosesTheOpenPanelThenLeavesAndCloseRemovesTheTempFolder() {
        openWithPhoto(0, AppRunner.photo("blue", BLUE));
        AppRunner.photoMenu(editor, frameId, 1, R.id.flipphoto_id);
        // The flip wrote a file, so its parent is the temp folder whose cleanup is checked below.
        File temp = new File(canvas.getImages().get(0).getImagePath()).getParentFile();
        AppRunner.click(editor, R.id.frame_view);
        // The first back press only closes the open frame panel. The activity keeps running.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.findViewById(R.id.insert_frame_id).getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // Finishing alone does not delete the temp folder. Removal happens only once the activity
        // is destroyed.
        assertTrue(editor.isFinishing() && temp.isDirectory());
        AppRunner.destroy(editor);
        assertFalse(temp.exists());
    }
}

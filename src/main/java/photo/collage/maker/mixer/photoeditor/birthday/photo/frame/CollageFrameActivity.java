/*
 * Runs the collage editor: a frame bitmap with numbered photo areas, a texture clipped to the
 * frame's shape, and photos, stickers, text and freehand drawing layered on a CustomFrameView.
 * Tapping an area stores its number in selectedIndex and opens the image picker. The picked file
 * goes to a loading task, while placeImage and placeImageInPath fit a photo into an area by
 * mapping that area's frame-space polygon to screen space. mapToCanvas writes scaleX and scaleY,
 * and the path loops read them right after it, so those calls stay in that order. The bottom
 * panels exclude one another: opening one hides the others, and back closes the visible one before
 * leaving.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import photo.collage.util.BitmapRenderer;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * This instance is the collage view's tap, button and item-action listener, and it also gets
 * frame, sticker, font and colour picks through the callback interfaces it implements.
 */
public class CollageFrameActivity extends Activity implements
        View.OnClickListener, FrameSelectCallback, ItemActionListener,
        SizeChangedListener {

    /**
     * Intent extra keys. COLLAGE holds the frame's drawable resource id, with 0 meaning no frame.
     * PHOTO_TYPE is read only when COLLAGE is present.
     */
    public static final String COLLAGE = "COLLAGE";
    public static final String PHOTO_TYPE = "PHOTO_TYPE";
    /**
     * Kept so that a frame change can rebuild the texture mask with the same texture.
     */
    int textureId;
    /**
     * Text background colour from the text editor; 0 is fully transparent, meaning none.
     */
    int bgColor;
    /**
     * Text shadow colour; 0 is fully transparent, so no shadow shows.
     */
    int shadowColor;
    /**
     * Request codes, each matched by one case in onActivityResult.
     */
    public static final int IMAGEPICKER_CODE = 100;
    private final static int GET_COLOR = 200;
    public static final int CONFIRM_CODE = 101;
    private static final int REQUEST_CAPTURE_IMAGE = 105;
    /**
     * Photo item last tapped in onItemAction, set together with touchPoint.
     */
    ImageItem selectedImage;
    LoadingDialog loadingDialog;
    String flippedPath;
    boolean flipSucceeded;
    Bitmap cachedBitmap;
    CustomFrameView collageView;
    private AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Touch position of that tap. placeImageInPath tests it against the area's region, so it must
     * be set before a replace.
     */
    private TouchPoint touchPoint;
    private LinearLayout linTextureBar;
    private View stickerPalette;
    LinearLayout gridContainer;
    GridView fontListView, paletteListView, helperListView, gridListView;
    LinearLayout helperContainer;
    ImageView keyboardButton, fontButton, colorButton, paletteButton, gridButton, confirmButton,
            alignButton;
    TextEditView textInput;
    Dialog txtDialog;
    int alignMode = 1;
    AdapterHelper helperAdapter;
    ColorGridAdapter gridAdapter;
    ColorPaletteAdapter paletteAdapter;
    FontListAdapter fontAdapter;
    private int frameId;
    /**
     * 1-based area number from onSizeChanged; it is 0 until the first area tap.
     */
    private int selectedIndex;
    private CollageApp frameData;
    private Bitmap frameBitmap;

    private SeekBar shadowSeekBar, opacitySeekBar;
    /**
     * Frame-to-screen scale written by every mapToCanvas call.
     */
    private float scaleX, scaleY;

    /**
     * Dialog from the last sticker or text-sticker panel; each show replaces it.
     */
    private Dialog panelDialog;

    private GridView stickerGrid;
    private StickerAdapter textStickerAdapter;
    StickerAdapter stickerAdapter;

    ImageView stickerEmojiButton, stickerTextButton, stickerLoveButton, stickerHandButton, stickerFoodButton, stickerFlowerButton,
            stickerEmoticonsButton, stickerExtraButton, stickerVectorButton, stickerFlagButton, stickerComicButton;
    private LinearLayout Texture_id;
    private LinearLayout textHolder;

    private Point screenSize;
    private TextItem textItem;
    private EditText txtMain;
    private int photoType;
    Context context;

    /**
     * Decodes a drawable as RGB_565, which has no alpha and uses half the bytes per pixel of
     * ARGB_8888; dithering softens the banding from fewer colour levels. isScaled decides whether
     * the decoder scales by screen density, so frame bitmaps (true) come out density-sized while
     * the placeholder icon (false) keeps its file size.
     */
    private Bitmap loadBitmap(int resource, boolean isScaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        if (isScaled) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resource, options);
    }

    private View drawView;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // The layout must be set before any findViewById below.
        setContentView(R.layout.c05);

        bgColor = 0;
        shadowColor = 0;
        AppConfig.editorOpened = true;

        // Banner setup. Any exception here is swallowed, so the editor still opens without ads.
        try {
            MobileAds.initialize(
                    this,
                    getResources().getString(R.string.APPID));
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView.loadAd(adRequest1);
        } catch (Exception e) {

        }

        // The interstitial is created and starts loading at once; showInterstitial shows it only
        // after it has loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener2(this));
        loadAd();

        context = CollageFrameActivity.this;
        frameData = new CollageApp();
        // Creates the save folder and the temp folder, parents included, when they are absent.
        appFolder = new File(AppConfig.saveFolder);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        File imagefolder = new File(AppConfig.tempFolder);
        if (!imagefolder.exists()) {
            imagefolder.mkdirs();
        }
        frameLayout = findViewById(R.id.insert_frame_id);
        // 0 means no frame; it stays 0 unless the intent carries COLLAGE.
        frameId = 0;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(COLLAGE)) {
                photoType = extras.getInt(PHOTO_TYPE);
                frameId = extras.getInt(COLLAGE);

            }
        }

        textureLayout = (LinearLayout) findViewById(R.id.texureview_id);
        textureLayout.setVisibility(View.VISIBLE);

        collageView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        // Registers this activity for the view's tap and button callbacks, through which
        // onSizeChanged and onItemAction arrive.
        collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(this);

        SharedPreferences getPrefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        // The drawing colour persists under color_1, with -845543 as the default when unset;
        // openColorPicker reads the same key.
        int lastUsedColor = getPrefs.getInt("color_1", -845543);
        collageView.setDrawColor(lastUsedColor);
        brushSizeSeekbar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        // Brush size range is 0 to 50, starting at 10; BrushSizeSeekBarListener2 receives the
        // changes.
        brushSizeSeekbar.setMax(50);
        brushSizeSeekbar.setProgress(10);
        brushSizeSeekbar
                .setOnSeekBarChangeListener(new BrushSizeSeekBarListener2(this));

        frameButton = (ImageView) findViewById(R.id.frame_view);
        textureButton = (ImageView) findViewById(R.id.texureview);
        textureView = findViewById(R.id.insert_texture_id);
        stickerPalette = (View) findViewById(R.id.insert_sticker_id);

        linTextureBar = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        Texture_id = (LinearLayout) findViewById(R.id.Texture_id);
        // Texture strip rows are built while the panel exists but before it is hidden.
        buildCategoryIcons();
        textureView.setVisibility(View.GONE);

        drawView = (View) findViewById(R.id.insert_drawview_id);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Screen size in pixels. addText centres new text on it, and placeImage passes it to
        // mapToCanvas as the canvas size.
        screenSize = getScreenSize(display);
        Bitmap iconForPlaceholder = loadBitmap(R.drawable.ic_add_photo, false);
        // With frameId 0 no frame bitmap is loaded here, though setupFrame still receives the id.
        if (frameId != 0) {
            frameBitmap = loadBitmap(frameId, true);
            collageView.setFrameBitmap(frameBitmap);
            collageView.invalidate();
        }

        txtMain = (EditText) findViewById(R.id.editText_id);
        addListenerTextField();
        imageList.clear();

        textHolder = (LinearLayout) findViewById(R.id.insert_nakami_id);
        textHolder.setVisibility(View.INVISIBLE);
        // setupFrame comes before the texture step, because buildTextureMask reads
        // collageView.getBitmap().
        collageView.setupFrame(frameId, iconForPlaceholder, screenSize);
        // addText multiplies this by 35 to size new text in pixels.
        density = getResources().getDisplayMetrics().density;
        // Holds a drawable resource id taken from CollageApp.imageIds, not an index.
        textureId = pickRandom(CollageApp.imageIds);
        // Texture clipped to the frame's shape, then given a black halo by blurShadow.
        collageView.setTexture(blurShadow(buildTextureMask(textureId)));
        collageView.invalidate();
        // Fills the frame strip with one thumbnail per CollageApp.frameIds entry; this activity
        // receives picks as FrameSelectCallback.
        ImageGridBuilder
                .populate(
                        this,
                        (LinearLayout) findViewById(R.id.add_frame_ID),
                        this, CollageApp.frameIds);
    }

    /**
     * Returns one element chosen uniformly at random. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] arrayOfInt) {
        return arrayOfInt[(new Random().nextInt(arrayOfInt.length))];
    }

    /**
     * Text-change and focus listeners go on txtMain, the field whose text addText reads.
     */
    private void addListenerTextField() {
        txtMain.addTextChangedListener(new TextChangeWatcher(
                this));
        txtMain.setOnFocusChangeListener(new TextFocusChangeListener(
                this));

    }

    /**
     * Hides the soft keyboard by the window token of txtMain.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(txtMain.getWindowToken(), 0);
    }

    /**
     * Starts at 1 and rises by one with each placeImage. The save button requires it to be above
     * the frame's area count, so a 3-area frame needs three placements, which bring it to 4.
     */
    private int placedCount = 1;

    /**
     * Each row's view id is its index in CollageApp.imageIds.
     */
    @SuppressLint("InflateParams")
    private void buildCategoryIcons() {
        // Clears earlier rows so that a rebuild does not duplicate icons.
        if (Texture_id != null) {
            Texture_id.removeAllViews();
        }
        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < CollageApp.imageIds.length; i++) {
            // Inflated with a null parent, so the layout_ attributes on the row's root are not
            // applied.
            RelativeLayout relativeLayout = (RelativeLayout) inflate
                    .inflate(R.layout.c17, null);
            relativeLayout.setId(i);
            relativeLayout.setOnClickListener(new TextureOptionClickListener(
                    this));
            ImageView lImageView = (ImageView) relativeLayout
                    .findViewById(R.id.imageViewCategoryIcon);
            lImageView.setImageResource(CollageApp.imageIds[i]);
            Texture_id.addView(relativeLayout);
        }
    }

    /**
     * Draws the texture stretched to the frame bitmap's size, then clears each pixel whose frame
     * pixel is exactly 0, that is fully transparent black. A frame pixel such as 0x00FFFFFF,
     * transparent but with colour bits, keeps its texture. textureId must name a bitmap drawable,
     * or the BitmapDrawable cast throws ClassCastException.
     */
    protected Bitmap buildTextureMask(int textureId) {
        Bitmap imageMask = collageView.getBitmap();

        int width = imageMask.getWidth();
        int height = imageMask.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(
                textureId);
        Bitmap textureImage = Bitmap.createBitmap(imageRect.width(),
                imageRect.height(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(textureImage);
        drawable.setBounds(imageRect);
        drawable.draw(tempCanvas);

        // One int per pixel in each array: a 1000x1500 frame gives 1.5 million entries, about 6 MB
        // per array.
        int size = imageRect.width() * imageRect.height();
        int[] pixelsOriginal = new int[size];
        int[] pixelsNew = new int[size];

        imageMask.getPixels(pixelsOriginal, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());
        textureImage.getPixels(pixelsNew, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());
        // Both arrays use the same stride, so index i is the same pixel in each.
        for (int i = 0; i < size; i++) {
            if (pixelsOriginal[i] == 0) {
                pixelsNew[i] = 0;
            }
        }

        textureImage.setPixels(pixelsNew, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());

        return textureImage;
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of src. It holds an opaque black halo grown from the
     * shape's alpha by a SOLID blur of radius 15, with src drawn unchanged on top. dest is not
     * enlarged, so any halo past the edges is cut off.
     */
    public Bitmap blurShadow(Bitmap src) {

        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        // Clears to transparent so that only the halo and src show.
        c.drawColor(0, PorterDuff.Mode.CLEAR);
        int borderSize = 15;

        /**** Creating shadow ****/
        Paint p = new Paint();
        BlurMaskFilter bmf = new BlurMaskFilter(borderSize,
                BlurMaskFilter.Blur.SOLID);
        p.setMaskFilter(bmf);
        int[] offset = new int[2];
        // The extracted mask may be larger than src; offset receives where its top-left sits
        // relative to src, so drawing at offset centres the halo on the shape.
        Bitmap alpha = src.extractAlpha(p, offset);
        p = new Paint();
        // A fresh paint without the blur filter. An alpha-only bitmap is drawn in the paint's
        // colour, here opaque black.
        p.setColor(0xff000000);
        c.drawBitmap(alpha, offset[0], offset[1], p);
        // The mask is freed at once because it is only needed for this one draw.
        alpha.recycle();
        c.drawBitmap(src, 0, 0, null);
        return dest;
    }

    /**
     * Same masking as buildTextureMask, but with a flat colour fill: output pixels are color where
     * the frame pixel is non-zero and 0 everywhere else.
     */
    protected Bitmap buildColorMask(int color) {
        Bitmap imageMask = collageView.getBitmap();

        int width = imageMask.getWidth();
        int height = imageMask.getHeight();

        Rect imageRect = new Rect(0, 0, width, height);
        Bitmap textureImage = Bitmap.createBitmap(imageRect.width(),
                imageRect.height(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(textureImage);
        tempCanvas.drawColor(color);

        int size = imageRect.width() * imageRect.height();
        int[] pixelsOriginal = new int[size];
        int[] pixelsNew = new int[size];

        imageMask.getPixels(pixelsOriginal, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());
        textureImage.getPixels(pixelsNew, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());
        for (int i = 0; i < size; i++) {
            if (pixelsOriginal[i] == 0) {
                pixelsNew[i] = 0;
            }
        }

        textureImage.setPixels(pixelsNew, 0, imageRect.width(), 0, 0,
                imageRect.width(), imageRect.height());

        return textureImage;
    }

    @Deprecated
    @SuppressLint("NewApi")
    private static Point getScreenSize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) { // Older device
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel; handleBack decides.
        handleBack();
    }

    /**
     * Layout click handler that shares the system back key's logic.
     */
    public void onClickBack(View v) {
        handleBack();
    }

    /**
     * Adds the text in txtMain as a new selected, editable TextItem, coloured from color_2, and
     * lets the view place it around the screen centre. Empty text only shows a toast. Freehand
     * drawing is turned off first so that the next touch acts on items.
     */
    public void addText() {
        collageView.setFreHandDrawMode(false);
        String textContent = txtMain.getText().toString();
        if (TextUtils.isEmpty(textContent)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int centerX = screenSize.x / 2;
            int centerY = screenSize.y / 2;

            Resources resources = getResources();
            SharedPreferences pref = PreferenceManager
                    .getDefaultSharedPreferences(this);
            int lastUsedColor = pref.getInt("color_2", -845543);
            // 35 times density: at density 3 this gives 105 px.
            int newFontSize = (int) (35 * density);
            textItem = new TextItem(textContent, fontPath, newFontSize,
                    lastUsedColor, colorToHex(lastUsedColor), resources, getBaseContext());
            textItem.setSelected(true);
            textItem.setEditable(true);
            collageView.addItem(textItem);
            // Target box: on a 1080x1920 screen at density 3 it gives left 540-210=330, top 910,
            // right 640, bottom 960.
            RectF rect = new RectF((float) centerX - newFontSize * 2, centerY - 50,
                    centerX + 100, centerY);
            // A null path means the text is not clipped to any area.
            collageView.placeItem(this, rect, null);
            collageView.invalidate();
        }
    }

    /**
     * Created in onCreate from AppConfig.saveFolder.
     */
    private static File appFolder;

    /**
     * Replaces the photo oldItem with a new image fitted into cellPath. This happens only when the
     * last touch point from onItemAction lies inside cellPath; otherwise nothing changes. oldItem
     * must be an ImageItem, and touchPoint must already be set.
     */
    void placeImageInPath(String path, Path cellPath, Object oldItem) {

        // The anchor for area selectedIndex is a zero-size rect at that point, in frame
        // coordinates.
        float[][] positions = frameData.getPoints(frameId);

        float X, Y;
        X = positions[selectedIndex - 1][0];
        Y = positions[selectedIndex - 1][1];
        RectF rectF = new RectF(X - 0, Y - 0, X + 0, Y + 0);

        // Renders the file at path, with the screen width and height passed in.
        Bitmap iconForPlaceholder = BitmapRenderer
                .render(this, screenSize.x,
                        screenSize.y, true, null, path);

        // This call also refreshes scaleX and scaleY.
        RectF destinationRect = mapToCanvas(screenSize, rectF);

        // The region of the area shape is clipped to its own bounds, so contains() tests the
        // polygon itself and not only its bounding box.
        Region region = new Region();
        RectF bounds = new RectF();
        cellPath.computeBounds(bounds, true);
        region.setPath(cellPath, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
        // At most one replacement happens, because the first passing test breaks out. The test
        // reads only touchPoint, so it gives the same answer on every pass.
        for (int i = 0; i < positions.length; i++) {

            if (region.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
                final ImageItem item1 = new ImageItem(iconForPlaceholder,
                        getResources());
                item1.setRect(rectF);
                // The group is resolved while oldItem is still in the image list, then reapplied
                // to the replacing item.
                CollageItemGroup collageItemGroup = ((ImageItem) oldItem).getGroup();

                if (collageItemGroup == null) {
                    collageItemGroup = collageView.createGroup(oldItem);
                }

                // The old photo leaves the list before the new one is added, so the area ends up
                // holding one photo.
                collageView.getImages().remove(oldItem);

                item1.setImagePath(path);
                item1.setSticker(false);
                item1.setSelected(false);
                collageView.addItem(item1);
                // destinationRect is only a point; the view fits the image into cellPath.
                collageView
                        .placeItem(getBaseContext(), destinationRect, cellPath);
                if (collageItemGroup != null) {
                    item1.setGroup(collageItemGroup);

                }
                break;
            }

        }

    }

    /**
     * Width and height from the display metrics, in pixels.
     */
    final Point getDisplaySize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Builds the clip path for area selectedIndex from the frame-space points in FramePaths, maps
     * it to screen space, and adds a new photo item placed into that path. It also records the
     * filled area and bumps placedCount, which gates saving.
     */
    void placeImage(String photoPath) {
        float[][] positions = frameData.getPoints(frameId);
        // path_points[k] is the polygon of area k+1, each point an {x, y} pair.
        float[][][] path_points = FramePaths.getPaths(frameId);
        Path path = new Path();

        float X, Y;
        // selectedIndex is read as 1-based, so it must be at least 1. It is later passed to
        // setSlotIndex as a 0-based index.
        X = positions[selectedIndex - 1][0];
        Y = positions[selectedIndex - 1][1];
        RectF rectF = new RectF(X - 0, Y - 0, X + 0, Y + 0);

        Bitmap iconForPlaceholder = BitmapRenderer
                .render(this, screenSize.x,
                        screenSize.y, true, null, photoPath);
        // With the scale from the mapToCanvas example, anchor (100, 200) maps to about (140,
        // 402.7).
        RectF destinationRect = mapToCanvas(screenSize, rectF);

        int i;
        float[][] path_position = path_points[selectedIndex - 1];
        boolean firstPoint = true;
        // Example with that scale: point (500, 750) becomes (500*1.0+40, 750*1.013+200), about
        // (540, 960). The contour is never closed explicitly.
        for (i = 0; i < path_position.length; i++) {

            if (firstPoint) {
                // Only the first point starts the contour with moveTo. Every later point extends
                // it with lineTo. Points are in frame-bitmap units, scaled and shifted by
                // frameRect.
                firstPoint = firstPoint ? false : true;
                path.moveTo((path_position[i][0] * scaleX) + collageView.frameRect.left,
                        (path_position[i][1] * scaleY) + collageView.frameRect.top);
            } else {
                path.lineTo((path_position[i][0] * scaleX) + collageView.frameRect.left,
                        (path_position[i][1] * scaleY) + collageView.frameRect.top);
            }
        }

        final ImageItem item = new ImageItem(iconForPlaceholder, getResources());

        item.setRect(rectF);
        item.setSticker(false);

        item.setImagePath(photoPath);
        item.setSelected(false);

        collageView.addItem(item);
        collageView.placeItem(getBaseContext(), destinationRect, path);

        // Tells the view which 0-based area was just filled.
        collageView.setSlotIndex(selectedIndex - 1);
        // setPhotoCount receives the value before the increment, and with the next line
        // placedCount ends one higher than on entry: 1 on entry, setPhotoCount(1), 2 on exit.
        collageView.setPhotoCount(placedCount++);
        placedCount = placedCount++;
    }

    /**
     * Converts a rect in frame-bitmap coordinates to screen coordinates and, as a side effect,
     * stores the scale in scaleX and scaleY, which the path-building loops in placeImage and
     * reloadFrame read. Those loops must run after this call. Example: screen 1080x1920,
     * frameRect left 40 and top 200, frame bitmap 1000x1500 gives an inner area of 1000x1520, so
     * scaleX = 1.0 and scaleY ≈ 1.013.
     */
    public RectF mapToCanvas(final Point readCanvasSize, RectF clipArea) {

        // The canvas size comes from the caller, not from the view's measured size.
        final float absoluteCoeffX = readCanvasSize.x;
        final float absoluteCoeffY = readCanvasSize.y;

        RectF result = new RectF();

        Bitmap frame = collageView.getBitmap();

        final float absoluteCanvasWidth = absoluteCoeffX;
        final float absoluteCanvasHeight = absoluteCoeffY;

        // Dividing by 1 leaves the sizes unchanged.
        final int frameHeight = (frame.getHeight() / 1);
        final int frameWidth = (frame.getWidth() / 1);

        // Scale from frame bitmap coordinates to the area inside the frame bounds
        int resizedHeight = (int) (absoluteCanvasHeight - (collageView.frameRect.top * 2));
        int resizedWidth = (int) (absoluteCanvasWidth - (collageView.frameRect.left * 2));
        float innerHeight = (resizedHeight * 1.0f);
        float newScaleY = innerHeight / frameHeight;

        float innerWidth = (resizedWidth * 1.0f);
        float newScaleX = innerWidth / frameWidth;

        scaleX = newScaleX;
        scaleY = newScaleY;

        // All corners map the same way, so a zero-size rect stays zero-size and becomes a screen
        // point.
        float left = clipArea.left * newScaleX + collageView.frameRect.left;
        float top = clipArea.top * newScaleY + collageView.frameRect.top;
        float right = clipArea.right * newScaleX + collageView.frameRect.left;
        float bottom = clipArea.bottom * newScaleY + collageView.frameRect.top;

        result.set(left, top, right, bottom);
        return result;
    }

    /**
     * rectIndex becomes selectedIndex, the area number placeImage reads. Text and drawing panels
     * close before the picker opens.
     */
    @Override
    public void onSizeChanged(int x, int rectIndex) {

        // x is not read here.
        selectedIndex = rectIndex;
        textHolder.setVisibility(View.GONE);
        drawView.setVisibility(View.GONE);
        collageView.setFreHandDrawMode(false);

        openImagePicker();
    }

    /**
     * The result arrives in onActivityResult under IMAGEPICKER_CODE, with the file in the path
     * extra.
     */
    private void openImagePicker() {
        startActivityForResult(new Intent(this, ImagePickerActivity.class),
                IMAGEPICKER_CODE);
    }

    @Override
    public void onStickerSelected(int sticker) {

        if (replaceMode) {
            collageView.replaceSticker(sticker);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    sticker);
            ImageItem item = new ImageItem(bitmap, getResources());
            collageView.addItem(item);
            item.setEditable(false);
            item.setSticker(true);
            int[] size = null;
            size = new int[] { collageView.getBitmap().getWidth(),
                    collageView.getBitmap().getHeight() };
            collageView.placeSticker(this, true, size);

            if (panelDialog.isShowing()) {
                panelDialog.dismiss();
            }
        }
        collageView.invalidate();
    }

    @Override
    public void onFrameSelected(int frameRes) {
        if (this.frameId != frameRes) {
            this.frameId = frameRes;

            collageView.changeFrame(loadBitmap(this.frameId, true), this.frameId);

            collageView.setTexture(blurShadow(buildTextureMask(textureId)));
            reloadFrame(this.frameId);
            collageView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
        frameButton.setImageResource(R.drawable.button_frame);
    }

    /**
     * Closes only the first visible panel, in this order: text, drawing, texture, sticker strip,
     * text bar, frames. Back reaches Activity.onBackPressed, which finishes the screen, only when
     * none is shown. Freehand drawing is turned off in every case.
     */
    private void handleBack() {

        collageView.setFreHandDrawMode(false);

        collageView.setFreHandDrawMode(false);
        if (textHolder.isShown()) {

            textHolder.setVisibility(View.GONE);
        } else if (drawView.isShown()) {

            drawView.setVisibility(View.GONE);
        } else if (textureView.isShown()) {

            textureView.setVisibility(View.GONE);
        } else if (stickerPalette.isShown()) {

            stickerPalette.setVisibility(View.GONE);
        } else if (linTextureBar.isShown()) {

            linTextureBar.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {

            frameLayout.setVisibility(View.GONE);
        } else {

            super.onBackPressed();
        }
    }

    /**
     * Re-fits the current photos into the areas of the new frame, in list order, not by their old
     * area. Photos beyond the new frame's area count are left out. Stickers and other non-photo
     * items are not put back after clearItems.
     */
    private void reloadFrame(int frameId) {
        // A copy is taken before clearItems, so the loop walks the old items while the view is
        // emptied.
        float[][] positions = frameData.getPoints(frameId);
        float[][][] path_points = FramePaths.getPaths(frameId);
        ArrayList<Object> imgList = new ArrayList<Object>(
                collageView.getImages());

        collageView.clearItems();

        int index = 0;
        for (Object object : imgList) {
            // Non-sticker photos take areas 0, 1, 2 and so on in list order.
            if (object instanceof ImageItem && !((ImageItem) object).isSticker()) {

                ImageItem item = (ImageItem) object;
                // This break also ends the loop for every later item, stickers included. Moving 4
                // photos into a 3-area frame drops the fourth photo and everything after it.
                if (index >= path_points.length) {
                    break;
                }
                float X, Y;
                X = positions[index][0];
                Y = positions[index][1];
                RectF rectF = new RectF(X - 0, Y - 0, X + 0, Y + 0);
                // Refreshes scaleX and scaleY for the new frame before the path loop below reads
                // them.
                RectF destinationRect = mapToCanvas(screenSize, rectF);

                Path path = new Path();
                int i;
                float[][] path_position = path_points[index];
                boolean firstPoint = true;
                for (i = 0; i < path_position.length; i++) {

                    if (firstPoint) {
                        firstPoint = firstPoint ? false : true;
                        path.moveTo(
                                (path_position[i][0] * scaleX)
                                        + collageView.frameRect.left,
                                (path_position[i][1] * scaleY)
                                        + collageView.frameRect.top);
                    } else {
                        path.lineTo(
                                (path_position[i][0] * scaleX)
                                        + collageView.frameRect.left,
                                (path_position[i][1] * scaleY)
                                        + collageView.frameRect.top);
                    }
                }

                // The item's rect becomes the mapped screen point, whereas placeImage stores the
                // frame-space rect.
                item.setRect(destinationRect);
                item.setSelected(false);
                collageView.addItem(item);
                collageView.placeItem(getBaseContext(), destinationRect, path);

                // Marks area index as filled, 0-based.
                collageView.setSlotIndex(index);
                collageView.invalidate();
                index++;
            } else {
                // Stickers are added back unchanged, keeping their place in list order.
                collageView.addItem((ImageItem) object);
            }
        }
    }

    /**
     * %X prints the int as unsigned 32-bit hex, so an opaque colour keeps its alpha byte:
     * Color.RED (0xFFFF0000) gives #FFFF0000. %06X only pads short values, so 0x0000FF gives
     * #0000FF.
     */
    private String colorToHex(int color) {
        return String.format("#%06X", color);
    }

    /**
     * Renders the view at its current size into a new ARGB_8888 bitmap. A view with width or
     * height 0 makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureCollage() {
        Bitmap bitmap = Bitmap.createBitmap(collageView.getWidth(),
                collageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);
        return bitmap;
    }

    /**
     * Hands the bitmap to SavePhotoTask2 and starts it.
     */
    private void saveCollage(Bitmap bt) {

        new SavePhotoTask2(this, this, bt)
                .execute();

    }

    /**
     * When true, a sticker pick replaces the selected sticker instead of adding a new one.
     */
    boolean replaceMode = false;
    private ArrayList<ImageItem> imageList = new ArrayList<ImageItem>();
    /**
     * Font asset path given to each new TextItem in addText; it is null until assigned.
     */
    private String fontPath;

    private String[] penNames = { "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", };

    /**
     * Paths relative to the app's assets folder.
     */
    String[] font_path = { "fonts/pen1.ttf", "fonts/pen2.otf",
            "fonts/pen3.TTF", "fonts/pen4.otf", "fonts/pen5.ttf", "fonts/pen6.otf",
            "fonts/pen7.TTF", "fonts/pen8.ttf", "fonts/pens1.ttf", "fonts/pens2.ttf",
            "fonts/pens3.otf", "fonts/pens4.ttf", "fonts/pens5.ttf", "fonts/pens6.otf",
            "fonts/pens7.ttf", "fonts/pens8.ttf", "fonts/pens9.ttf", "fonts/pens10.otf",
            "fonts/pens11.ttf", "fonts/pens12.ttf", "fonts/pens14.ttf",
            "fonts/pens15.ttf", "fonts/pens16.ttf", "fonts/pens17.otf",
            "fonts/pens18.ttf", "fonts/pens19.ttf", "fonts/pens20.ttf",
            "fonts/pens21.otf", "fonts/pens22.otf", "fonts/pens23.ttf",
            "fonts/pens24.ttf", "fonts/pens25.otf", "fonts/pens26.otf",
            "fonts/pens27.ttf", "fonts/pens28.ttf", "fonts/pens29.ttf",
            "fonts/pens30.ttf", "fonts/pens31.ttf" };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean applyCropedImages = true;
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
            case IMAGEPICKER_CODE:

                if (resultCode == Activity.RESULT_OK) {

                    if (data != null) {
                        if (data.getStringExtra("path") != null) {
                            // Decoding runs in a task, not inside this callback.
                            LoadImageTask photoTask = new LoadImageTask(
                                    this);
                            photoTask.execute(data.getStringExtra("path"));
                        }
                    }
                }
                break;

            case CONFIRM_CODE:
                // If data or its extras are null, the exception is caught here and only its stack
                // trace is printed.
                try {
                    Bundle extras = data.getExtras();
                    String file_path = extras.getString("savepath");
                    if (file_path != null) {
                        ReloadPhotoTask photoTask = new ReloadPhotoTask(
                                this, file_path);
                        photoTask.execute(file_path);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CAPTURE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {

                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            LoadPhotoTask2 photoTask = new LoadPhotoTask2(
                                    this, path);
                            photoTask.execute(path);
                        }
                    }
                }
                break;
            case GET_COLOR:
                if (data != null) {
                    Bundle extra = data.getExtras();
                    if (extra != null) {
                        applyCropedImages = extra.getBoolean("bitmapchanged");

                    }
                }
                break;

            default:
                break;
            }

        } else {
            setResult(RESULT_CANCELED);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.drawview) {

            if (drawView.isShown()) {

                collageView.setFreHandDrawMode(false);
                drawView.setVisibility(View.GONE);
            } else {

                // Drawing mode turns on together with the panel, so touches draw instead of moving
                // items.
                collageView.setFreHandDrawMode(true);
                textHolder.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerPalette.setVisibility(View.GONE);
                linTextureBar.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);

                drawView.setVisibility(View.VISIBLE);
                drawView.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.stickerview) {

            collageView.setFreHandDrawMode(false);

            if (stickerPalette.getVisibility() == View.VISIBLE) {

                stickerPalette.setVisibility(View.GONE);
            } else {

                textHolder.setVisibility(View.GONE);
                linTextureBar.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);

                showStickerPanel();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.stickertextview) {

            collageView.setFreHandDrawMode(false);

            if (stickerPalette.getVisibility() == View.VISIBLE) {

                stickerPalette.setVisibility(View.GONE);
            } else {

                textHolder.setVisibility(View.GONE);
                linTextureBar.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);

                showTextStickerPanel();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneSticker) {

            stickerPalette.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.frame_view) {
            collageView.setFreHandDrawMode(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {

                frameLayout.setVisibility(View.GONE);
                frameButton.setImageResource(R.drawable.button_frame);
            } else {

                textHolder.setVisibility(View.GONE);
                linTextureBar.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);
                stickerPalette.setVisibility(View.GONE);

                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
                frameButton.setImageResource(R.drawable.button_frame_up);
                textureButton.setImageResource(R.drawable.button_texture);
            }
        } else if (v.getId() == R.id.texureview) {
            collageView.setFreHandDrawMode(false);

            if (textureView.getVisibility() == View.VISIBLE) {

                textureView.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture);
            } else {

                textureView.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
                textHolder.setVisibility(View.GONE);
                stickerPalette.setVisibility(View.GONE);
                linTextureBar.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);

                textureView.setVisibility(View.VISIBLE);
                drawView.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture_up);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {

            textureView.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textview) {

            collageView.setFreHandDrawMode(false);

            if (textHolder.getVisibility() == View.VISIBLE) {

                textHolder.setVisibility(View.GONE);
            } else {

                linTextureBar.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
                stickerPalette.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawView.setVisibility(View.GONE);

                showTextEditor();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        }

        else if (v.getId() == R.id.imageViewUndoClick) {
            // Undo and redo switch drawing mode on before acting on the view.
            collageView.setFreHandDrawMode(true);
            collageView.undo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewRedoClick) {
            collageView.setFreHandDrawMode(true);
            collageView.redo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.imageViewDoneClick) {
            collageView.setFreHandDrawMode(false);
            if (drawView.isShown()) {
                drawView.setVisibility(View.GONE);
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.imageViewBrushSize) {
            collageView.setFreHandDrawMode(true);

            if (brushSizeSeekbar.isShown()) {
                brushSizeSeekbar.setVisibility(View.INVISIBLE);
            } else {

                brushSizeSeekbar.setVisibility(View.VISIBLE);
            }

            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewColorbtn) {
            collageView.setFreHandDrawMode(true);
            // false makes openColorPicker use the color_1 key, the drawing colour.
            pickingTextColor = false;
            openColorPicker();

            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);

        }

        else if (v.getId() == R.id.buttonDone) {
            // addText only shows a toast for an empty field, but the panel closes either way and
            // the text bar appears.
            addText();
            textHolder.setVisibility(View.INVISIBLE);

            textHolder.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.top_to_bottom_anim));
            linTextureBar.setVisibility(View.VISIBLE);

            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textViewColor) {
            collageView.setFreHandDrawMode(false);
            pickingTextColor = true;
            openColorPicker();

            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.font_usless) {

            linTextureBar.setVisibility(View.GONE);

            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.svaeview) {

            try {
                // Saving is allowed only once placedCount exceeds the area count: a 4-area frame
                // needs placedCount 5, that is four placeImage calls. Any exception in this branch
                // is swallowed.
                if (placedCount > collageView.getNumberOfRectInFrame()) {

                    if (captureCollage() != null) {
                        saveCollage(captureCollage());
                    } else {
                        Toast.makeText(this,
                                "Something Wrong Please Try Again !!!",
                                Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(this,
                            "Please Add photo and create collage !!!",
                            Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {
            }
        }
    }

    @SuppressLint("NewApi")
    private void showTextEditor() {
        txtDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        txtDialog.setContentView(R.layout.c36);
        txtDialog.setCancelable(true);
        txtDialog.setCanceledOnTouchOutside(true);
        txtDialog.show();
        RelativeLayout rel = (RelativeLayout) txtDialog
                .findViewById(R.id.rel_font_id);
        // The font area gets screenHeight/2.2 px, about 872 px on a 1920-px screen.
        rel.getLayoutParams().height = (int) (ScreenConfig.screenHeight / 2.2);
        keyboardButton = (ImageView) txtDialog.findViewById(R.id.keyboard_id);
        fontButton = (ImageView) txtDialog.findViewById(R.id.fontss_id);
        colorButton = (ImageView) txtDialog.findViewById(R.id.colors_id);
        paletteButton = (ImageView) txtDialog.findViewById(R.id.bg_color_id);
        gridButton = (ImageView) txtDialog
                .findViewById(R.id.shadow_color_id);
        alignButton = (ImageView) txtDialog.findViewById(R.id.align_id);
        confirmButton = (ImageView) txtDialog.findViewById(R.id.done_id);
        textInput = (TextEditView) txtDialog
                .findViewById(R.id.edtview_id);
        fontListView = (GridView) txtDialog
                .findViewById(R.id.fontgridview_id);
        paletteListView = (GridView) txtDialog.findViewById(R.id.gridColor_id);
        helperListView = (GridView) txtDialog
                .findViewById(R.id.gridBackColor_id);
        gridListView = (GridView) txtDialog
                .findViewById(R.id.gridshadowColor_id);

        helperContainer = (LinearLayout) txtDialog
                .findViewById(R.id.lin_BackColor_id);
        gridContainer = (LinearLayout) txtDialog
                .findViewById(R.id.shadow_BackColor_id);

        opacitySeekBar = (SeekBar) txtDialog
                .findViewById(R.id.seekbar_opcity_id);

        shadowSeekBar = (SeekBar) txtDialog
                .findViewById(R.id.seekbar_shadow_id);

        textInput.setGravity(Gravity.CENTER);

        opacitySeekBar
                .setOnSeekBarChangeListener(new OpacitySeekBarListener(
                        this));

        shadowSeekBar
                .setOnSeekBarChangeListener(new TextShadowSeekBarListener(
                        this));

        confirmButton.setOnClickListener(new TextConfirmClickListener2(this));

        paletteButton.setOnClickListener(new ShowFirstTabListener(this));

        gridButton.setOnClickListener(new ShowSecondTabListener(
                this));

        alignButton.setOnClickListener(new AlignTextClickListener(this));

        colorButton.setOnClickListener(new ShowThirdTabListener(this));

        fontButton.setOnClickListener(new ShowFourthTabListener(this));

        keyboardButton.setOnClickListener(new ToggleKeyboardListener(this));

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }

    /**
     * Static form for any view; the view's window token tells the input manager which window's
     * keyboard to hide.
     */
    public static void hideKeyboard(Context ctx, View v) {
        InputMethodManager imm = (InputMethodManager) ctx
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Builds a new full-screen sticker dialog on each call and stores it in panelDialog. Its grid
     * shows Constants.stickers, and each category button gets its own listener. This activity is
     * the adapter's callback, so a pick arrives in onStickerSelected.
     */
    private void showStickerPanel() {
        panelDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        panelDialog.setContentView(R.layout.c24);
        panelDialog.setCancelable(true);
        panelDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) panelDialog
                .findViewById(R.id.grid_sticker_id);
        stickerAdapter = new StickerAdapter(this, R.layout.c32,
                Constants.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);

        stickerEmojiButton = (ImageView) panelDialog.findViewById(R.id.s_emoji_id);
        stickerTextButton = (ImageView) panelDialog.findViewById(R.id.s_snap_id);
        stickerLoveButton = (ImageView) panelDialog.findViewById(R.id.s_love_id);
        stickerEmoticonsButton = (ImageView) panelDialog.findViewById(R.id.s_emoticon_id);
        stickerFoodButton = (ImageView) panelDialog.findViewById(R.id.s_food_id);
        stickerFlowerButton = (ImageView) panelDialog.findViewById(R.id.s_flower_id);
        stickerHandButton = (ImageView) panelDialog.findViewById(R.id.s_hand_id);
        stickerComicButton = (ImageView) panelDialog.findViewById(R.id.s_comic_id);
        stickerVectorButton = (ImageView) panelDialog.findViewById(R.id.s_vector_id);
        stickerFlagButton = (ImageView) panelDialog.findViewById(R.id.s_flag_id);
        stickerExtraButton = (ImageView) panelDialog.findViewById(R.id.s_extra_id);

        stickerEmojiButton.setOnClickListener(new ShowEmojiUpIconsListener(this));
        stickerTextButton.setOnClickListener(new ShowTextUpIconsListener(this));
        stickerLoveButton.setOnClickListener(new StickerLoveUpClickListener(this));
        stickerEmoticonsButton.setOnClickListener(new StickerEmoticonsUpClickListener(this));
        stickerFoodButton.setOnClickListener(new StickerFoodUpClickListener(this));
        stickerFlowerButton.setOnClickListener(new StickerFlowerUpClickListener(this));
        stickerHandButton.setOnClickListener(new StickerHandUpClickListener(this));
        stickerComicButton.setOnClickListener(new StickerComicUpClickListener(this));
        stickerVectorButton.setOnClickListener(new StickerVectorUpClickListener(this));
        stickerFlagButton.setOnClickListener(new StickerFlagUpClickListener(this));
        stickerExtraButton.setOnClickListener(new StickerExtraUpClickListener(this));

        panelDialog.show();
    }

    /**
     * Same pattern with Constants.textStickers and no category buttons; this dialog also replaces
     * panelDialog.
     */
    private void showTextStickerPanel() {
        panelDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        panelDialog.setContentView(R.layout.c25);
        panelDialog.setCancelable(true);
        panelDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) panelDialog
                .findViewById(R.id.gridView_stickers);
        textStickerAdapter = new StickerAdapter(this,
                R.layout.c32, Constants.textStickers, this);
        stickerGrid.setAdapter(textStickerAdapter);

        panelDialog.show();
    }

    @Override
    public void onItemAction(final Object item, final TouchPoint touchPoint, int action) {
        if (item != null) {

            if (item instanceof ImageItem && !((ImageItem) item).isSticker()) {
                selectedImage = (ImageItem) item;
                this.touchPoint = touchPoint;

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.c21);
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout lnr_filter = (LinearLayout) dialog
                        .findViewById(R.id.Filter_id);
                LinearLayout replace = (LinearLayout) dialog
                        .findViewById(R.id.replacephoto_id);
                LinearLayout btn_cancel = (LinearLayout) dialog
                        .findViewById(R.id.cancel_id);
                LinearLayout share = (LinearLayout) dialog
                        .findViewById(R.id.flipphoto_id);
                btn_cancel
                        .setOnClickListener(new CancelDialogClickListener(
                                this, dialog));
                share.setOnClickListener(new ShareDialogClickListener(
                        this, dialog, item));
                lnr_filter
                        .setOnClickListener(new OpenEditorClickListener2(
                                this, dialog, item));
                replace.setOnClickListener(new OpenActivityClickListener2(
                        this, dialog));

            } else {

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.c12);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView dial_yes = (ImageView) dialog
                        .findViewById(R.id.dial_yes);
                ImageView dial_no = (ImageView) dialog
                        .findViewById(R.id.dial_no);

                dial_yes.setOnClickListener(new DialogConfirmClickListener(
                        this, item, dialog));
                dial_no.setOnClickListener(new DialogDismissClickListener3(
                        this, dialog));
                dialog.show();
            }
        }
    }

    /**
     * Ubhais scales y by -1, mirroring top to bottom, and Aaadis scales x by -1, mirroring left to
     * right. Any other value, null included, returns src itself. createBitmap keeps src's size and
     * filters the result.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection direction) {

        Matrix matrix = new Matrix();

        if (direction == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);

        } else if (direction == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);

        } else {
            return src;
        }

        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
        return src;
    }

    /**
     * Set by the click that opens the colour picker: true for text, false for drawing.
     */
    boolean pickingTextColor;
    private SeekBar brushSizeSeekbar;
    int brushSize;
    private ImageView frameButton, textureButton;
    private View frameLayout;
    private LinearLayout textureLayout;
    private View textureView;

    /**
     * Callers set pickingTextColor first. The dialog starts at the colour saved under the chosen
     * key, and prefs are handed to ColorPreferenceListener.
     */
    public void openColorPicker() {
        // The third AmbilWarnaDialog argument, true, turns on its alpha slider.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int color;
        if (pickingTextColor) {
            color = prefs.getInt("color_2", -845543);
        } else {
            color = prefs.getInt("color_1", -845543);
        }

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, true,
                new ColorPreferenceListener(this, prefs));
        dialog.show();
    }

    private float density;

    @Override
    public void onFontSelected(Object font) {
        Typeface face = Typeface.createFromAsset(getAssets(), font.toString());
        textInput.setTypeface(face);
    }

    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new TextColorPickerListener2(this));
            dialog.show();
        } else {

            textInput.setTextColor(color);
        }
    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // Reset first, so that the choice below, "none" too, is what stays.
        opacitySeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new BackgroundColorPickerListener(this));
            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            bgColor = 0;
            textInput.setBackgroundColor(0);
        } else {
            bgColor = color;
            textInput.setBackgroundColor(color);
        }
    }

    @Override
    protected void onDestroy() {

        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()
                    + "/dcim/" + EditorConstants.defaultName + "/temp");
        } catch (Exception ignored) {

        }
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * When no ad is ready, a load starts instead, so a later call may show one.
     */
    final void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Requests an ad only when none is loaded, tagged for child-directed treatment; interstitialAd
     * must not be null.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * A view with measured height 0 is measured with UNSPECIFIED specs, laid out at the origin at
     * that size and drawn. A view that is already laid out is drawn at its current size, and its
     * layout call reuses its own bounds. Either way a new ARGB_8888 bitmap is returned.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap bitmap;
        if (view.getMeasuredHeight() <= 0) {
            // UNSPECIFIED equals 0, so as a spec it means size 0 in unspecified mode, and the view
            // reports the size it wants.
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return bitmap;
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(c);
            return bitmap;
        }

    }

    @Override
    public void onShadowColorSelected(int color) {
        // Reset first, so that the choice below, "none" too, is what stays.
        shadowSeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED,
                    true, new ShadowColorPickerListener2(this));
            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            shadowColor = 0;
            textInput.setShadowLayer(.01f, -3, 3, shadowColor);
        } else {
            shadowColor = color;
            textInput.setShadowLayer(.01f, -3, 3, shadowColor);
        }
    }

}

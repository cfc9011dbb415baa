/*
 * Runs a frame-collage editor screen. It loads a chosen frame into CustomFrameView and lets the
 * user fill each frame slot with a picked photo. On top of that it adds stickers, text and
 * freehand drawing, plus a texture masked to the frame's shape with a blurred shadow, and saves a
 * capture of the view. Taps on the view come back through onSizeChanged (a slot was tapped, so the
 * image picker opens) and onItemAction (options for a placed item), and picker results come back
 * in onActivityResult, where they are handed to background tasks. Slot geometry comes from
 * CollageApplication.getShapePoints and FramePaths.getPaths, and mapRectToCanvas stores the
 * screen-to-frame scale in scaleX and scaleY, which the path-building code reads right after that
 * call.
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
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Random;

import photo.collage.util.BitmapRenderer;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the callback target for the frame view's taps and buttons, for the frame grid, for the
 * sticker grids and for the font and colour choices of the text dialog. Most editing state lives
 * in the fields below and is shared between these callbacks.
 */
public class PhotoFrameEditorActivity extends Activity implements ItemActionListener, View.OnClickListener, FrameSelectCallback, SizeChangedListener {

    /**
     * Static, so it is shared by every instance; onCreate points it at AppConfig.saveFolder and
     * creates the folder when it is missing.
     */
    private static File tempDir;
    GridView backColorGridShadow;
    LinearLayout backColorLayout;
    LinearLayout shadowColorLayout;
    private SeekBar backgroundAlphaSeekBar;
    private SeekBar shadowSeekBar;
    int backgroundColor;
    int shadowColor;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    private StickerAdapter textStickerAdapter;
    private Dialog stickerDialog;
    ImageView emojiTab;
    ImageView snapTab;
    ImageView loveTab;
    ImageView emoticonTab;
    ImageView foodTab;
    ImageView flowerTab;
    ImageView handTab;
    ImageView comicTab;
    ImageView vectorTab;
    ImageView flagTab;
    ImageView extraTab;
    Bitmap mainBitmap;
    boolean flipSaved;
    String savedPath;
    InterstitialAd interstitialAd;
    CustomFrameView frameView;
    private Bitmap frame;
    /**
     * 1-based index of the slot last tapped, set by onSizeChanged; every lookup into the points
     * and paths arrays subtracts one.
     */
    private int slotIndex;
    private CollageApplication collageApplication;
    private LinearLayout textureLayout;
    private EditText textEditText;
    private String fontFile;
    private TextItem textSticker;
    /**
     * Chooses which preference key openColorPicker reads: "color_2" when true, "color_1" when
     * false.
     */
    boolean isBackColorPick;
    private View textureView;
    private View drawView;
    int brushSize;
    private View frameSelector;
    ImageItem selectedItem;
    private LinearLayout textPanel;
    private LinearLayout fontPanel;
    private View stickerPanel;
    /**
     * Screen-to-frame scale factors written by mapRectToCanvas; the path builders read them, so
     * they are only valid after a mapRectToCanvas call for the current frame.
     */
    private float scaleX;
    private float scaleY;
    private Point screenSize;
    /**
     * Drawable resource id of the current frame; 0 means no frame bitmap was set in onCreate.
     */
    private int currentFrame;
    int textureId;
    private float density;
    private SeekBar brushSizeSeekBar;
    /**
     * Tap position saved by onItemAction; addShapeImage tests it against the slot shape.
     */
    private TouchPoint touchPoint;
    private int photoType;
    LoadingDialog loadingDialog;
    Context appContext;
    private AdView adView;
    private ImageView frameButton;
    private ImageView textureButton;
    private LinearLayout textureContainer;
    ImageView keyboardImage;
    ImageView fontIcon;
    ImageView colorsIcon;
    ImageView bgColorIcon;
    ImageView shadowColorIcon;
    ImageView alignIcon;
    ImageView doneIcon;
    TextEditView textEditor;
    Dialog fontDialog;
    GridView fontGrid;
    FontListAdapter fontListAdapter;
    ColorGridAdapter colorGridAdapter;
    GridView colorGrid;
    ColorPaletteAdapter colorPaletteAdapter;
    AdapterHelper colorListAdapter;
    GridView colorGrid2;
    int step = 1;
    boolean active = true;
    /**
     * When true, onStickerSelected replaces a sticker in the frame view instead of adding a new
     * one.
     */
    boolean stickerMode = false;
    private ArrayList textList = new ArrayList();
    private String[] fontNames = {"Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};
    /**
     * Each entry is a path relative to the app's assets folder, the form Typeface.createFromAsset
     * takes.
     */
    String[] fontPaths = {"fonts/pen1.ttf", "fonts/pen2.otf", "fonts/pen3.TTF", "fonts/pen4.otf", "fonts/pen5.ttf",
            "fonts/pen6.otf", "fonts/pen7.TTF", "fonts/pen8.ttf", "fonts/pens1.ttf", "fonts/pens2.ttf",
            "fonts/pens3.otf", "fonts/pens4.ttf", "fonts/pens5.ttf", "fonts/pens6.otf", "fonts/pens7.ttf",
            "fonts/pens8.ttf", "fonts/pens9.ttf", "fonts/pens10.otf", "fonts/pens11.ttf", "fonts/pens12.ttf",
            "fonts/pens14.ttf", "fonts/pens15.ttf", "fonts/pens16.ttf", "fonts/pens17.otf", "fonts/pens18.ttf",
            "fonts/pens19.ttf", "fonts/pens20.ttf", "fonts/pens21.otf", "fonts/pens22.otf", "fonts/pens23.ttf",
            "fonts/pens24.ttf", "fonts/pens25.otf", "fonts/pens26.otf", "fonts/pens27.ttf", "fonts/pens28.ttf",
            "fonts/pens29.ttf", "fonts/pens30.ttf", "fonts/pens31.ttf"};
    /**
     * Starts at 1 and is compared with the frame's rect count by the save button; addPathTexture
     * advances it.
     */
    private int clipIndex = 1;

    /* Replaces the tapped image with a new one placed in the same shape */
    void addShapeImage(String imagePath, Path shapePath, Object oldItem) {

        // Slot anchor points for the current frame; slotIndex is 1-based, so slot 1 reads row 0.
        float[][] points = this.collageApplication.getShapePoints(this.currentFrame);
        float x = points[this.slotIndex - 1][0];
        float y = points[this.slotIndex - 1][1];
        // Zero-size rect at the slot's anchor point; placeItem gets the mapped form of it together
        // with the shape path.
        RectF rect = new RectF(x - 0.0f,
                y - 0.0f,
                x + 0.0f, y + 0.0f);
        // Renders the picked file at the full screen size, whatever the slot's size.
        Bitmap bitmap = BitmapRenderer.render(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);

        // Besides mapping the rect, this call refreshes scaleX and scaleY from the current screen
        // and frame sizes.
        RectF mapped = mapRectToCanvas(this.screenSize, rect);
        Region region = new Region();
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);
        // Region.setPath needs a clip region; the path's own bounds are truncated to ints, so the
        // shape region covers the whole path except for fractions cut off at the edges.
        Region rgn = new Region(
                (int) bounds.left, (int) bounds.top, (int)  bounds.right, (int)  bounds.bottom);
        region.setPath(shapePath, rgn);
        int cnt = points.length;
        for (int index = 0; index < cnt; index++) {

            // touchPoint is the point saved by onItemAction when the options dialog opened. When
            // it lies outside shapePath, nothing is replaced.
            if (region.contains((int) this.touchPoint.getX(), (int) this.touchPoint.getY())) {

                // The new photo item takes the picked bitmap; it is not a sticker and starts
                // unselected, like the photos placed by addPathTexture.
                ImageItem imageFromResource = new ImageItem(
                        bitmap, getResources());
                imageFromResource.setRect(rect);

                // The group is read, or created from the old item, before the old item leaves the
                // image list, so the replacement can join the same group afterwards.
                CollageItemGroup group = ((ImageItem) oldItem).getGroup();
                if (group == null) {
                    group = this.frameView.createGroup(oldItem);
                }
                // Removes the old photo first, so the slot ends up holding only the new item.
                this.frameView.getImages().remove(oldItem);

                imageFromResource.setImagePath(imagePath);
                imageFromResource.setSticker(false);
                imageFromResource.setSelected(false);
                this.frameView.addItem(imageFromResource);
                // Places the newest item into the mapped rect, clipped by the same shape path that
                // was hit-tested.
                this.frameView.placeItem(getBaseContext(), mapped, shapePath);

                if (group != null) {
                    imageFromResource.setGroup(group);
                }

                // Stops after the first replacement, so one tap replaces one photo.
                break;
            }
        }
    }

    /**
     * Adds the photo at imagePath to the slot chosen by slotIndex. It builds the slot outline from
     * FramePaths in canvas coordinates, places the item there and counts it toward the save check.
     * Unlike addShapeImage, it removes nothing that is already there.
     */
    void addPathTexture(String imagePath) {
        float[][] points = this.collageApplication.getShapePoints(this.currentFrame);
        // One outline per slot, each a list of [x, y] points in frame coordinates, matching the
        // rows of points.
        float[][][] paths = FramePaths.getPaths(this.currentFrame);

        Path eachPath = new Path();
        float x = points[this.slotIndex - 1][0];
        float y = points[this.slotIndex - 1][1];
        RectF rect = new RectF(x - 0.0f,
                y - 0.0f,
                x + 0.0f, y + 0.0f);
        Bitmap bitmap = BitmapRenderer
                .render(this, this.screenSize.x, this.screenSize.y, true, null, imagePath);
        // Must run before the path loop below: it sets scaleX and scaleY, which the loop
        // multiplies with.
        RectF mapped = mapRectToCanvas(this.screenSize, rect);

        // onLine starts true and is set false on the first pass and never set back, so only point
        // 0 does moveTo and every later point does lineTo, giving one open outline.
        boolean onLine = true;

        float[][] slotPoints = paths[this.slotIndex - 1];
        int cnt2 = slotPoints.length;
        for (int index = 0; index < cnt2; index++) {
            if (onLine) {

                if (onLine) {
                    onLine = false;
                } else {
                    onLine = true;
                }
                // Maps a frame point to the canvas: scale, then shift by the frame's top-left. For
                // example, (100, 50) with scaleX 1.0, scaleY 1.075 and frameRect left 40, top 100
                // gives (140, 153.75).
                eachPath.moveTo(slotPoints[index][0] * this.scaleX
                        + this.frameView.frameRect.left, slotPoints[index][1]
                        * this.scaleY + this.frameView.frameRect.top);

            } else {
                eachPath.lineTo(slotPoints[index][0] * this.scaleX
                        + this.frameView.frameRect.left, slotPoints[index][1]
                        * this.scaleY + this.frameView.frameRect.top);
            }
        }
        ImageItem imageItem = new ImageItem(bitmap,
                getResources());
        imageItem.setRect(rect);
        imageItem.setSticker(false);
        imageItem.setImagePath(imagePath);
        imageItem.setSelected(false);

        this.frameView.addItem(imageItem);
        this.frameView.placeItem(getBaseContext(), mapped, eachPath);
        // Tells the view which 0-based slot the new item fills.
        this.frameView.setSlotIndex(this.slotIndex - 1);
        // clipIndex starts at 1 and goes up by one on each call: setPhotoCount gets the value
        // before the increment (1 for the first photo, 2 for the second), and the assignment on
        // the next line leaves it unchanged. After N placed photos it holds N + 1, which is what
        // the save button compares with the frame's rect count. For example, 3 rects filled take
        // it from 1 to 4, and 4 > 3 passes.
        this.frameView.setPhotoCount(this.clipIndex++);
        // In Java, x = x++ assigns the value read before the increment, so this statement leaves
        // clipIndex as it was.
        this.clipIndex = this.clipIndex++;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.c05);
        this.backgroundColor = 0;
        this.shadowColor = 0;
        // Global flag set once the editor has started.
        AppConfig.editorOpened = true;
        // Ad setup failures are swallowed, so the editor still opens without the banner.
        try {
            MobileAds.initialize(this, getResources().getString(R.string.APPID));
            this.adView = (AdView) findViewById(R.id.adView);
            AdRequest request = new AdRequest.Builder().build();
            this.adView.loadAd(request);
        } catch (Exception e) {
        }
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        this.interstitialAd.setAdListener(new InterstitialListener(this));
        // Starts loading the interstitial early, so showInterstitial can find it ready later.
        loadInterstitial();
        this.appContext = this;
        this.collageApplication = new CollageApplication();
        // Makes sure both the save folder and the temp folder exist before anything writes to
        // them.
        tempDir = new File(AppConfig.saveFolder);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File folder = new File(AppConfig.tempFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        this.frameSelector = findViewById(R.id.insert_frame_id);
        this.currentFrame = 0;
        Bundle extras = getIntent().getExtras();
        // PHOTO_TYPE is read only when COLLAGE is present; without extras the editor opens with
        // frame 0.
        if (extras != null && extras.containsKey("COLLAGE")) {
            this.photoType = extras.getInt("PHOTO_TYPE");
            this.currentFrame = extras.getInt("COLLAGE");
        }
        this.textureContainer = (LinearLayout) findViewById(R.id.texureview_id);
        this.textureContainer.setVisibility(View.VISIBLE);
        this.frameView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        this.frameView.setOnTapListener(this);
        this.frameView.setOnButtonClickListener(this);
        // The freehand colour comes from the same "color_1" key that openColorPicker reads when
        // isBackColorPick is false.
        int drawColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.frameView.setDrawColor(drawColor);
        this.brushSizeSeekBar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        // Brush size runs from 0 to 50 and starts at 10.
        this.brushSizeSeekBar.setMax(50);
        this.brushSizeSeekBar.setProgress(10);
        this.brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener5(this));
        this.frameButton = (ImageView) findViewById(R.id.frame_view);
        this.textureButton = (ImageView) findViewById(R.id.texureview);
        this.textureView = findViewById(R.id.insert_texture_id);
        this.stickerPanel = findViewById(R.id.insert_sticker_id);
        this.fontPanel = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        this.textureLayout = (LinearLayout) findViewById(R.id.Texture_id);
        populateCategories();
        this.textureView.setVisibility(View.GONE);
        this.drawView = findViewById(R.id.insert_drawview_id);
        // Screen size must be known before setupFrame and before any mapRectToCanvas call, which
        // all use it.
        this.screenSize = getScreenSize(((WindowManager) getSystemService("window")).getDefaultDisplay());
        // The add-photo icon is decoded without density scaling; the frame is decoded with it.
        Bitmap addPhotoIcon = decodeTexture(R.drawable.ic_add_photo, false);
        // A frame bitmap is set only when an id came in the extras.
        if (this.currentFrame != 0) {
            this.frame = decodeTexture(this.currentFrame, true);
            this.frameView.setFrameBitmap(this.frame);
            this.frameView.invalidate();
        }
        this.textEditText = (EditText) findViewById(R.id.editText_id);
        setupTextListeners();
        this.textList.clear();
        this.textPanel = (LinearLayout) findViewById(R.id.insert_nakami_id);
        this.textPanel.setVisibility(View.INVISIBLE);
        // Gives the frame view its frame id, placeholder icon and screen size before the texture
        // is built from the view's bitmap below.
        this.frameView.setupFrame(this.currentFrame, addPhotoIcon, this.screenSize);
        this.density = getResources().getDisplayMetrics().density;
        // A random texture is chosen at each start; its id is kept so frame changes can rebuild
        // the same texture.
        this.textureId = pickRandom(CollageApp.imageIds);
        // The texture is masked to the frame view's current bitmap, then given a blurred dark
        // halo.
        this.frameView.setTexture(blurShadow(maskBitmapWithFrame(this.textureId)));
        this.frameView.invalidate();
        // Fills the frame chooser with the shape id groups; picks come back through
        // onFrameSelected.
        ImageGridBuilder.populate(this, (LinearLayout) findViewById(R.id.add_frame_ID), this, CollageApplication.shapeIds2,
                CollageApplication.shapeIds3, CollageApplication.shapeIds4, CollageApplication.shapeIds5, CollageApplication.shapeIds6);
    }

    /**
     * Returns a random element; an empty array makes Random.nextInt throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] array) {
        int rnd = new Random().nextInt(array.length);
        return array[rnd];
    }

    private void setupTextListeners() {
        this.textEditText.addTextChangedListener(new TextChangeWatcher(this));
        this.textEditText.setOnFocusChangeListener(new FocusLostListener(this));
    }

    /**
     * Hides the soft keyboard using the window token of the text field.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.textEditText.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateCategories() {
        // Clears earlier entries, so that repeated calls do not duplicate the list.
        if (this.textureLayout != null) {
            this.textureLayout.removeAllViews();
        }

        LayoutInflater p = (LayoutInflater) getSystemService("layout_inflater");

        // One inflated tile per texture, in the same order as CollageApp.imageIds.
        for (int index = 0; index < CollageApp.imageIds.length; index++) {
            RelativeLayout textureCategory = (RelativeLayout) p
                    .inflate(R.layout.c17, null);
            // Each category view's id is its index into CollageApp.imageIds.
            textureCategory.setId(index);
            textureCategory.setOnClickListener(new TextureClickListener(this));
            ImageView thumb = (ImageView) textureCategory
                    .findViewById(R.id.imageViewCategoryIcon);
            thumb.setImageResource(CollageApp.imageIds[index]);
            this.textureLayout.addView(textureCategory);
        }
    }

    /**
     * Returns the drawable frameId stretched to the size of the frame view's bitmap, made fully
     * transparent wherever that bitmap's pixel is 0 (fully transparent black). The result takes
     * the frame view's shape, so the frame view must already hold its bitmap.
     */
    protected Bitmap maskBitmapWithFrame(int frameId) {
        Bitmap drawImage = this.frameView.getBitmap();

        int imageWidth = drawImage.getWidth();

        Rect dstRect = new Rect(0, 0, imageWidth, drawImage.getHeight());

        BitmapDrawable frame = (BitmapDrawable) this.getResources().getDrawable(frameId);

        /* create a mutable mask bitmap with the same mask */
        Bitmap mutableMask = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mutableMask);
        frame.setBounds(dstRect);
        frame.draw(maskCanvas);
        // Reads whole rows, with stride equal to the width, so index i in both arrays is the same
        // pixel.
        int length = dstRect.width() * dstRect.height();
        int[] mPixels = new int[length];
        int[] fPixels = new int[length];
        drawImage.getPixels(fPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
        mutableMask.getPixels(mPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

        /* apply mask on pixels */
        for (int i = 0; i < length; i++) {
            if (fPixels[i] == 0) {
                mPixels[i] = 0;
            }
        }
        mutableMask.setPixels(mPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
        return mutableMask;
    }

    /**
     * Returns a new ARGB bitmap with a solid black glow around src's opaque area, with src drawn
     * over it. extractAlpha with a blur filter can return a bitmap larger than src and fills
     * offsetXY (usually negative) to say where to draw it so it lines up. Parts of the glow beyond
     * dest's edges are cut off, since dest is the same size as src.
     */
    public Bitmap blurShadow(Bitmap src) {
        Bitmap dest = Bitmap.createBitmap(src.getWidth(),
                src.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(dest);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        Paint ptBlur = new Paint();
        // SOLID keeps the shape's inside fully opaque and blurs outward over a 15-pixel radius.
        ptBlur.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        Bitmap bmAlpha = src.extractAlpha(ptBlur, offsetXY);

        Paint ptAlphaColor = new Paint();
        ptAlphaColor.setColor(0xFF000000);
        canvas.drawBitmap(bmAlpha, offsetXY[0], offsetXY[1], ptAlphaColor);
        // Only the temporary alpha bitmap is recycled; src stays valid for the caller.
        bmAlpha.recycle();

        // Draw 'src' over the shadow.
        canvas.drawBitmap(src, 0.0f, 0.0f, null);

        return dest;
    }

    /**
     * Same masking as maskBitmapWithFrame, but with a flat colour: the result is color wherever
     * the frame view's bitmap pixel is not 0, and transparent elsewhere.
     */
    protected Bitmap fillBitmapWithColor(int color) {

        Bitmap drawImage = this.frameView.getBitmap();
        int imageWidth = drawImage.getWidth();

        Rect dstRect = new Rect(0, 0, imageWidth, drawImage.getHeight());

        /* create a mutable mask bitmap with the same mask */
        Bitmap mutableMask = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(mutableMask);
        maskCanvas.drawColor(color);

        int length = dstRect.width() * dstRect.height();
        int[] mPixels = new int[length];
        int[] fPixels = new int[length];
        drawImage.getPixels(fPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
        mutableMask.getPixels(mPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());

        /* apply mask on pixels */
        for (int i = 0; i < length; i++) {
            if (fPixels[i] == 0) {
                mPixels[i] = 0;
            }
        }
        mutableMask.setPixels(mPixels, 0, dstRect.width(), 0, 0, dstRect.width(), dstRect.height());
        return mutableMask;
    }

    @Deprecated
    @SuppressLint("NewApi")
    private static Point getScreenSize( Display display) {
        Point outSize = new Point();
        try {
            display.getSize(outSize);
        } catch (NoSuchMethodError e) {
            outSize.x = display.getWidth();
            outSize.y = display.getHeight();
        }
        return outSize;
    }

    /**
     * RGB_565 gives bitmaps with no alpha channel at half the memory of ARGB_8888. With applyScale
     * true the resource is scaled to the screen density; with false it keeps its pixel size.
     */
    private Bitmap decodeTexture(int resId, boolean applyScale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (applyScale) {
        	options.inScaled = true;
        }else {
        	options.inScaled = false;
		}

        return BitmapFactory.decodeResource(getResources(),resId, options);
    }

    /* Open color picker dialog */
    public void openColorPicker() {

    	SharedPreferences preference_manager = PreferenceManager.getDefaultSharedPreferences(this);

    	// Callers set isBackColorPick first: true from textViewColor, false from
    	// imageViewColorbtn. The dialog opens at the colour saved under that key.
    	int color;
    	if (isBackColorPick) {
    		color = preference_manager.getInt("color_2", -845543);
    	} else {
    		color = preference_manager.getInt("color_1", -845543);
    	}

    	new AmbilWarnaDialog(this, color, true, new PreferenceColorListener(this, preference_manager)).show();
    }

    @Override
    public void onItemAction(Object item, final TouchPoint pt, int action) {

        if (item != null) {

            if (item instanceof ImageItem && !((ImageItem) item).isSticker()) {

                // Kept for the options that act after the dialog closes, such as addShapeImage's
                // hit test.
                this.selectedItem = (ImageItem) item;

                this.touchPoint = pt;

                final Dialog dialog = new Dialog(this);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.c21);
                // Not cancelable, so the dialog closes only through its own buttons.
                dialog.setCancelable(false);
                dialog.show();
                final LinearLayout algorithm_layout = (LinearLayout) dialog
                        .findViewById(R.id.Filter_id);

                final LinearLayout replacelayout = (LinearLayout) dialog
                        .findViewById(R.id.replacephoto_id);

                LinearLayout cancel = (LinearLayout) dialog.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new DialogCancelClickListener(this, dialog));

                LinearLayout mirrorphoto = (LinearLayout) dialog.findViewById(R.id.flipphoto_id);
                mirrorphoto.setOnClickListener(new FlipSaveClickListener(this, dialog, item));
                algorithm_layout.setOnClickListener(new OpenEditorClickListener(this, dialog, item));
                replacelayout.setOnClickListener(new OpenActivityClickListener(this, dialog));

            } else {

                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.c12);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.dial_yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.dial_no);
                yesButton.setOnClickListener(new DialogApplyClickListener(this, item, dialog));
                noButton.setOnClickListener(new DialogDismissClickListener(this, dialog));

                dialog.show();
            }
        }
    }

    /**
     * Ubhais mirrors top-to-bottom (y scale -1) and Aaadis mirrors left-to-right (x scale -1). Any
     * other mode returns the same src object, and the two flips return a new filtered bitmap
     * without recycling the input.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipMode type) {
        Matrix matrix = new Matrix();

        if (type == FlipMode.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FlipMode.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return src;
    }

    final Point getDisplaySize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Maps a rect from frame coordinates to canvas coordinates and stores the scale in scaleX and
     * scaleY. The scale is the screen size less twice the frame's left or top offset, divided by
     * the frame view's bitmap size. For example, screen 1080x1920, frameRect left 40 and top 100,
     * bitmap 1000x1600: left = 1080 - 80 = 1000, so scaleX = 1.0; top = 1920 - 200 = 1720, so
     * scaleY = 1.075. Each edge is then scaled and shifted by the frame offset.
     */
    public RectF mapRectToCanvas(Point pt, RectF rct) {

        RectF mappedRect = new RectF();
        Bitmap tmpBmp = this.frameView.getBitmap();

        float pointX = pt.x;
        float pointY = pt.y;
        int bmpHeight = tmpBmp.getHeight();

        int bmpWidth = tmpBmp.getWidth();
        int height = bmpHeight / 1;
        int width = bmpWidth / 1;
        // Cast to int truncates, so fractions of a pixel are dropped before the division.
        int top = (int) (pointY - this.frameView.frameRect.top * 2.0f);

        int left = (int) (pointX - this.frameView.frameRect.left * 2.0f);

        float scaleY = (top * 1.0f / height) * 1.0f;
        float scaleX = (left * 1.0f / width) * 1.0f;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        mappedRect.set(
                (rct.left * scaleX) + this.frameView.frameRect.left,
                (rct.top * scaleY) + this.frameView.frameRect.top,
                (rct.right * scaleX) + this.frameView.frameRect.left,
                (rct.bottom * scaleY) + this.frameView.frameRect.top);
        return mappedRect;
    }

    @Override
    public void onSizeChanged(int x, int slot) {
        // slot carries the 1-based slot that was tapped; x is not used.
        this.slotIndex = slot;

        // Closes the text and draw panels and leaves freehand mode before the picker opens, so the
        // next tap on the view does not draw.
        this.textPanel.setVisibility(View.GONE);
        this.drawView.setVisibility(View.GONE);
        this.frameView.setFreHandDrawMode(false);
        openImagePicker();
    }

    private void openImagePicker() {
        // Request code 100 comes back in onActivityResult, which starts ImageLoadTask with the
        // picked path.
        startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
    }

    @Override
    public void onStickerSelected(int resId) {

        if (this.stickerMode) {

            this.frameView.replaceSticker(resId);

        } else {
            ImageItem imageItem = new ImageItem(BitmapFactory.decodeResource(getResources(), resId), getResources());
            this.frameView.addItem(imageItem);
            imageItem.setEditable(false);
            imageItem.setSticker(true);

            int a[] = new int[]{frameView.getBitmap().getWidth(),frameView.getBitmap().getHeight()};

            this.frameView.placeSticker(this,true,a);
            // Closes the grid after a pick, so one tap adds one sticker.
            if (this.stickerDialog.isShowing()) {
                this.stickerDialog.dismiss();
            }
        }
        this.frameView.invalidate();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    public void onClickBack(View view) {
        handleBackPress();
    }

    /**
     * Adds the typed text to the frame view as a selected, editable item near the screen centre;
     * empty text shows a toast and adds nothing.
     */
    public void applyTextSticker() {

        this.frameView.setFreHandDrawMode(false);
        String text = this.textEditText.getText().toString();

        if(TextUtils.isEmpty(text)){

        	Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();

        }else {

        	 int x = this.screenSize.x / 2;
             int y = this.screenSize.y / 2;
             int lowest = 50;
             Resources resources = getResources();

             final SharedPreferences preference_manager = PreferenceManager.getDefaultSharedPreferences(this);
 			 // The text colour comes from "color_2", the key openColorPicker reads when opened
 			 // from the text colour button.
 			 int color_profile_2 = preference_manager.getInt("color_2", -845543);

             // 35 dp converted to pixels; with density 3.0 this gives 105.
             int textSize = (int) (35 * density);

             this.textSticker = new TextItem(text, this.fontFile, textSize, color_profile_2, colorToHex(color_profile_2), resources, getBaseContext());
             this.textSticker.setSelected(true);
             this.textSticker.setEditable(true);
             this.frameView.addItem(this.textSticker);
             // Starting rect on a 1080x1920 screen with textSize 105: left 540 - 210 = 330, top
             // 960 - 50 = 910, right 640, bottom 960. No clip path is passed for text.
             this.frameView.placeItem(this, new RectF((float) x - textSize*2, y - lowest, x + 100, y),null);
             this.frameView.invalidate();

        }

    }

    @Override
    protected void onDestroy() {
        try {
            // Removes the temp folder under external storage on exit; any failure, such as a
            // missing folder, is ignored.
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        } catch (Exception e) {
        }
        try {
            if (this.adView != null) {
                this.adView.destroy();
            }
        } catch (Exception e2) {
        }
        super.onDestroy();
    }

    /**
     * Moves the photos already placed onto the slots of frame collageIndex, rebuilding each slot
     * outline exactly as addPathTexture does, including the moveTo and lineTo pattern and the
     * scale from mapRectToCanvas.
     */
    private void restoreFrameImages(int collageIndex) {

        float[][] points = this.collageApplication.getShapePoints(collageIndex);
        float[][][] paths = FramePaths.getPaths(collageIndex);

        // Iterates a snapshot taken before clear(), so the loop sees the images as they were
        // before the frame change. Photos are placed again, one per path of the new frame, in list
        // order; stickers and text are added back as they are. Other objects and photos beyond
        // the new frame's path count are not re-added.
        ArrayList<Object> tmpCopy = new ArrayList<Object>(this.frameView.getImages());
        this.frameView.clearItems();

        // 0-based slot counter; it advances only when a photo is placed, so photos fill slots 0,
        // 1, 2 in the order of the list.
        int slot = 0;
        for (Object obj : tmpCopy) {
            if (obj instanceof ImageItem) {
                if (!((ImageItem) obj).isSticker()) {
                    RectF rect;

                    ImageItem item = (ImageItem) obj;
                    /* Tries to place on another path */
                    if (slot < paths.length) {

                        /* Find new path position */
                        float x = points[slot][0];
                        float y = points[slot][1];
                        rect = new RectF(
                                x - 0.0f, y - 0.0f,
                                x + 0.0f, y + 0.0f);
                        // Must come before the path loop, since it sets the scaleX and scaleY
                        // values the loop uses.
                        rect = mapRectToCanvas(this.screenSize, rect);

                        Path eachPath = new Path();
                        boolean onLine = true;
                        float[][] slotPoints = paths[slot];
                        int cnt2 = slotPoints.length;
                        for (int index = 0; index < cnt2; index++) {
                            if (onLine) {

                                if (onLine) {
                                    onLine = false;
                                } else {
                                    onLine = true;
                                }
                                eachPath.moveTo(slotPoints[index][0] * this.scaleX + this.frameView.frameRect.left,
                                        slotPoints[index][1] * this.scaleY + this.frameView.frameRect.top);

                            } else {
                                eachPath.lineTo(slotPoints[index][0] * this.scaleX + this.frameView.frameRect.left,
                                        slotPoints[index][1] * this.scaleY + this.frameView.frameRect.top);
                            }
                        }
                        item.setRect(rect);
                        item.setSelected(false);

                        this.frameView.addItem(item);
                        this.frameView.placeItem(getBaseContext(), rect, eachPath);
                        this.frameView.setSlotIndex(slot);
                        this.frameView.invalidate();
                        slot++;
                    }
                } else {
                    this.frameView.addItem((ImageItem) obj);
                }
            }
        }
    }

    /**
     * Closes the first visible panel in a fixed order (text, draw, texture, sticker, font, frame
     * chooser) and leaves the screen only when none is shown. isShown also needs every parent view
     * to be visible.
     */
    private void handleBackPress() {
        this.frameView.setFreHandDrawMode(false);
        this.frameView.setFreHandDrawMode(false);
        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
        } else if (this.drawView.isShown()) {
            this.drawView.setVisibility(View.GONE);
        } else if (this.textureView.isShown()) {
            this.textureView.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.fontPanel.isShown()) {
            this.fontPanel.setVisibility(View.GONE);
        } else if (this.frameSelector.isShown()) {
            this.frameSelector.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("DefaultLocale")
	private String colorToHex(int nColor) {
        // -1 & nColor equals nColor, and %06X only sets a minimum width, so the alpha byte stays
        // in the result: opaque red 0xFFFF0000 gives "#FFFF0000", while 0x00123456 gives
        // "#123456".
        return String.format("#%06X", new Object[]{Integer.valueOf(-1 & nColor)});
    }

    /**
     * Draws the frame view at its current laid-out size into a new ARGB bitmap. Before layout the
     * width or height is 0, and createBitmap throws.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(this.frameView.getWidth(),
                this.frameView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.frameView.draw(canvas);
        return bitmap;
    }

    @Override
    public void onFrameSelected(int frameId) {

        if (this.currentFrame != frameId) {
            this.currentFrame = frameId;

            this.frameView.changeFrame(decodeTexture(this.currentFrame,true),this.currentFrame);

            // Runs after changeFrame, so the mask is taken from the frame view's updated bitmap.
            this.frameView.setTexture(blurShadow(maskBitmapWithFrame(this.textureId)));
            restoreFrameImages(this.currentFrame);
            this.frameView.invalidate();
        }
        this.frameSelector.setVisibility(View.GONE);
        this.frameButton.setImageResource(R.drawable.button_frame);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        boolean bitmapChanged = true;
        Bundle ss = null;
        // Any result but RESULT_OK returns before the switch, so
        // the resultCode checks inside the cases always pass.
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            return;
        }

        switch (requestCode) {
            case 100:
                // Code 100 is the image picker opened by openImagePicker; the picked path is
                // loaded in the background by ImageLoadTask.
                if (resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                    new ImageLoadTask(this).execute(new String[]{data.getStringExtra("path")});
                }
                break;

            case 101:

                String savepath = null;
                try {

                    // A null data or a missing bundle throws inside this try and is only logged.
                    ss = data.getExtras();

                    savepath = ss.getString("savepath");

                    if (savepath != null) {

                        new PhotoPathLoadTask(this, savepath).execute(new String[]{savepath});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 105:

                if (resultCode != RESULT_OK || data == null) {
                    return;
                }

                String path = data.getStringExtra("path");

                if (path != null) {
                    new PhotoLoadTask(this, path).execute(new String[]{path});
                }
                break;

            case 200:
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The flag is read into a local and the method returns, so it has no
                        // effect on state.
                        bitmapChanged = extras.getBoolean("bitmapchanged");
                        return;
                    }
                    return;
                }
                return;

            default:
                return;
        }
    }

    /**
     * Renders any view to a new ARGB bitmap. A view that was never measured is measured at its
     * natural size and laid out at the origin first; otherwise its current size and position are
     * used. A size of 0 on either side makes createBitmap throw.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap returnedBitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }
        return returnedBitmap;
    }

    /** Click listener */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.drawview) {
            if (this.drawView.isShown()) {
                this.frameView.setFreHandDrawMode(false);
                this.drawView.setVisibility(View.GONE);
            } else {
                this.frameView.setFreHandDrawMode(true);

                this.textPanel.setVisibility(View.GONE);
                this.textureView.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.frameSelector.setVisibility(View.GONE);

                this.drawView.setVisibility(View.VISIBLE);
                // The panel slides in with the up animation each time it opens.
                this.drawView.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
            }
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.stickerview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.stickerPanel.getVisibility() == ImageView.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
            } else {

                this.textPanel.setVisibility(View.GONE);

                this.fontPanel.setVisibility(View.GONE);

                this.textureView.setVisibility(View.GONE);
                this.drawView.setVisibility(View.GONE);
                this.frameSelector.setVisibility(View.GONE);

                // The sticker grid opens as a fullscreen dialog; stickerPanel is only hidden here.
                showStickerDialog();
                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        }

        else  if (view.getId() == R.id.stickertextview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.stickerPanel.getVisibility() == ImageView.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
            } else {

                this.textPanel.setVisibility(View.GONE);

                this.fontPanel.setVisibility(View.GONE);

                this.textureView.setVisibility(View.GONE);
                this.drawView.setVisibility(View.GONE);
                this.frameSelector.setVisibility(View.GONE);

                showTextStickerDialog();
                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        }

        else if (view.getId() == R.id.imageView_DoneSticker) {
            this.stickerPanel.setVisibility(View.GONE);
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.frame_view) {

            this.frameView.setFreHandDrawMode(false);

            if (this.frameSelector.getVisibility() == View.VISIBLE) {
                this.frameSelector.setVisibility(View.GONE);
                this.frameButton.setImageResource(R.drawable.button_frame);
            } else {

                this.textPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.textureView.setVisibility(View.GONE);
                this.drawView.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);

                this.frameSelector.setVisibility(View.VISIBLE);
                this.frameSelector.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
                // The frame button shows its "up" icon while the chooser is open, and the texture
                // button is reset.
                this.frameButton.setImageResource(R.drawable.button_frame_up);
                this.textureButton.setImageResource(R.drawable.button_texture);
            }
        }

        else if (view.getId() == R.id.texureview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.textureView.getVisibility() == View.VISIBLE) {
                this.textureView.setVisibility(View.GONE);
                this.textureButton.setImageResource(R.drawable.button_texture);
            } else {
                this.textureView.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
                this.textPanel.setVisibility(View.GONE);

                this.stickerPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);

                this.frameSelector.setVisibility(View.GONE);
                this.textureView.setVisibility(View.VISIBLE);
                this.drawView.setVisibility(View.GONE);
                this.textureButton.setImageResource(R.drawable.button_texture_up);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        }

        else if (view.getId() == R.id.imageView_DoneColor) {
            this.textureView.setVisibility(View.GONE);
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.textview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
            } else {

                this.fontPanel.setVisibility(View.GONE);

                this.textureView.setVisibility(View.GONE);

                this.stickerPanel.setVisibility(View.GONE);
                this.frameSelector.setVisibility(View.GONE);
                this.drawView.setVisibility(View.GONE);
                // Text editing opens in a fullscreen dialog; textPanel itself is only hidden here.
                showFontDialog();
                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }

        }

        else if (view.getId() == R.id.imageViewUndoClick) {
            this.frameView.setFreHandDrawMode(true);
            // Undo and redo also turn freehand mode on.
            this.frameView.undo();
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.imageViewRedoClick) {
            this.frameView.setFreHandDrawMode(true);
            this.frameView.redo();
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.imageViewDoneClick) {
            this.frameView.setFreHandDrawMode(false);
            if (this.drawView.isShown()) {
                this.drawView.setVisibility(View.GONE);
            }
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (view.getId() == R.id.imageViewBrushSize) {

            this.frameView.setFreHandDrawMode(true);
            if (this.brushSizeSeekBar.isShown()) {
                // INVISIBLE rather than GONE, so the seek bar keeps its space in the layout.
                this.brushSizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                this.brushSizeSeekBar.setVisibility(View.VISIBLE);
            }
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (view.getId() == R.id.imageViewColorbtn) {
            this.frameView.setFreHandDrawMode(true);

            // false makes openColorPicker start from the "color_1" brush colour.
            isBackColorPick = false;
            openColorPicker();

            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        /**
         * Done button
         */
        else if (view.getId() == R.id.buttonDone) {
                // Adds the text as a sticker (or shows a toast if empty), then hides the text
                // panel with the top-to-bottom animation and shows the font panel.
                applyTextSticker();

                this.textPanel.setVisibility(View.INVISIBLE);
                this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
                this.fontPanel.setVisibility(View.VISIBLE);
                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if(view.getId() == R.id.textViewColor){

        	this.frameView.setFreHandDrawMode(false);

             // true makes openColorPicker start from the "color_2" text colour.
             isBackColorPick = true;
             openColorPicker();

             this.textureButton.setImageResource(R.drawable.button_texture);
             this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.font_usless) {
            this.fontPanel.setVisibility(View.GONE);
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        }

        else if (view.getId() == R.id.svaeview) {

            try {

                int rectCount = this.frameView.getNumberOfRectInFrame();

                // clipIndex is one more than the number of photos placed by addPathTexture, so the
                // check passes only when at least as many photos as rects were added; 3 rects need
                // clipIndex 4.
                if (this.clipIndex > rectCount) {

                    if(captureCanvas() !=null){

                        try {
                            // Saving runs in SavePhotoTask off the UI thread; this call only
                            // starts it.
                            saveBitmap(captureCanvas());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {

                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Each call builds a new fullscreen dialog and points every text-editing field at its views,
     * so those fields always refer to the latest dialog. The colour, font and shadow callbacks
     * below use textEditor and the seek bars, so this method must have run before they are called.
     */
    @SuppressLint("NewApi")
	private void showFontDialog() {
        this.fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.fontDialog.setContentView(R.layout.c36);
        this.fontDialog.setCancelable(true);
        this.fontDialog.setCanceledOnTouchOutside(true);
        this.fontDialog.show();

        RelativeLayout rl = (RelativeLayout) this.fontDialog.findViewById(R.id.rel_font_id);

        // The panel takes a bit under half the screen height: 1920 / 2.2 = 872.7, stored as 872.
        rl.getLayoutParams().height = (int) (ScreenConfig.screenHeight/2.2);

        this.keyboardImage = (ImageView) this.fontDialog.findViewById(R.id.keyboard_id);
        this.fontIcon = (ImageView) this.fontDialog.findViewById(R.id.fontss_id);
        this.colorsIcon = (ImageView) this.fontDialog.findViewById(R.id.colors_id);
        this.bgColorIcon = (ImageView) this.fontDialog.findViewById(R.id.bg_color_id);
        this.shadowColorIcon = (ImageView) this.fontDialog.findViewById(R.id.shadow_color_id);
        this.alignIcon = (ImageView) this.fontDialog.findViewById(R.id.align_id);
        this.doneIcon = (ImageView) this.fontDialog.findViewById(R.id.done_id);
        this.textEditor = (TextEditView) this.fontDialog.findViewById(R.id.edtview_id);
        this.fontGrid = (GridView) this.fontDialog.findViewById(R.id.fontgridview_id);
        this.colorGrid = (GridView) this.fontDialog.findViewById(R.id.gridColor_id);
        this.colorGrid2 = (GridView) this.fontDialog.findViewById(R.id.gridBackColor_id);
        this.backColorGridShadow = (GridView) this.fontDialog.findViewById(R.id.gridshadowColor_id);
        this.backColorLayout = (LinearLayout) this.fontDialog.findViewById(R.id.lin_BackColor_id);
        this.shadowColorLayout = (LinearLayout) this.fontDialog.findViewById(R.id.shadow_BackColor_id);
        this.backgroundAlphaSeekBar = (SeekBar) this.fontDialog.findViewById(R.id.seekbar_opcity_id);
        this.shadowSeekBar = (SeekBar) this.fontDialog.findViewById(R.id.seekbar_shadow_id);
        this.textEditor.setGravity(Gravity.CENTER);
        this.backgroundAlphaSeekBar.setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(this));
        this.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener3(this));
        this.doneIcon.setOnClickListener(new DoneClickListener(this));
        this.bgColorIcon.setOnClickListener(new BackColorClickListener(this));
        this.shadowColorIcon.setOnClickListener(new ShadowColorClickListener(this));
        this.alignIcon.setOnClickListener(new AlignClickListener3(this));
        this.colorsIcon.setOnClickListener(new TextColorClickListener(this));
        this.fontIcon.setOnClickListener(new FontClickListener(this));
        this.keyboardImage.setOnClickListener(new KeyboardClickListener2(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is forced open together with the dialog.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides the soft keyboard for any view, given a context that can return the input method
     * service.
     */
    public static void hideKeyboardFor(Context context, View view2) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
    }

    /**
     * Builds a new fullscreen sticker dialog on each call and stores it in stickerDialog, which
     * onStickerSelected dismisses after a pick. The grid reports picks to this activity.
     */
    private void showStickerDialog() {
        this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        this.stickerDialog.setContentView(R.layout.c24);
        this.stickerDialog.setCancelable(true);
        this.stickerDialog.setCanceledOnTouchOutside(true);

        this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.grid_sticker_id);
        this.stickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.stickers, this);
        this.stickerGrid.setAdapter(this.stickerAdapter);
        this.emojiTab = (ImageView) this.stickerDialog.findViewById(R.id.s_emoji_id);
        this.snapTab = (ImageView) this.stickerDialog.findViewById(R.id.s_snap_id);
        this.loveTab = (ImageView) this.stickerDialog.findViewById(R.id.s_love_id);
        this.emoticonTab = (ImageView) this.stickerDialog.findViewById(R.id.s_emoticon_id);
        this.foodTab = (ImageView) this.stickerDialog.findViewById(R.id.s_food_id);
        this.flowerTab = (ImageView) this.stickerDialog.findViewById(R.id.s_flower_id);
        this.handTab = (ImageView) this.stickerDialog.findViewById(R.id.s_hand_id);
        this.comicTab = (ImageView) this.stickerDialog.findViewById(R.id.s_comic_id);
        this.vectorTab = (ImageView) this.stickerDialog.findViewById(R.id.s_vector_id);
        this.flagTab = (ImageView) this.stickerDialog.findViewById(R.id.s_flag_id);
        this.extraTab = (ImageView) this.stickerDialog.findViewById(R.id.s_extra_id);
        // Each category tab gets its own listener; the listeners are what change what the grid
        // shows.
        this.emojiTab.setOnClickListener(new EmojiTabListener(this));
        this.snapTab.setOnClickListener(new SnapTabListener(this));
        this.loveTab.setOnClickListener(new LoveTabListener(this));
        this.emoticonTab.setOnClickListener(new EmoticonTabListener(this));
        this.foodTab.setOnClickListener(new FoodTabListener(this));
        this.flowerTab.setOnClickListener(new FlowerTabListener(this));
        this.handTab.setOnClickListener(new HandTabListener(this));
        this.comicTab.setOnClickListener(new ComicTabListener(this));
        this.vectorTab.setOnClickListener(new VectorTabListener(this));
        this.flagTab.setOnClickListener(new FlagTabListener(this));
        this.extraTab.setOnClickListener(new ExtraTabListener(this));
        this.stickerDialog.show();
    }

    /**
     * Shares stickerDialog and stickerGrid with showStickerDialog, so whichever opened last is the
     * one onStickerSelected dismisses. Text stickers have no category tabs.
     */
    private void showTextStickerDialog() {

        this.stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        this.stickerDialog.setContentView(R.layout.c25);
        this.stickerDialog.setCancelable(true);
        this.stickerDialog.setCanceledOnTouchOutside(true);

        this.stickerGrid = (GridView) this.stickerDialog.findViewById(R.id.gridView_stickers);
        this.textStickerAdapter = new StickerAdapter( this, R.layout.c32 , Constants.textStickers, this);
        this.stickerGrid.setAdapter(this.textStickerAdapter);
        this.stickerDialog.show();

    }

	private void saveBitmap(Bitmap bitmap) throws FileNotFoundException {
        new SavePhotoTask( this, this , bitmap).execute(new Void[0]);
    }

    /**
     * Shows the interstitial only if it has already loaded; otherwise it asks for a load and shows
     * nothing this time.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            loadInterstitial();
        }
    }

    /**
     * Skips the request when an ad is already loaded, so repeated calls do not replace a ready ad.
     * Requests are tagged for child-directed treatment.
     */
    final void loadInterstitial() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onFontSelected(Object fontPath) {

		// fontPath.toString() is used as an asset path such as "fonts/pen1.ttf". createFromAsset
		// throws when the asset is missing.
		Typeface tf = Typeface.createFromAsset(getAssets(),fontPath.toString());
		textEditor.setTypeface(tf);

    }

    @Override
    public void onTextColorSelected(int color) {

      if (Color.parseColor("#123123")==color)
        {
            new AmbilWarnaDialog(this, 0xFFFF0000, true, new TextColorPickListener5(this)).show();
        }
        else
            this.textEditor.setTextColor(color);
    }

	@Override
    public void onBackgroundColorSelected(int color) {

        // Reset first, so that the choice below, "none" too, is what stays.
        this.backgroundAlphaSeekBar.setProgress(255);
    	// The colour "#f2f1f0" opens a full picker starting at opaque red, "#123123" sets a
    	// transparent background, and any other colour is applied and kept in backgroundColor.
    	if (Color.parseColor("#f2f1f0")==color)
        {
            new AmbilWarnaDialog(this, 0xFFFF0000, true, new BackColorPickListener(this)).show();
        }

        else if (Color.parseColor("#123123") == color)
        {
             backgroundColor=0x00000000;
            this.textEditor.setBackgroundColor(0x00000000);
        }

        else
        {

            backgroundColor=color;
            this.textEditor.setBackgroundColor(color);
        }
    }

    @Override
    public void onShadowColorSelected(int color) {

        // Reset first, so that the choice below, "none" too, is what stays.
        this.shadowSeekBar.setProgress(255);
    	// Same choices as for the background: "#f2f1f0" opens the picker, "#123123" gives a
    	// transparent shadow, and any other colour is kept in shadowColor.
    	if (Color.parseColor("#f2f1f0")==color)
        {
            new AmbilWarnaDialog(this, 0xFFFF0000, true, new ShadowColorListener(this)).show();
         }

        else if (Color.parseColor("#123123")==color)
        {

            shadowColor=0x00000000;
               this.textEditor.setShadowLayer(0.01f,-3,3,0x00000000);
        }

        else
        {
            shadowColor=color;
            // The shadow is almost unblurred (radius 0.01) and offset 3 pixels left and 3 pixels
            // down.
            this.textEditor.setShadowLayer(0.01f,-3,3,color);
        }
    }
}

/*
 * Runs a full-screen editor that fills the slots of a frame picture with photos and decorates it
 * with a texture, stickers, text and freehand drawing. The frame comes from the COLLAGE extra or
 * from the frame picker. Its resource id is the key for both the slot anchor points from
 * FrameApplication and the slot outlines from FramePaths. A slot tap arrives through
 * onSizeChanged, which stores the 1-based slot index and opens the image picker; the chosen path
 * returns through onActivityResult and a background task loads it. Photo placement runs
 * mapToCanvas before building an outline, because mapToCanvas stores the frame-to-screen scale the
 * outline code reads. The save button captures the whole frame view once enough photos have been
 * placed.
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
 * Activity that allows the user to apply a shadow mask and add stickers/text to a frame.
 */
public class FrameCollageActivity extends Activity implements View.OnClickListener, FrameSelectCallback, SizeChangedListener, ItemActionListener {
    String fileName;
    Dialog fontDialog;
    /**
     * Text preview inside the font dialog. It is looked up again each time showFontDialog runs,
     * and the font, text colour, background and shadow callbacks all write to it, so they need
     * that dialog to have been opened first.
     */
    TextEditView textEditor;
    ColorGridAdapter colorGridAdapter;
    AdapterHelper adapterHelper;
    ColorPaletteAdapter colorPaletteAdapter;
    FontListAdapter fontListAdapter;
    LoadingDialog loadingDialog;
    ImageView keyboardButton;
    ImageView fontsButton;
    ImageView colorsButton;
    ImageView bgColorButton;
    ImageView shadowColorButton;
    ImageView alignButton;
    ImageView doneButton;
    GridView fontGrid;
    GridView textColorGrid;
    GridView backColorGrid;
    GridView shadowColorGrid;
    LinearLayout backColorLayout;
    LinearLayout shadowColorLayout;
    /**
     * Background colour last chosen for the text preview. onBackgroundColorSelected sets it, and
     * it becomes Color.TRANSPARENT when the "#123123" swatch is picked; onCreate resets it to 0.
     */
    int backgroundColor;
    /**
     * Shadow colour last chosen for the text preview. It follows the same swatch rules as
     * backgroundColor, and onCreate also resets it to 0.
     */
    int shadowColor;
    int mode = 1;
    int brushSize;
    boolean isActive = true;
    private SeekBar opacitySeekBar;
    private SeekBar shadowSeekBar;
    boolean flipSaved;
    /**
     * Label array; the constructor assigns it again with the same values.
     */
    private String[] penNames = {"Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};


    /**
     * Photo item that the photo action dialog was opened for. onItemAction sets it only for an
     * ImageItem that is not a sticker.
     */
    ImageItem selectedSticker;
    /**
     * Static folder handle for AppConfig.saveFolder. onCreate creates the folder on disk if it is
     * missing.
     */
    private static File tempDir;
    /**
     * Source of the per-frame anchor point arrays. Each array is indexed by zero-based slot and
     * holds an x and y value in frame-bitmap coordinates.
     */
    private FrameApplication framePointProvider;
    /**
     * Drawable resource id of the current frame. It is 0 when no COLLAGE extra was passed, and
     * then onCreate loads no frame bitmap.
     */
    private int collageId;
    private Bitmap collageBitmap;
    /**
     * Display density, used to turn the 35-unit text size into pixels.
     */
    private float density;
    /**
     * Screen size in pixels. It is the target size for rendering picked photos and the canvas size
     * passed to mapToCanvas.
     */
    private Point displaySize;
    /**
     * Texture drawable picked at random in onCreate. onFrameSelected reuses it so the texture
     * stays the same when the frame changes.
     */
    int textureRes;
    private GridView stickerGrid;
    /**
     * 1-based slot index from the last onSizeChanged call. Readers subtract 1 before indexing the
     * point and outline arrays, so a value of 0 would index -1.
     */
    private int selectedIndex;
    StickerAdapter stickerAdapter;
    private StickerAdapter stickerTextAdapter;
    private View framePanel;
    private View texturePanel;
    private View drawPanel;
    private LinearLayout textPanel;
    private LinearLayout fontPanel;
    private View stickerPanel;
    private Dialog currentDialog;
    private TextItem textSticker;
    ImageView emojiButton;
    ImageView snapButton;
    ImageView loveButton;
    ImageView emoticonButton;
    ImageView foodButton;
    ImageView flowerButton;
    ImageView handButton;
    ImageView comicButton;
    ImageView vectorButton;
    ImageView flagButton;
    ImageView extraButton;
    private LinearLayout textureLayout;
    CustomFrameView frameView;
    private ImageView frameButton;
    private ImageView textureButton;
    private SeekBar brushSeekBar;
    /**
     * Horizontal frame-to-screen scale. Only mapToCanvas writes it, and the outline loops multiply
     * frame x values by it, so they read whatever the most recent mapToCanvas call stored.
     */
    private float scaleX;
    /**
     * Vertical counterpart of scaleX, written and read the same way.
     */
    private float scaleY;
    /**
     * Touch position from the last onItemAction on a photo. replacePhoto tests it against the slot
     * outline.
     */
    private TouchPoint touchPoint;
    private LinearLayout categoryContainer;
    Context baseContext;
    private int photoType;
    private EditText textInput;
    private String fontName;
    Bitmap sourceBitmap;
    /**
     * Chooses which stored colour the colour picker edits: true means the "color_2" preference
     * used for text, false means "color_1" used for drawing.
     */
    boolean useSecondColor;
    private AdView adView;
    /**
     * Placement counter. It starts at 1, so after n placements it reads n + 1, which is what the
     * save check in onClick relies on.
     */
    private int photoCount = 1;
    private ArrayList pendingList = new ArrayList();
    /**
     * Asset paths of the bundled fonts. The constructor assigns the array again with the same
     * entries.
     */
    String fontPaths[] = {
            "fonts/pen1.ttf",
            "fonts/pen2.otf",
            "fonts/pen3.TTF",
            "fonts/pen4.otf",
            "fonts/pen5.ttf",
            "fonts/pen6.otf",
            "fonts/pen7.TTF",
            "fonts/pen8.ttf",
            "fonts/pens1.ttf",
            "fonts/pens2.ttf",
            "fonts/pens3.otf",
            "fonts/pens4.ttf",
            "fonts/pens5.ttf",
            "fonts/pens6.otf",
            "fonts/pens7.ttf",
            "fonts/pens8.ttf",
            "fonts/pens9.ttf",
            "fonts/pens10.otf",
            "fonts/pens11.ttf",
            "fonts/pens12.ttf",
            "fonts/pens14.ttf",
            "fonts/pens15.ttf",
            "fonts/pens16.ttf",
            "fonts/pens17.otf",
            "fonts/pens18.ttf",
            "fonts/pens19.ttf",
            "fonts/pens20.ttf",
            "fonts/pens21.otf",
            "fonts/pens22.otf",
            "fonts/pens23.ttf",
            "fonts/pens24.ttf",
            "fonts/pens25.otf",
            "fonts/pens26.otf",
            "fonts/pens27.ttf",
            "fonts/pens28.ttf",
            "fonts/pens29.ttf",
            "fonts/pens30.ttf",
            "fonts/pens31.ttf"
    };
    /**
     * When true, a picked sticker replaces the current one in the frame view instead of being
     * added as a new item.
     */
    boolean stickerMode = false;

    /**
     * Returns one entry at random using a fresh Random on each call. The array must be non-empty,
     * because nextInt(0) throws IllegalArgumentException.
     */
    public static int randomElement(int[] arr) {
        Random rand = new Random();
        return arr[rand.nextInt(arr.length)];
    }

    /**
     * Replaces the image in oldItem with a new photo, but only if the last touch point lies
     * inside the given path. When the touch point is outside, nothing is added.
     */
    void replacePhoto(String imagePath, Path path, Object oldItem) {
        // The slot index is 1-based, so both the anchor point and the outline are read at
        // selectedIndex - 1.
        float[][] framePoints = this.framePointProvider.getFramePoints(this.collageId);
        float x = framePoints[this.selectedIndex - 1][0];
        float y = framePoints[this.selectedIndex - 1][1];
        float left = x - 0.0f;
        float top = y - 0.0f;
        float right = x + 0.0f;
        float bottom = y + 0.0f;
        RectF innerBounds = new RectF(left, top, right, bottom);
        // The picked file is rendered with the screen width and height as the requested size.
        Bitmap rawPhoto = BitmapRenderer.render(this, this.displaySize.x, this.displaySize.y, true, null, imagePath);
        // Besides mapping the anchor into screen coordinates, this call refreshes scaleX and
        // scaleY.
        RectF mappedBounds = mapToCanvas(this.displaySize, innerBounds);
        int photoLimit = framePoints.length;
        // A Region built from the path with a clip equal to the path's own bounds covers the
        // filled polygon, so contains tests the actual outline rather than its bounding box. Touch
        // coordinates are truncated to int first.
        Region region = new Region();
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        Region clip = new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom);
        region.setPath(path, clip);
        for (int i = 0; i < photoLimit; i++) {
            if (region.contains((int) this.touchPoint.getX(), (int) this.touchPoint.getY())) {
                ImageItem imageItem = new ImageItem(rawPhoto, getResources());
                imageItem.setRect(innerBounds);
                // The group is read, or created, before oldItem is removed, so that the
                // replacement image can join the same group.
                CollageItemGroup groupItem = ((ImageItem) oldItem).getGroup();
                if (groupItem == null) {
                    groupItem = this.frameView.createGroup(oldItem);
                }
                // The old item leaves the image list directly before the new one is added, so the
                // slot never holds two photos.
                this.frameView.getImages().remove(oldItem);
                imageItem.setImagePath(imagePath);
                imageItem.setSticker(false);
                imageItem.setSelected(false);
                this.frameView.addItem(imageItem);
                this.frameView.placeItem(getBaseContext(), mappedBounds, path);
                if (groupItem != null) {
                    imageItem.setGroup(groupItem);
                }
                return;
            }
        }
    }

    /**
     * Adds a newly picked photo to the slot stored in selectedIndex. It builds the slot outline in
     * screen coordinates from the frame's point list and hands both to the frame view. It runs for
     * a first placement; replacePhoto handles swapping an existing photo.
     */
    void placePhoto(String imagePath) {
        // Points and outlines are both looked up by collageId, so they must describe the same
        // frame that is currently shown.
        float[][] framePoints = this.framePointProvider.getFramePoints(this.collageId);
        float[][][] shapePaths = FramePaths.getPaths(this.collageId);
        Path shapePath = new Path();
        float x = framePoints[this.selectedIndex - 1][0];
        float y = framePoints[this.selectedIndex - 1][1];
        float left = x - 0.0f;
        float top = y - 0.0f;

        float right = x + 0.0f;
        float bottom = y + 0.0f;
        RectF innerBounds = new RectF(left, top, right, bottom);
        Bitmap rawPhoto = BitmapRenderer.render(this, this.displaySize.x, this.displaySize.y, true, null, imagePath);
        // This must run before the outline loop because it sets scaleX and scaleY. Example: a
        // 500x500 frame bitmap on a 1080x1920 screen with frameRect left 40 and top 460 gives a
        // scale of 2.0, so an outline point (100, 50) becomes (240, 560).
        RectF mappedBounds = mapToCanvas(this.displaySize, innerBounds);
        boolean isMoveTo = true;
        float[][] points = shapePaths[this.selectedIndex - 1];
        // The first point starts the outline, every following point extends it.
        for (int i = 0; i < points.length; i++) {
            if (isMoveTo) {
                isMoveTo = false;
                shapePath.moveTo(points[i][0] * this.scaleX + this.frameView.frameRect.left, points[i][1] * this.scaleY + this.frameView.frameRect.top);
            } else {
                shapePath.lineTo(points[i][0] * this.scaleX + this.frameView.frameRect.left, points[i][1] * this.scaleY + this.frameView.frameRect.top);
            }
        }
        ImageItem imageItem = new ImageItem(rawPhoto, getResources());
        imageItem.setRect(innerBounds);
        imageItem.setSticker(false);
        imageItem.setImagePath(imagePath);
        imageItem.setSelected(false);
        this.frameView.addItem(imageItem);
        this.frameView.placeItem(getBaseContext(), mappedBounds, shapePath);
        // The frame view takes a zero-based slot index, unlike selectedIndex.
        this.frameView.setSlotIndex(this.selectedIndex - 1);
        // Each placed photo raises photoCount by one. The save check in onClick compares it with
        // the number of rects in the frame.
        this.frameView.setPhotoCount(this.photoCount++);
        this.photoCount = this.photoCount++;
    }

    /**
     * Assigns the same values that the field initializers already set. Android creates an Activity
     * through this no-argument constructor.
     */
    public FrameCollageActivity() {

        pendingList = new ArrayList();
        isActive = true ;
        penNames = new String[]{"Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
                "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
                "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};
        fontPaths = new String[]{
            "fonts/pen1.ttf",
            "fonts/pen2.otf",
            "fonts/pen3.TTF",
            "fonts/pen4.otf",
            "fonts/pen5.ttf",
            "fonts/pen6.otf",
            "fonts/pen7.TTF",
            "fonts/pen8.ttf",
            "fonts/pens1.ttf",
            "fonts/pens2.ttf",
            "fonts/pens3.otf",
            "fonts/pens4.ttf",
            "fonts/pens5.ttf",
            "fonts/pens6.otf",
            "fonts/pens7.ttf",
            "fonts/pens8.ttf",
            "fonts/pens9.ttf",
            "fonts/pens10.otf",
            "fonts/pens11.ttf",
            "fonts/pens12.ttf",
            "fonts/pens14.ttf",
            "fonts/pens15.ttf",
            "fonts/pens16.ttf",
            "fonts/pens17.otf",
            "fonts/pens18.ttf",
            "fonts/pens19.ttf",
            "fonts/pens20.ttf",
            "fonts/pens21.otf",
            "fonts/pens22.otf",
            "fonts/pens23.ttf",
            "fonts/pens24.ttf",
            "fonts/pens25.otf",
            "fonts/pens26.otf",
            "fonts/pens27.ttf",
            "fonts/pens28.ttf",
            "fonts/pens29.ttf",
            "fonts/pens30.ttf",
            "fonts/pens31.ttf"
    };
        stickerMode = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c05);
        backgroundColor= 0;
        shadowColor=0;
        AppConfig.editorOpened = true;
        try{
            // Ad setup sits inside a try whose catch is empty, so a failure to initialise or load
            // the banner does not stop the editor from opening.
            MobileAds.initialize(this,getResources().getString(R.string.APPID));

            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        }catch(Exception ex){}

        // The interstitial is created outside the try block. loadInterstitialAd calls isLoaded on
        // it, so it must exist before that call.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(this));
        loadInterstitialAd();
        this.baseContext = this;
        this.framePointProvider = new FrameApplication();
        tempDir = new File(AppConfig.saveFolder);
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File cacheDir = new File(AppConfig.tempFolder);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        this.framePanel = findViewById(R.id.insert_frame_id);
        this.collageId = 0;
        Bundle extras = getIntent().getExtras();
        // Both extras are read only when COLLAGE is present. Otherwise collageId stays 0 and
        // photoType keeps its default of 0.
        if (extras != null && extras.containsKey("COLLAGE")) {
            this.photoType = extras.getInt("PHOTO_TYPE");
            this.collageId = extras.getInt("COLLAGE");
        }
        this.textureLayout = findViewById(R.id.texureview_id);
        this.textureLayout.setVisibility(View.VISIBLE);
        this.frameView = findViewById(R.id.custom_frame_view_id);
        frameView.setOnTapListener(this);
        frameView.setOnButtonClickListener(this);
        // The drawing colour comes from the "color_1" preference. The literal is only the fallback
        // used when the preference has never been saved.
        int selectedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.frameView.setDrawColor(selectedColor);

        // The brush slider spans 0 to 50 and starts at 10. BrushSizeSeekListener receives this
        // activity.
        this.brushSeekBar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        this.brushSeekBar.setMax(50);
        this.brushSeekBar.setProgress(10);
        this.brushSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
        this.frameButton = (ImageView) findViewById(R.id.frame_view);
        this.textureButton = (ImageView) findViewById(R.id.texureview);
        this.texturePanel = findViewById(R.id.insert_texture_id);
        this.stickerPanel = findViewById(R.id.insert_sticker_id);
        this.fontPanel = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        this.categoryContainer = (LinearLayout) findViewById(R.id.Texture_id);
        populateFrameCategories();
        this.texturePanel.setVisibility(View.GONE);
        this.drawPanel = findViewById(R.id.insert_drawview_id);
        this.displaySize = getDisplaySize(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
        // The placeholder is decoded with inScaled false, so it keeps the pixel size of the file
        // rather than being scaled for screen density.
        Bitmap addPhotoBitmap = loadBitmapResource(R.drawable.ic_add_photo, false);
        if (this.collageId != 0) {
            // The frame is decoded with density scaling, and its size sets the coordinate space
            // that mapToCanvas maps from.
            this.collageBitmap = loadBitmapResource(this.collageId, true);
            this.frameView.setFrameBitmap(this.collageBitmap);
            this.frameView.invalidate();
        }
        textInput = (EditText) findViewById(R.id.editText_id);
        setupTextWatchers();
        this.pendingList.clear();
        this.textPanel = (LinearLayout) findViewById(R.id.insert_nakami_id);
        this.textPanel.setVisibility(View.INVISIBLE);
        // setupFrame gets the frame id, the placeholder and the screen size. It runs before the
        // texture is built because maskWithDrawable reads the frame view's bitmap.
        this.frameView.setupFrame(this.collageId, addPhotoBitmap, this.displaySize);
        this.density = getResources().getDisplayMetrics().density;
        // A random texture is picked on each launch. The shadowed texture is built only after
        // setupFrame, so maskWithDrawable reads the frame view's bitmap.
        this.textureRes = randomElement(FrameApplication.imageIds);
        this.frameView.setTexture(createShadowBitmap(maskWithDrawable(this.textureRes)));
        this.frameView.invalidate();
        // Fills the frame picker row from FrameApplication.frameResIds and passes this activity as
        // the listener.
        ImageGridBuilder.populate(this, (LinearLayout) findViewById(R.id.add_frame_ID), this, FrameApplication.frameResIds);
    }

    /**
     * Attaches the text watcher and focus listener to textInput. textInput must already be found,
     * which onCreate does just before calling this method.
     */
    private void setupTextWatchers  () {
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new TextFocusListener2(this));
    }

    /**
     * Hides the soft keyboard using textInput's window token, with flags 0.
     */
    final void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Builds one row per entry of FrameApplication.imageIds inside categoryContainer. Each row
     * shows that entry's image and shares one click listener type.
     */
    @SuppressLint("InflateParams")
    private void populateFrameCategories() {
        if (this.categoryContainer != null) {
            // Removing old rows first keeps repeated calls from stacking duplicate rows.
            this.categoryContainer.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int index = 0;
        while (index < FrameApplication.imageIds.length) {
            // The row is inflated with no parent, so layout parameters from the row's root tag are
            // not applied until addView gives it the container's defaults.
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.c17, null);
            // Each category row's id is its index in FrameApplication.imageIds, starting at 0.
            view.setId(index);
            view.setOnClickListener(new FrameCategoryClickListener(this));
            ((ImageView) view.findViewById(R.id.imageViewCategoryIcon)).setImageResource(FrameApplication.imageIds[index]);
            this.categoryContainer.addView(view);
            index++;
        }
    }

    /**
     * Builds a texture layer the size of the frame view's bitmap. The drawable is stretched over
     * the whole area, then each pixel whose matching frame pixel is exactly 0 is cleared. Example:
     * a frame pixel 0x00000000 clears the texture pixel, while 0xFF000000, opaque black, keeps it.
     */
    protected Bitmap maskWithDrawable(int drawableRes) {
        Bitmap mask = this.frameView.getBitmap();
        int width = mask.getWidth();
        Rect newRect = new Rect(0, 0, width, mask.getHeight());
        // The resource must decode to a BitmapDrawable, otherwise the cast throws
        // ClassCastException.
        BitmapDrawable drawableMask = (BitmapDrawable) getResources().getDrawable(drawableRes);
        Bitmap resultMask = Bitmap.createBitmap(newRect.width(), newRect.height(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(resultMask);
        drawableMask.setBounds(newRect);
        drawableMask.draw(mCanvas);
        // Two int arrays of width times height are allocated. A 1000x1000 frame needs 1,000,000
        // ints in each, about 4 MB apiece.
        int size = newRect.width() * newRect.height();
        int[] mapPixels = new int[size];
        int[] resultPixels = new int[size];
        mask.getPixels(mapPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        resultMask.getPixels(resultPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        // Arrays are in row-major order with a stride equal to the width, so index i matches the
        // same x and y in both bitmaps.
        for (int i = 0; i < size; i++) {
            if (mapPixels[i] == 0) {
                resultPixels[i] = 0;
            }
        }
        resultMask.setPixels(resultPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        return resultMask;
    }

    /**
     * Returns a bitmap the same size as the input, with a black halo drawn under the input. The
     * halo is the input's alpha channel spread by a blur, and anything past the edges is cut off
     * by the canvas.
     */
    public Bitmap createShadowBitmap(Bitmap texture) {
        Bitmap shadow = Bitmap.createBitmap(texture.getWidth(), texture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shadow);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        Paint ptBlur = new Paint();
        // SOLID keeps the inside of the shape fully opaque and blurs only outward, with a radius
        // of 15 pixels.
        ptBlur.setMaskFilter(new BlurMaskFilter((float) 15, BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        // extractAlpha writes where the blurred mask starts relative to the source into offsetXY.
        // These values are usually negative because the blur grows past the edges, and drawing at
        // them lines the halo up with the shape.
        Bitmap bmAlpha = texture.extractAlpha(ptBlur, offsetXY);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // The alpha-only bitmap takes the paint colour, so the halo is drawn in black.
        canvas.drawBitmap(bmAlpha, (float) offsetXY[0], (float) offsetXY[1], paint);
        bmAlpha.recycle();
        // The original is drawn last, at the origin, so it covers the solid part of the halo and
        // only the blurred rim shows.
        canvas.drawBitmap(texture, 0.0f, 0.0f, null);
        return shadow;
    }

    /**
     * Same masking rule as maskWithDrawable, but the layer is a flat colour: the colour stays
     * where the frame pixel is non-zero and is cleared where it is exactly 0.
     */
    protected Bitmap createColorMaskBitmap(int bgColor) {
        Bitmap mask = this.frameView.getBitmap();
        int width = mask.getWidth();
        Rect newRect = new Rect(0, 0, width, mask.getHeight());
        Bitmap resultMask = Bitmap.createBitmap(newRect.width(), newRect.height(), Bitmap.Config.ARGB_8888);
        new Canvas(resultMask).drawColor(bgColor);
        int size = newRect.width() * newRect.height();
        int[] mapPixels = new int[size];
        int[] resultPixels = new int[size];
        mask.getPixels(mapPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        resultMask.getPixels(resultPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        for (int i = 0; i < size; i++) {
            if (mapPixels[i] == 0) {
                resultPixels[i] = 0;
            }
        }
        resultMask.setPixels(resultPixels, 0, newRect.width(), 0, 0, newRect.width(), newRect.height());
        return resultMask;
    }

    /**
     * Display.getSize only exists from API 13. On older systems the call throws NoSuchMethodError,
     * and the deprecated getWidth and getHeight supply the size instead.
     */
    @SuppressWarnings({"deprecation", "SuspiciousNameCombination"})
    @Deprecated
    @SuppressLint({ "NewApi" })
    private static Point getDisplaySize(Display display) {
        Point displaySize = new Point();
        try {
            display.getSize(displaySize);
        } catch (NoSuchMethodError e) {
            displaySize.x = display.getWidth();
            displaySize.y = display.getHeight();
        }
        return displaySize;
    }

    /**
     * Decodes a drawable resource in RGB_565, which takes two bytes per pixel and has no alpha
     * channel. The scale flag decides whether the decoder scales the image for screen density.
     */
    private Bitmap loadBitmapResource(int id, boolean scale) {
        BitmapFactory.Options bfOptions = new BitmapFactory.Options();
        bfOptions.inDither = true;
        bfOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale) {
            bfOptions.inScaled = true;
        } else {
            bfOptions.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), id, bfOptions);
    }

    /**
     * Opens the colour picker on the stored colour chosen by useSecondColor. Both keys fall back
     * to the same literal when unset. The preferences object goes to ColorPickListener together
     * with this activity.
     */
    public void showColorPicker() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final int selectedColor = useSecondColor ?
                prefs.getInt("color_2", -845543) :
                prefs.getInt("color_1", -845543);
        // The true argument turns on AmbilWarnaDialog's alpha slider.
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, selectedColor, true, new ColorPickListener(this, prefs));
        dialog.show();
    }

    /**
     * Entry point for actions on canvas items; a null item is ignored. Stickers, and any item that
     * is not an ImageItem such as text, get a yes/no delete dialog. A photo gets the flip, filter,
     * replace and cancel dialog.
     */
    @Override
    public void onItemAction(Object item, TouchPoint touchPoint, int action) {
        if (item != null) {
            // The dialog feature has to be requested before setContentView, so the first call
            // comes first.
            if (!(item instanceof ImageItem) || ((ImageItem) item).isSticker()) {
                final Dialog dialog = new Dialog(this);
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.c12);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(false);
                ImageView yesButton = (ImageView) dialog.findViewById(R.id.dial_yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.dial_no);
                yesButton.setOnClickListener(new DeleteYesClickListener(this, item, dialog));
                noButton.setOnClickListener(new CancelClickListener(this, dialog));
                dialog.show();
            } else {
                // Stores the item and touch point before the dialog opens, because replacePhoto
                // reads the touch point later.
                this.selectedSticker = (ImageItem) item;
                this.touchPoint = touchPoint;
                final Dialog dialog2 = new Dialog(this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.setContentView(R.layout.c21);
                // The dialog cannot be cancelled with back, so only its own buttons close it.
                dialog2.setCancelable(false);
                dialog2.show();
                LinearLayout filterBtn = (LinearLayout) dialog2.findViewById(R.id.Filter_id);
                LinearLayout replacePhoto = (LinearLayout) dialog2.findViewById(R.id.replacephoto_id);
                LinearLayout cancelBtn = (LinearLayout) dialog2.findViewById(R.id.cancel_id);
                ((LinearLayout) dialog2.findViewById(R.id.flipphoto_id)).setOnClickListener(new FlipClickListener3(this, dialog2, item));
                filterBtn.setOnClickListener(new FilterClickListener3(this, dialog2, item));
                replacePhoto.setOnClickListener(new ReplaceClickListener(this, dialog2));
                cancelBtn.setOnClickListener(new CancelClickListener(this, dialog2));
            }
        }
    }

    /**
     * Mirrors a bitmap. FlipDirection.Ubhais negates y, turning the image upside down, and
     * FlipDirection.Aaadis negates x, mirroring left to right. createBitmap returns a new filtered
     * copy at the same size.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection type) {
        Matrix matrix = new Matrix();
        if (type == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            // For any other direction the same bitmap object is returned, not a copy.
            return src;
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    /**
     * Screen size from DisplayMetrics.
     */
    final Point getScreenSize() {
        DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
        return new Point(displaymetrics.widthPixels, displaymetrics.heightPixels);
    }

    /**
     * Converts a rect from frame-bitmap coordinates to screen coordinates. The usable width and
     * height are the canvas size minus twice the frame's left and top margins, and each is divided
     * by the bitmap size. The resulting scales are stored in scaleX and scaleY as a side effect.
     */
    public RectF mapToCanvas(Point canvasSize, RectF rect) {
        RectF rectF = new RectF();
        Bitmap collageBitmap = this.frameView.getBitmap();
        float cw = (float) canvasSize.x;
        float ch = (float) canvasSize.y;
        int imageHeight = collageBitmap.getHeight();
        int imageWidth = collageBitmap.getWidth();
        // Margins are taken as equal on both sides, and the results are truncated to int. Example:
        // height 1920 with top 460 gives 1000, and width 1080 with left 40 gives 1000; a 500x500
        // bitmap then gives a scale of 2.0 on both axes.
        int imageCropHeight = (int) (ch - (this.frameView.frameRect.top * 2.0f));
        int imageCropWidth = (int) (cw - (this.frameView.frameRect.left * 2.0f));
        float scaleY = ((float) imageCropHeight) / ((float) imageHeight);
        float scaleX = ((float) imageCropWidth) / ((float) imageWidth);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        // Example with that scale: the rect (100, 100, 100, 100) maps to (240, 660, 240, 660).
        rectF.set((rect.left * scaleX) + this.frameView.frameRect.left, (rect.top * scaleY) + this.frameView.frameRect.top, (rect.right * scaleX) + this.frameView.frameRect.left, (rect.bottom * scaleY) + this.frameView.frameRect.top);
        return rectF;
    }

    /**
     * Called when a slot is tapped. It records the 1-based slot index, ignores the x argument,
     * closes the text and draw panels, leaves freehand mode and opens the image picker.
     */
    @Override
    public void onSizeChanged(int x, int index) {
        this.selectedIndex = index;
        this.textPanel.setVisibility(View.GONE);
        this.drawPanel.setVisibility(View.GONE);
        this.frameView.setFreHandDrawMode(false);
        openImagePicker();
    }

    /**
     * Request code 100 is the case that onActivityResult handles with LoadPickedImageTask.
     */
    private void openImagePicker() {
        startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
    }

    /**
     * Receives a sticker picked from the grid. It replaces the current one in stickerMode and
     * otherwise adds a new one.
     */
    @Override
    public void onStickerSelected(int imgResId) {

        // In the replace branch the sticker dialog is not dismissed here.
        if (stickerMode) {

            this.frameView.replaceSticker(imgResId);

        } else {

            // Decoded at resource density. Marking it a sticker makes onItemAction offer delete
            // instead of photo actions.
            ImageItem sticker = new ImageItem(BitmapFactory.decodeResource(getResources(), imgResId), getResources());

            this.frameView.addItem(sticker);

            sticker.setEditable(false);

            sticker.setSticker(true);

            // placeSticker gets the frame bitmap's width and height as its size bounds.
            int[] frameSize = new int[]{this.frameView.getBitmap().getWidth(), this.frameView.getBitmap().getHeight()};

            this.frameView.placeSticker(this, true, frameSize);

            // currentDialog is set by showStickerDialog or showTextStickerDialog, so one of them
            // must have run before a sticker can be added.
            if (this.currentDialog.isShowing()) {
                this.currentDialog.dismiss();
            }

        }
        this.frameView.invalidate();

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Uses the public void method taking one View, the form a layout onClick handler needs, and
     * behaves exactly like the back key.
     */
    public void onClickBack(View unused) {
        handleBack();
    }

    /**
     * Turns the text typed in textInput into a selected, editable text item near the screen
     * centre.
     */
    public void addTextSticker() {

        this.frameView.setFreHandDrawMode(false);

        String text = this.textInput.getText().toString();

        // Empty text, or text that is null, only shows a toast and adds nothing.
        if (TextUtils.isEmpty(text)) {

            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();

        } else {

            int centerX = this.displaySize.x / 2;

            int centerY = this.displaySize.y / 2;

            Resources resources = getResources();

            // Text colour comes from the "color_2" preference, which the picker edits when
            // useSecondColor is true.
            int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);

            // 35 density-independent units. Example: at density 3.0 this is 105 pixels.
            int textSize = (int) (35.0F * this.density);

            this.textSticker = new TextItem(text, this.fontName, textSize, color, colorToHex(color), resources, getBaseContext());

            this.textSticker.setSelected(true);

            this.textSticker.setEditable(true);

            this.frameView.addItem(this.textSticker);

            // The placement rect sits around the screen centre. Example: on a 1080x1920 display
            // with textSize = 105, it runs from (330, 910) to (640, 960).
            this.frameView.placeItem(this, new RectF((float) centerX - textSize * 2, centerY - 50, centerX + 100, centerY), null);

            this.frameView.invalidate();

        }

    }

    /**
     * Removes the temporary folder under external storage and destroys the banner. Each step has
     * its own empty catch, so a failure in either still reaches super.onDestroy.
     */
    @Override
    protected void onDestroy() {

        try {

            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");

        } catch (Exception ex) {

        }

        try {

            if (this.adView != null) {

                this.adView.destroy();

            }

        } catch (Exception ex) {

        }

        super.onDestroy();
    }

    /**
     * Moves the current items onto a newly chosen frame. Photos are taken in list order and given
     * slots 0, 1, 2 and so on of the new frame.
     */
    private void reapplyFrame(int frameId) {
        float[][] framePoints = this.framePointProvider.getFramePoints(frameId);
        float[][][] shapePaths = FramePaths.getPaths(frameId);
        // A copy is taken before clearItems, so the loop still has the items to re-add after the
        // view has been cleared.
        ArrayList images = new ArrayList(this.frameView.getImages());
        this.frameView.clearItems();
        int index = 0;
        for (Object item : images) {
            // Photos go into the new frame's shapes and stickers and text are kept. Photos beyond
            // the new frame's shape count are not re-added.
            if (item instanceof ImageItem && !((ImageItem) item).isSticker()) {
                ImageItem imageItem = (ImageItem) item;
                // index advances only for photos that were re-added, so slot numbers have no gaps.
                if (index < shapePaths.length) {
                    float left = framePoints[index][0];
                    float top = framePoints[index][1];
                    // mapToCanvas runs before the outline loop because it refreshes scaleX and
                    // scaleY for the new frame bitmap.
                    RectF mappedBounds = mapToCanvas(this.displaySize, new RectF(left - 0.0f, top - 0.0f, left + 0.0f, top + 0.0f));
                    Path shapePath = new Path();
                    boolean isMoveTo = true;
                    float[][] points = shapePaths[index];
                    // The first point starts the outline, every following point extends it.
                    for (int i = 0; i < points.length; i++) {
                        if (isMoveTo) {
                            isMoveTo = false;
                            shapePath.moveTo(points[i][0] * this.scaleX + this.frameView.frameRect.left, points[i][1] * this.scaleY + this.frameView.frameRect.top);
                        } else {
                            shapePath.lineTo(points[i][0] * this.scaleX + this.frameView.frameRect.left, points[i][1] * this.scaleY + this.frameView.frameRect.top);
                        }
                    }
                    imageItem.setRect(mappedBounds);
                    imageItem.setSelected(false);
                    this.frameView.addItem(imageItem);
                    this.frameView.placeItem(getBaseContext(), mappedBounds, shapePath);
                    this.frameView.setSlotIndex(index);
                    this.frameView.invalidate();
                    index++;
                }
            } else {
                // Every item that is not a photo goes back into the view through an ImageItem cast
                // without being moved.
                this.frameView.addItem((ImageItem) item);
            }
        }
    }

    /**
     * Closes one panel per back press, checking text, draw, texture, sticker, font and frame
     * panels in that order. The activity's default back handling runs only when none of them is
     * shown.
     */
    private void handleBack() {
        this.frameView.setFreHandDrawMode(false);
        this.frameView.setFreHandDrawMode(false);
        // isShown is true only when the panel and all its ancestors are visible, so a panel inside
        // a hidden parent counts as closed.
        if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
        } else if (this.drawPanel.isShown()) {
            this.drawPanel.setVisibility(View.GONE);
        } else if (this.texturePanel.isShown()) {
            this.texturePanel.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else if (this.fontPanel.isShown()) {
            this.fontPanel.setVisibility(View.GONE);
        } else if (this.framePanel.isShown()) {
            this.framePanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Formats a colour int as uppercase hex. %06X pads to at least six digits but does not cut:
     * opaque red, -65536, gives "#FFFF0000", while 0x00FF00 gives "#00FF00".
     */
    private String colorToHex(int color) {
        return String.format("#%06X", new Object[]{Integer.valueOf(color & ~0)});
    }

    /**
     * Draws the frame view at its current size into a new bitmap. The view must already be laid
     * out, because a width or height of 0 makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureCanvas() {
        Bitmap destBitmap = Bitmap.createBitmap(this.frameView.getWidth(), this.frameView.getHeight(), Bitmap.Config.ARGB_8888);
        this.frameView.draw(new Canvas(destBitmap));
        return destBitmap;
    }

    /**
     * Callback from the frame picker row.
     */
    @Override
    public void onFrameSelected(int frameId) {
        // Choosing the frame that is already shown skips the reload but still closes the frame
        // panel.
        if (this.collageId != frameId) {
            this.collageId = frameId;
            // The frame changes before the texture is rebuilt, because maskWithDrawable reads the
            // frame view's current bitmap. Items are re-placed last, once the new geometry is in
            // place.
            this.frameView.changeFrame(loadBitmapResource(this.collageId, true), this.collageId);
            this.frameView.setTexture(createShadowBitmap(maskWithDrawable(this.textureRes)));
            reapplyFrame(this.collageId);
            this.frameView.invalidate();
        }
        this.framePanel.setVisibility(View.GONE);
        this.frameButton.setImageResource(R.drawable.button_frame);
    }

    /**
     * Handles results from the image picker (100), a saved collage path (101) and a cropped image
     * (105). Each one that yields a path starts a background task with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Any result code but RESULT_OK reports RESULT_CANCELED back to this activity's caller.
        if (responseCode == RESULT_OK) {
            // Any result code other than RESULT_OK skips every case.
            switch (requestCode) {
                case 100:
                    if (responseCode == RESULT_OK && intent != null && intent.getStringExtra("path") != null) {
                        new LoadPickedImageTask(this).execute(new String[]{intent.getStringExtra("path")});
                        return;
                    }
                    return;

                case 101:
                    // A null intent or missing extras throws inside the try, and the catch prints
                    // the stack trace, so nothing is loaded.
                    try {
                        String savedPath = intent.getExtras().getString("savepath");
                        if (savedPath != null) {
                            new LoadSavedCollageTask(this, savedPath).execute(new String[]{savedPath});
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                // The cropped image path is the "path" extra, the same key the picker result uses.
                case 105:
                    if (responseCode == RESULT_OK && intent != null) {
                        String croppedImagePath = intent.getStringExtra("path");
                        if (croppedImagePath != null) {
                            new LoadCroppedImageTask(this, croppedImagePath).execute(new String[]{croppedImagePath});
                            return;
                        }
                        return;
                    }
                    return;

                case 200:
                    boolean bitmapChanged = true;
                    if (!(intent == null || intent.getExtras() == null)) {
                        bitmapChanged = intent.getExtras().getBoolean("bitmapchanged");
                    }
                default:
                    return;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Dispatches every button in the layout by view id. A panel button closes its panel when open;
     * otherwise it closes the other panels and opens its own. The frame and texture buttons switch
     * to their "_up" icon while their panel is open, and most other branches reset both icons.
     */
    @Override
    public void onClick(View v) {

        // The draw toggle turns freehand mode on only while its panel is open.
        if (v.getId() == R.id.drawview) {

            if (this.drawPanel.isShown()) {

                this.frameView.setFreHandDrawMode(false);

                this.drawPanel.setVisibility(View.GONE);

            } else {

                this.frameView.setFreHandDrawMode(true);

                this.textPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.framePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.VISIBLE);
                this.drawPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
            }
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.stickerview) {
            this.frameView.setFreHandDrawMode(false);

            // Returns early when closing the sticker panel, so the icons are left as they are.
            if (this.stickerPanel.getVisibility()==View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
                return ;
            }
            this.textPanel.setVisibility(View.GONE);
            this.fontPanel.setVisibility(View.GONE);
            this.texturePanel.setVisibility(View.GONE);
            this.drawPanel.setVisibility(View.GONE);

            this.framePanel.setVisibility(View.GONE);

            showStickerDialog();

            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);


        } else if (v.getId() == R.id.stickertextview) {
            this.frameView.setFreHandDrawMode(false);

            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            }else{
                this.textPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.framePanel.setVisibility(View.GONE);
                showTextStickerDialog();


                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneSticker) {
            this.stickerPanel.setVisibility(View.GONE);
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.frame_view) {
            this.frameView.setFreHandDrawMode(false);
            if (this.framePanel.getVisibility() == View.VISIBLE) {
                this.framePanel.setVisibility(View.GONE);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }else{
                this.textPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);

                this.framePanel.setVisibility(View.VISIBLE);
                this.framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));

                this.frameButton.setImageResource(R.drawable.button_frame_up);
                this.textureButton.setImageResource(R.drawable.button_texture);
            }

        } else if (v.getId() == R.id.texureview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.texturePanel.getVisibility() ==  View.VISIBLE) {

                this.texturePanel.setVisibility(View.GONE);
                this.textureButton.setImageResource(R.drawable.button_texture);

            } else {
                this.texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
                this.textPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.framePanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.VISIBLE);
                this.drawPanel.setVisibility(View.GONE);
                this.textureButton.setImageResource(R.drawable.button_texture_up);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {

            this.texturePanel.setVisibility(View.GONE);
            this.textureButton.setImageResource(R.drawable.button_texture);
            this.frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textview) {
            this.frameView.setFreHandDrawMode(false);
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
            } else {

                this.fontPanel.setVisibility(View.GONE);
                this.texturePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.framePanel.setVisibility(View.GONE);
                this.drawPanel.setVisibility(View.GONE);
                showFontDialog();
                this.textureButton.setImageResource(R.drawable.button_texture);
                this.frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageViewUndoClick) {


            this.frameView.setFreHandDrawMode(true);

            this.frameView.undo();

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);

        }
        else if (v.getId() == R.id.imageViewRedoClick) {
            this.frameView.setFreHandDrawMode(true);

            this.frameView.redo();

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);
        }
        else if (v.getId() == R.id.imageViewDoneClick) {

            this.frameView.setFreHandDrawMode(false);

            if (this.drawPanel.isShown()) {

                this.drawPanel.setVisibility(View.GONE);

            }

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewBrushSize) {

            this.frameView.setFreHandDrawMode(true);

            // INVISIBLE keeps the slider's space in the layout, so the draw panel does not shift
            // when it is toggled.
            if (brushSeekBar.isShown()){
                brushSeekBar.setVisibility(View.INVISIBLE);
            }else{
                brushSeekBar.setVisibility(View.VISIBLE);
            }

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.imageViewColorbtn) {

            this.frameView.setFreHandDrawMode(true);

            // false makes the picker edit the drawing colour, "color_1".
            this.useSecondColor = false;

            showColorPicker();

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.buttonDone) {

            // The text panel is hidden and the font panel shown even when addTextSticker rejects
            // empty text.
            addTextSticker();

            // The panel is set INVISIBLE and then animated, so it keeps its layout space.
            textPanel.setVisibility(View.INVISIBLE);

            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));

            this.fontPanel.setVisibility(View.VISIBLE);

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);


        } else if (v.getId() == R.id.textViewColor) {

            this.frameView.setFreHandDrawMode(false);

            this.useSecondColor = true;

            showColorPicker();

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);


        } else if (v.getId() == R.id.font_usless) {

            this.fontPanel.setVisibility(View.GONE);

            this.textureButton.setImageResource(R.drawable.button_texture);

            this.frameButton.setImageResource(R.drawable.button_frame);


        } else if (v.getId() == R.id.svaeview) {
            // Any exception thrown during the count check, capture or save is caught and dropped
            // without a message.
            try {
                // photoCount starts at 1, so saving needs at least as many placed photos as the
                // frame has rects. Example: a frame with 3 rects needs 3 placements, taking the
                // count to 4, which is greater than 3.
                if (photoCount>frameView.getNumberOfRectInFrame())
                {
                    if (captureCanvas() != null) {
                        saveCollage(captureCanvas());

                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();


                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Opens the full-screen text styling dialog and looks up all its controls into fields. Later
     * callbacks use those fields, so each opening binds them to the new dialog's views.
     */
    @SuppressLint("NewApi")
    private void showFontDialog() {
        fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fontDialog.setContentView(R.layout.c36);
        fontDialog.setCancelable(true);
        fontDialog.setCanceledOnTouchOutside(true);
        fontDialog.show();
        RelativeLayout header = (RelativeLayout) fontDialog.findViewById(R.id.rel_font_id);
        // The header height is the screen height divided by 2.2, truncated. Example: 1920 gives
        // 872.
        header.getLayoutParams().height = (int) (ScreenConfig.screenHeight /2.2);



        keyboardButton = (ImageView) fontDialog.findViewById(R.id.keyboard_id);
        fontsButton = (ImageView) fontDialog.findViewById(R.id.fontss_id);
        colorsButton = (ImageView) fontDialog.findViewById(R.id.colors_id);
        bgColorButton = (ImageView) fontDialog.findViewById(R.id.bg_color_id);
        shadowColorButton = (ImageView) fontDialog.findViewById(R.id.shadow_color_id);
        alignButton = (ImageView) fontDialog.findViewById(R.id.align_id);
        doneButton = (ImageView) fontDialog.findViewById(R.id.done_id);

         // textEditor is read by onFontSelected and the colour callbacks, and this is where it is
         // assigned.
         textEditor = (TextEditView) fontDialog.findViewById(R.id.edtview_id);
        fontGrid = (GridView) fontDialog.findViewById(R.id.fontgridview_id);
        textColorGrid = (GridView) fontDialog.findViewById(R.id.gridColor_id);
        backColorGrid = (GridView) fontDialog.findViewById(R.id.gridBackColor_id);
        shadowColorGrid = (GridView) fontDialog.findViewById(R.id.gridshadowColor_id);

        backColorLayout = (LinearLayout) fontDialog.findViewById(R.id.lin_BackColor_id);
        shadowColorLayout = (LinearLayout) fontDialog.findViewById(R.id.shadow_BackColor_id);

        opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_opcity_id);
        shadowSeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_shadow_id);

        textEditor.setGravity(Gravity.CENTER);

        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener3(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowAlphaSeekListener2(this));
        doneButton.setOnClickListener(new AddTextClickListener2(this));
        bgColorButton.setOnClickListener(new FontTabClickListener2(this));
        shadowColorButton.setOnClickListener(new StyleTabClickListener(this));
        alignButton.setOnClickListener(new AlignToggleClickListener2(this));
        colorsButton.setOnClickListener(new ColorTabClickListener2(this));
        fontsButton.setOnClickListener(new BackgroundTabClickListener(this));
        // The keyboard is forced open as soon as the dialog appears, and HIDE_IMPLICIT_ONLY lets
        // it close when input ends.
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));
        ((InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Static variant that hides the keyboard using any view's window token.
     */
    public static void hideKeyboardFor(Context context, View inputView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
    }

    /**
     * Opens the full-screen sticker picker and stores it in currentDialog, which onStickerSelected
     * dismisses after adding a sticker.
     */
    private void showStickerDialog() {
        currentDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        currentDialog.setContentView(R.layout.c24);
        currentDialog.setCancelable(true);
        currentDialog.setCanceledOnTouchOutside(true);
        this.stickerGrid = (GridView) this.currentDialog.findViewById(R.id.grid_sticker_id);
        // The adapter receives this activity as its selection callback together with the list of
        // stickers.
        this.stickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        emojiButton = (ImageView) currentDialog.findViewById(R.id.s_emoji_id);
        snapButton = (ImageView) currentDialog.findViewById(R.id.s_snap_id);
        loveButton = (ImageView) currentDialog.findViewById(R.id.s_love_id);
        emoticonButton = (ImageView) currentDialog.findViewById(R.id.s_emoticon_id);
        foodButton = (ImageView) currentDialog.findViewById(R.id.s_food_id);
        flowerButton = (ImageView) currentDialog.findViewById(R.id.s_flower_id);
        handButton = (ImageView) currentDialog.findViewById(R.id.s_hand_id);
        comicButton = (ImageView) currentDialog.findViewById(R.id.s_comic_id);
        vectorButton = (ImageView) currentDialog.findViewById(R.id.s_vector_id);
        flagButton = (ImageView) currentDialog.findViewById(R.id.s_flag_id);
        extraButton = (ImageView) currentDialog.findViewById(R.id.s_extra_id);

        // Each category button has its own listener class, and each receives this activity.
        emojiButton.setOnClickListener(new StickerCategoryClickListener(this));
        snapButton.setOnClickListener(new EmojiStickerClickListener(this));
        loveButton.setOnClickListener(new LoveStickerClickListener(this));
        emoticonButton.setOnClickListener(new EmoticonStickerClickListener(this));
        foodButton.setOnClickListener(new FoodStickerClickListener(this));
        flowerButton.setOnClickListener(new FlowerStickerClickListener(this));
        handButton.setOnClickListener(new HandStickerClickListener(this));
        comicButton.setOnClickListener(new ComicStickerClickListener(this));
        vectorButton.setOnClickListener(new VectorStickerClickListener(this));
        flagButton.setOnClickListener(new FlagStickerClickListener(this));
        extraButton.setOnClickListener(new ExtraStickerClickListener(this));


        currentDialog.show();
    }

    /**
     * Same as showStickerDialog but with the text sticker list and no category buttons. It writes
     * the same stickerGrid and currentDialog fields.
     */
    private void showTextStickerDialog() {
        currentDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        currentDialog.setContentView(R.layout.c25);
        currentDialog.setCancelable(true);
        currentDialog.setCanceledOnTouchOutside(true);
        this.stickerGrid = (GridView) this.currentDialog.findViewById(R.id.gridView_stickers);
        this.stickerTextAdapter = new StickerAdapter(this, R.layout.c32, Constants.textStickers, this);
        stickerGrid.setAdapter(stickerTextAdapter);
        currentDialog.show();
    }

    /**
     * Saving runs in SaveCollageTask, which receives this activity twice and the captured bitmap.
     */
    private void saveCollage(Bitmap bitmap) {
        new SaveCollageTask(this, this, bitmap).execute(new Void[0]);
    }

    //********************************************ADD MOB INTERSTITIAL ***************************************//

     InterstitialAd interstitialAd;
    /**
     * Shows the interstitial only if it has finished loading; otherwise it starts a load so a
     * later call can show it.
     */
    final void showInterstitialAd() {

        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            // Ad is not loaded yet.
            loadInterstitialAd();
        }

    }

    /**
     * Starts a load only when none has completed, so repeated calls do not replace a ready ad.
     * interstitialAd must already be created, which onCreate does before the first call.
     */
    final void loadInterstitialAd() {

        if (!interstitialAd.isLoaded()) {

            // The request is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);

        }
    }

    /**
     * The argument's toString must be an asset path such as an entry of fontPaths. createFromAsset
     * throws a RuntimeException when the asset cannot be read, and a new Typeface is created on
     * every pick.
     */
    @Override
    public void onFontSelected(Object font) {

        Typeface typeface = Typeface.createFromAsset(getAssets(), font.toString());
        textEditor.setTypeface(typeface);

    }

    /**
     * The "#123123" swatch opens a custom picker starting at red instead of applying a colour, so
     * that exact colour cannot be applied straight from the grid.
     */
    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            new AmbilWarnaDialog(
                    this, Color.RED, true, new TextColorPickListener2(this)).show();

        } else {
            textEditor.setTextColor(color);
        }
    }

    /**
     * "#f2f1f0" opens a custom picker, "#123123" clears the background to transparent, and any
     * other swatch is applied as it is and stored in backgroundColor.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        // Every pick first resets opacity to full, 255, so a new background starts opaque and the
        // seek listener does not repaint it.
        opacitySeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(
                    this, Color.RED, true, new BackgroundColorPickListener(this)).show();

        } else if (Color.parseColor("#123123") == color) {

            backgroundColor = Color.TRANSPARENT;

            textEditor.setBackgroundColor(Color.TRANSPARENT);

        } else {

            backgroundColor = color;

            textEditor.setBackgroundColor(color);

        }

    }

    /**
     * Renders any view into a new ARGB_8888 bitmap. A view with a measured height of 0 is measured
     * unconstrained and laid out at the origin first; otherwise it is laid out again at its
     * current bounds before drawing.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        // MeasureSpec.UNSPECIFIED is 0, so passing it as a full spec means size 0 in unspecified
        // mode. A view that still measures 0 makes createBitmap throw.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Sets the text shadow from a swatch, using the same sentinel swatches as the background
     * colour.
     */
    @Override
    public void onShadowColorSelected(int color) {
        // Every pick first resets shadow alpha to full, 255.
        shadowSeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            new AmbilWarnaDialog(
                    this, Color.RED, true, new ShadowColorPickListener4(this)).show();

        } else if (Color.parseColor("#123123") == color) {

            shadowColor = Color.TRANSPARENT;

            // A radius of 0.01 gives an almost unblurred copy offset 3 pixels left and 3 pixels
            // down. A transparent colour hides it while keeping the layer.
            textEditor.setShadowLayer(0.01f, -3, 3, Color.TRANSPARENT);
        } else {

            shadowColor = color;

            textEditor.setShadowLayer(0.01f, -3, 3, color);
        }

    }

}

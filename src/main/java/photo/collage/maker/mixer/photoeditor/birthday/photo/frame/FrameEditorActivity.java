/*
 * Runs a frame-collage editor: a frame bitmap chosen by id is shown in a CustomFrameView, each
 * polygon slot of the frame can be filled with a photo, and stickers, text and freehand drawing
 * are layered on top. A slot tap arrives through onSizeChanged, which stores the 1-based slot
 * index and opens the image picker, and the picked path comes back through onActivityResult to
 * background tasks. Slot paths are built from frame-space coordinates after mapRectToCanvas has
 * stored the shared scaleX and scaleY, so that call must come first. Choosing another frame
 * re-fits the existing photos into the new slots, and saving is allowed only once enough photos
 * have been added.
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

/**
 * Acts as the callback target for the collage view (taps, item actions), the frame and sticker
 * grids, and the text dialog's font and color grids, so most user actions return to one of its
 * override methods.
 */
public class FrameEditorActivity extends Activity implements View.OnClickListener, FrameSelectCallback, SizeChangedListener, ItemActionListener {
    /**
     * Canvas that holds every layer; its getBitmap() supplies the size that mapRectToCanvas, the
     * masks and sticker placement read.
     */
    CustomFrameView collageView;
    LoadingDialog loadingDialog;
    Context context;
    GridView shadowColorGrid;
    private Bitmap frameBitmap;
    /**
     * Gives the per-frame anchor coordinates through getShapeCoordinates; index k of the result
     * pairs with shape k of FramePaths.getPaths for the same frame id.
     */
    private PhotoEditorApp framePoints;
    /**
     * Starts at 1 and rises by one on each addPathLayer call; the save button compares it with the
     * frame's slot count, so after n photos it holds n + 1.
     */
    private int nextShapeIndex = 1;
    private ArrayList shapeList = new ArrayList();
    private TextItem textItem;
    private LinearLayout textLayout;
    private LinearLayout textureContainer;
    private View frameLayout;
    private LinearLayout frameThumbnailContainer;
    private View textureLayout;
    private View drawLayout, stickerLayout;
    private LinearLayout fontLayout;
    private AdView adView;
    private String fontPath;
    private Point screenSize;
    private EditText textInput;
    private SeekBar brushSizeBar;
    /**
     * 1-based slot number set by onSizeChanged; readers subtract one to index the coordinate and
     * shape arrays.
     */
    private int selectedIndex;
    boolean directMode;
    String currentPath;
    /**
     * Frame resource id; stays 0 when the launching intent carries no COLLAGE extra, and
     * onFrameSelected compares against it to skip a reselect.
     */
    private int collageId;
    /**
     * Drawable drawn through the frame mask as the texture; picked once in onCreate and reused on
     * every frame change.
     */
    int textureResId;
    private int photoType;
    private float density;
    /**
     * Written only by mapRectToCanvas and read by the path-building loops, so those loops see the
     * scale of the most recent mapping.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Touch position saved by onItemAction for a photo item; placeImageInPath tests it against the
     * slot region.
     */
    private TouchPoint touchPoint;
    /**
     * Photo item whose edit dialog is open, kept so the dialog's actions can reach it later.
     */
    ImageItem selectedItem;
    /**
     * Chooses which preference key pickColor reads: true for the text color key, false for the
     * drawing color key.
     */
    boolean textColorMode;
    int brushSize;

    Dialog textDialog;
    ImageView keyboardButton, fontButton, colorButton, bgColorButton, shadowColorButton, alignButton, doneButton;
    TextEditView textEditView;
    GridView fontGrid, colorGrid, backColorGrid;
    private SeekBar opacitySeekBar;
    private SeekBar shadowSeekBar;

    LinearLayout backColorLayout;
    LinearLayout shadowColorLayout;
    /**
     * Last chosen text background color for the text dialog; 0 means transparent, which is also
     * what the sentinel grid entry sets.
     */
    int backgroundColor;
    int shadowColor;
    private ImageView frameButton1;
    private ImageView textureButton1;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    private StickerAdapter textStickerAdapter;
    private Dialog stickerDialog;
    ImageView emojiIcon, snapIcon, loveIcon, emoticonIcon, foodIcon, flowerIcon, handIcon, comicIcon, vectorIcon, flagIcon, extraIcon;
    Bitmap sourceBitmap;
    boolean tempSaved;

    /**
     * Save folder, created in onCreate if it does not exist yet.
     */
    private static File mediaDir;

    InterstitialAd interstitialAd;

    boolean isEnabled = true;

    /**
     * Fills the font label and asset path tables and starts with directMode off, so
     * onStickerSelected adds a new sticker instead of replacing one.
     */
    public FrameEditorActivity() {
        shapeList = new ArrayList();
        isEnabled = true;
        penNames = new String[]{
                "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
                "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
                "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};
        // Asset-relative paths, in the form Typeface.createFromAsset expects.
        fontPaths = new String[]{
                "fonts/pen1.ttf", "fonts/pen2.otf", "fonts/pen3.TTF", "fonts/pen4.otf", "fonts/pen5.ttf",
                "fonts/pen6.otf", "fonts/pen7.TTF", "fonts/pen8.ttf", "fonts/pens1.ttf", "fonts/pens2.ttf",
                "fonts/pens3.otf", "fonts/pens4.ttf", "fonts/pens5.ttf", "fonts/pens6.otf", "fonts/pens7.ttf",
                "fonts/pens8.ttf", "fonts/pens9.ttf", "fonts/pens10.otf", "fonts/pens11.ttf", "fonts/pens12.ttf",
                "fonts/pens14.ttf", "fonts/pens15.ttf", "fonts/pens16.ttf", "fonts/pens17.otf", "fonts/pens18.ttf",
                "fonts/pens19.ttf", "fonts/pens20.ttf", "fonts/pens21.otf", "fonts/pens22.otf", "fonts/pens23.ttf",
                "fonts/pens24.ttf", "fonts/pens25.otf", "fonts/pens26.otf", "fonts/pens27.ttf", "fonts/pens28.ttf",
                "fonts/pens29.ttf", "fonts/pens30.ttf", "fonts/pens31.ttf"
        };
        directMode = false;
    }

    /**
     * Replaces the tapped image `oldItem` with a new image from imagePath, but only if the stored
     * touchPoint falls inside the slot's path. The replacement keeps the old item's group. If the
     * old item has none, the group comes from the view.
     */
    void placeImageInPath(String imagePath, Path path, Object oldItem) {
        // Anchor points for every slot of the current frame; selectedIndex picks the tapped one.
        float[][] points = framePoints.getShapeCoordinates(collageId);
        float x = points[selectedIndex - 1][0];
        float y = points[selectedIndex - 1][1];
        // A zero-size rectangle at the slot's anchor point; mapRectToCanvas turns it into a
        // view-space point, e.g. anchor (100, 50) with scale 2.0 and offsets 40 and 60 maps to
        // (240, 160).
        RectF rectF = new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f);
        // Decodes the chosen file at screen size before anything is removed, so the old item is
        // still in place while decoding runs.
        Bitmap bitmap = BitmapRenderer.render(this, screenSize.x, screenSize.y, true, null, imagePath);
        RectF mappedRect = mapRectToCanvas(screenSize, rectF);
        Region region = new Region();
        RectF rectf = new RectF();
        path.computeBounds(rectf, true);
        // Clipping the path by its own bounds gives a region that matches the polygon itself, so
        // contains answers for the slot's real outline and not for its bounding box; a tap in the
        // empty corner of a triangular slot fails the test.
        region.setPath(path, new Region((int) rectf.left, (int) rectf.top, (int) rectf.right, (int) rectf.bottom));
        int length = points.length;
        for (int i = 0; i < length; i++) {
            // The region and touch point do not change between passes, so the first pass decides:
            // a hit replaces the photo and breaks, a miss leaves the collage untouched.
            if (region.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
                ImageItem imageItem = new ImageItem(bitmap, getResources());
                imageItem.setRect(rectF);
                // The group is read, or created from the old item, before the old item leaves the
                // view's list.
                CollageItemGroup group = ((ImageItem) oldItem).getGroup();
                if (group == null) {
                    group = collageView.createGroup(oldItem);
                }
                // Removing first keeps the slot holding only one photo once the new item is added.
                collageView.getImages().remove(oldItem);
                imageItem.setImagePath(imagePath);
                imageItem.setSticker(false);
                imageItem.setSelected(false);
                collageView.addItem(imageItem);
                collageView.placeItem(getBaseContext(), mappedRect, path);
                // The group is set after placeItem, so the new item joins the old item's group
                // once it has been positioned.
                if (group != null) {
                    imageItem.setGroup(group);
                }
                break;
            }
        }
    }

    /**
     * Adds a new photo into the slot given by selectedIndex: decodes the image at screen size,
     * builds the slot's outline in view coordinates and places the item clipped to it. The picked
     * file path is also stored on the item.
     */
    void addPathLayer(String currentPath) {
        float[][] points = framePoints.getShapeCoordinates(collageId);
        float[][][] shapes = FramePaths.getPaths(collageId);
        Path path = new Path();
        float x = points[selectedIndex - 1][0];
        float y = points[selectedIndex - 1][1];
        RectF rectF = new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f);
        Bitmap bitmap = BitmapRenderer.render(this, screenSize.x, screenSize.y, true, null, currentPath);
        // Must run before the path loop, because it sets scaleX and scaleY for the current frame
        // bitmap.
        RectF mappedRect = mapRectToCanvas(screenSize, rectF);
        // Outline vertices of the selected slot in frame-bitmap coordinates.
        float[][] shapePoints = shapes[selectedIndex - 1];
        // Only the first shape point starts the path with moveTo; every later point is joined with
        // lineTo. Each point is scaled and then shifted by the view offset. With scaleX 2.0 and
        // frameRect.left 40, a point at x 50 lands at 140.
        int first = 1;
        for (int n = 0; n < shapePoints.length; n++) {
            if (first != 0) {
                if (first != 0) {
                    first = 0;
                } else {
                    first = 1;
                }
                path.moveTo((shapePoints[n][0] * scaleX) + collageView.frameRect.left, (shapePoints[n][1] * scaleY) + collageView.frameRect.top);
            } else {
                path.lineTo((shapePoints[n][0] * scaleX) + collageView.frameRect.left, (shapePoints[n][1] * scaleY) + collageView.frameRect.top);
            }
        }
        ImageItem imageItem = new ImageItem(bitmap, getResources());
        imageItem.setRect(rectF);
        imageItem.setSticker(false);
        imageItem.setImagePath(currentPath);
        imageItem.setSelected(false);
        collageView.addItem(imageItem);
        collageView.placeItem(getBaseContext(), mappedRect, path);
        // Tells the view which 0-based slot the new item fills, e.g. selectedIndex 3 becomes slot
        // 2.
        collageView.setSlotIndex(selectedIndex - 1);
        // setPhotoCount receives the value before the increment, and the next line leaves the
        // field as it is, so the pair raises nextShapeIndex by exactly one: a value of 1 passes 1
        // and leaves 2.
        collageView.setPhotoCount(nextShapeIndex++);
        nextShapeIndex = nextShapeIndex++;
    }

    AdapterHelper adapterHelper;
    private String[] penNames;
    String[] fontPaths;
    ColorGridAdapter colorGridAdapter;
    FontListAdapter fontListAdapter;
    ColorPaletteAdapter colorPaletteAdapter;
    int alignMode = 1;


    /**************FRAME EDITOR ON CREATE*************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up the editor in a fixed order: ads, folders, intent extras, the collage view and
        // its listeners, the panels, the screen size, the frame bitmap, setupFrame and then the
        // texture, which reads the frame set up just before it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c05);
        backgroundColor = 0;
        shadowColor = 0;
        // Global flag that marks the editor as opened.
        AppConfig.editorOpened = true;
        // Ad setup is wrapped so a failure there does not stop the editor from opening.
        try {
            MobileAds.initialize(this, getResources().getString(R.string.APPID));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        // The interstitial object must exist before loadInterstitialAd, which calls isLoaded on it
        // without a null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener3(this));
        loadInterstitialAd();
        context = this;
        framePoints = new PhotoEditorApp();
        // Creates the save and temporary folders when they are missing; mkdirs makes any missing
        // parent folders too.
        mediaDir = new File(AppConfig.saveFolder);
        if (mediaDir.exists() == false) {
            mediaDir.mkdirs();
        }
        File tempDir = new File(AppConfig.tempFolder);
        if (tempDir.exists() == false) {
            tempDir.mkdirs();
        }
        this.frameLayout = findViewById(R.id.insert_frame_id);
        // Default when no frame is passed; the two extras are read only when the COLLAGE key is
        // present.
        this.collageId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("COLLAGE")) {
            this.photoType = extras.getInt("PHOTO_TYPE");
            this.collageId = extras.getInt("COLLAGE");
        }



        textureContainer = findViewById(R.id.texureview_id);
        textureContainer.setVisibility(View.VISIBLE);
        this.collageView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        this.collageView.setOnTapListener(this);
        collageView.setOnButtonClickListener(FrameEditorActivity.this);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Drawing color comes from the color_1 preference, with the same default that pickColor
        // and addTextLayer use.
        int drawColor = defaultSharedPreferences.getInt("color_1", -845543);
        collageView.setDrawColor(drawColor);


        this.brushSizeBar = findViewById(R.id.seek_brush_size_nakami_id);
        // Brush size range is 0 to 50, starting at 10.
        brushSizeBar.setMax(50);
        brushSizeBar.setProgress(10);
        this.brushSizeBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener3(this));


        frameButton1 = findViewById(R.id.frame_view);
        textureButton1 = findViewById(R.id.texureview);
        textureLayout = findViewById(R.id.insert_texture_id);
        stickerLayout = findViewById(R.id.insert_sticker_id);
        fontLayout = findViewById(R.id.lintex_nakami_id);
        frameThumbnailContainer = findViewById(R.id.Texture_id);
        // Fills the thumbnail strip before the texture panel is hidden.
        populateFrameThumbnails();
        this.textureLayout.setVisibility(View.GONE);
        this.drawLayout = findViewById(R.id.insert_drawview_id);

        // Screen size must be known before setupFrame and before any call to mapRectToCanvas.
        screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // Placeholder image decoded without density scaling, so it keeps its pixel size; it is
        // passed to setupFrame.
        Bitmap bitmap = decodeFrameBitmap(R.drawable.ic_add_photo, false);
        // A frame bitmap is decoded and shown only for a nonzero id; with id 0 setupFrame still
        // runs with that id.
        if (collageId!=0) {
            frameBitmap = decodeFrameBitmap(collageId, true);
            collageView.setFrameBitmap(frameBitmap);
            collageView.invalidate();
        }



        textInput = findViewById(R.id.editText_id);
        setupTextInput();
        // Starts the shape list empty for this editing session.
        shapeList.clear();

        textLayout = findViewById(R.id.insert_nakami_id);
        textLayout.setVisibility(View.INVISIBLE);
        // Prepares the view for the frame id with the placeholder and screen size; the texture
        // calls below read the view's bitmap afterwards.
        collageView.setupFrame(collageId, bitmap, screenSize);
        density = getResources().getDisplayMetrics().density;
        textureResId = randomElement(PhotoEditorApp.imageResIds);
        // Reads collageView.getBitmap(), so it runs after setupFrame above. textureResId is a random
        // entry of PhotoEditorApp.imageResIds, so the texture can differ on every launch.
        this.collageView.setTexture(createGlowBitmap(createMaskFromFrame(textureResId)));
        collageView.invalidate();

        // Builds the frame chooser grid from PhotoEditorApp.shapeResIds and passes this activity
        // as its callback.
        ImageGridBuilder.populate(this, findViewById(R.id.add_frame_ID), this, PhotoEditorApp.shapeResIds);
    }

    /** Returns a random element of the given array. */
    public static int randomElement(int[] array) {
        Random random = new Random();
        // An empty array makes nextInt(0) throw IllegalArgumentException; for a length of 5 the
        // index is 0 to 4.
        int index = random.nextInt(array.length);

        return array[index];
    }

    private void setupTextInput() {
        // Text changes and focus changes of the inline text box go to their own listener classes,
        // each given this activity.
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new TextFocusListener(this));
    }

    final void hideKeyboard() {
        // Uses the text box's window token, so it closes the keyboard opened for that box.
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateFrameThumbnails() {
        // Clearing first lets the strip be rebuilt without duplicate thumbnails.
        if (frameThumbnailContainer != null) {
            frameThumbnailContainer.removeAllViews();
        }
        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < PhotoEditorApp.imageResIds.length; i++) {
            final RelativeLayout categoryThumbItem = (RelativeLayout) inflater.inflate(
                    R.layout.c17, null
            );
            // The view id is set to the loop index i, which identifies the tapped entry of
            // PhotoEditorApp.imageResIds.
            categoryThumbItem.setId(i);
            categoryThumbItem.setOnClickListener(new FrameThumbClickListener(this));
            final ImageView imageView = (ImageView) categoryThumbItem.findViewById(R.id.imageViewCategoryIcon);
            {
                imageView.setImageResource(PhotoEditorApp.imageResIds[i]);
            }
            frameThumbnailContainer.addView(categoryThumbItem);
        }
    }

    /**
     * Builds a texture layer shaped like the frame: the drawable is stretched over a bitmap the
     * size of the view's bitmap, then every pixel where that bitmap is fully transparent is
     * cleared. Both pixel arrays use the same width as stride, so index i refers to the same pixel
     * in each.
     */
    protected Bitmap createMaskFromFrame(int resId) {
        Bitmap overlay = collageView.getBitmap();

        Rect rect = new Rect(0,0, overlay.getWidth(), overlay.getHeight());
        // setBounds to the full rectangle stretches the drawable to the frame size regardless of
        // its own size.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(resId);

        Bitmap myBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        drawable.setBounds(rect);
        drawable.draw(myCanvas);

        int [] intArray = new int[rect.width()*rect.height()];
        int [] intArray2 = new int[rect.width()*rect.height()];
        overlay.getPixels(intArray, 0, rect.width(), 0, 0, rect.width(), rect.height());
        myBitmap.getPixels(intArray2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        // Only exact 0 pixels count as transparent; a pixel with alpha 0 but nonzero color bits
        // keeps the texture.
        for (int i = 0; i < intArray.length; i++) {
            if (intArray[i] == Color.TRANSPARENT) {
                intArray2[i] = Color.TRANSPARENT;
            }
        }

        myBitmap.setPixels(intArray2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return myBitmap;
    }
    /**
     * Adds a dark outline around the opaque shape: a solid blur of radius 15 widens the alpha
     * mask, the mask is drawn in black, and the original is drawn on top, so only the blurred rim
     * stays visible. The result is the same size as the input, so a rim that falls past the edges
     * is cut off.
     */
    public  Bitmap createGlowBitmap(Bitmap oldbm) {
        Bitmap bm = Bitmap.createBitmap(oldbm.getWidth(), oldbm.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bm);
        // Starts from fully transparent pixels so only the mask and the original end up in the
        // bitmap.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        //make the shape glow
        BlurMaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        Paint p = new Paint();
        p.setMaskFilter(filter);
        int[] offset = new int[2];
        // The widened mask is larger than the source; offset receives the position at which it
        // lines up with the original.
        Bitmap alphaBM = oldbm.extractAlpha(p, offset);
        Paint p2 = new Paint();
        p2.setColor(Color.BLACK);
        canvas.drawBitmap(alphaBM, offset[0], offset[1], p2);
        // The mask is no longer needed after drawing, so its pixel memory is released at once.
        alphaBM.recycle();

        canvas.drawBitmap(oldbm, 0, 0, null);

        return bm;
    }
    /**
     * Same masking as createMaskFromFrame, but fills the frame shape with one flat color instead
     * of a drawable.
     */
    protected Bitmap createColoredMask(int color) {
        Bitmap overlay = collageView.getBitmap();

        Rect rect = new Rect(0,0, overlay.getWidth(), overlay.getHeight());

        Bitmap myBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        myCanvas.drawColor(color);

        int [] intArray = new int[rect.width()*rect.height()];
        int [] intArray2 = new int[rect.width()*rect.height()];
        overlay.getPixels(intArray, 0, rect.width(), 0, 0, rect.width(), rect.height());
        myBitmap.getPixels(intArray2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        for (int i = 0; i < intArray.length; i++) {
            if (intArray[i] == Color.TRANSPARENT) {
                intArray2[i] = Color.TRANSPARENT;
            }
        }

        myBitmap.setPixels(intArray2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return myBitmap;
    }
    /**
     * Reads the display size with getSize, and on platforms that lack that method falls back to
     * the older width and height getters.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Decodes a drawable resource as RGB_565 with dithering, which uses two bytes per pixel and
     * has no alpha channel. The scale flag becomes inScaled directly: true scales by the device
     * density, false keeps the resource's pixel size.
     */
    @SuppressWarnings("deprecation")
    private Bitmap decodeFrameBitmap(int id, boolean scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        if (scale == true) {
            options.inScaled = true;
        } else {
            options.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), id, options);
    }

    /**
     * Opens the color picker with the currently stored color, from color_2 in text mode or color_1
     * in drawing mode; the listener is given the preferences.
     */
    public void pickColor() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(FrameEditorActivity.this);
        int color;
        if (textColorMode == true) {
            color = prefs.getInt("color_2", -845543);
        } else {
            color = prefs.getInt("color_1", -845543);
        }

        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(FrameEditorActivity.this, color, true, new BackgroundPickerListener(this,prefs));
        dialog.show();
    }

    /**
     * Null items are ignored. Items that are not ImageItems, or are stickers, get the yes/no dialog.
     * Photos get the edit dialog, and the item and touch point are stored for a later
     * replace.
     */
    @Override
    public void onItemAction(Object itemInTouchMode, TouchPoint point, int action) {
        // A null item means the tap hit nothing, so no dialog opens.
        if (itemInTouchMode != null) {
            if (!(itemInTouchMode instanceof ImageItem) || ((ImageItem) itemInTouchMode).isSticker()) {
                Dialog dialTask = new Dialog(this);
                dialTask.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialTask.setContentView(R.layout.c12);
                dialTask.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialTask.setCanceledOnTouchOutside(false);
                ImageView imageView_yes = dialTask.findViewById(R.id.dial_yes);
                ImageView imageView_no = dialTask.findViewById(R.id.dial_no);
                // The confirm listener gets the item and the dialog, so the item can be acted on
                // and the dialog dismissed from there.
                imageView_yes .setOnClickListener(new ConfirmClickListener(this, itemInTouchMode, dialTask));
                imageView_no.setOnClickListener(new DismissClickListener(this, dialTask));
                dialTask.show();
            } else {
                // Saved before the dialog opens, because the replace action runs later through the
                // picker result.
                selectedItem = ((ImageItem) itemInTouchMode);
                touchPoint = point;
                Dialog imageEditDialog = new Dialog(this);
                imageEditDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                imageEditDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                imageEditDialog.setContentView(R.layout.c21);
                // The dialog cannot be closed with back; only the cancel entry or one of the
                // actions closes it.
                imageEditDialog.setCancelable(false);
                imageEditDialog.show();
                LinearLayout filterButton =  imageEditDialog.findViewById(R.id.Filter_id);
                LinearLayout replaceButton =  imageEditDialog.findViewById(R.id.replacephoto_id);
                LinearLayout cancel = imageEditDialog.findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new CancelClickListener(this, imageEditDialog));
                LinearLayout flipButton = imageEditDialog.findViewById(R.id.flipphoto_id);
                flipButton.setOnClickListener(new FlipClickListener(this, imageEditDialog, itemInTouchMode));
                filterButton.setOnClickListener(new FilterClickListener(this, imageEditDialog, itemInTouchMode));
                replaceButton.setOnClickListener(new ReplaceClickListener(this, imageEditDialog));
            }
        }
    }

    /**
     * Returns a mirrored copy of the bitmap. Ubhais scales y by -1, turning the image upside down,
     * and Aaadis scales x by -1, mirroring left to right. Any other value returns the same bitmap
     * object.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection2 type) {
        Matrix matrix = new Matrix();
        if (type == FlipDirection2.Ubhais) {
            matrix.preScale(1, -1);
        } else if (type == FlipDirection2.Aaadis) {
            matrix.preScale(-1, 1);
        } else {
            return src;
        }
        // createBitmap with a matrix shifts the mirrored content back into positive coordinates,
        // so the copy keeps the source's width and height.
        src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        return src;
    }


    /**
     * Size in pixels from the resource display metrics, as a new Point on each call.
     */
    final Point getScreenSize() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        return new Point(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Maps a rectangle in frame-bitmap coordinates onto the view. As a side effect it stores
     * scaleX and scaleY, which the path-building loops read afterwards, so this must run before
     * any shape path is built. The scale is (screen size minus twice the view's offset) divided by
     * the frame bitmap size. For example, width 1080, frameRect.left 40 and frame width 500 give
     * (1080 - 80) / 500 = 2.0.
     */
    public RectF mapRectToCanvas(Point bounds, RectF rect) {
        RectF createBoundingBoxToFit = new RectF();
        Bitmap bitmap = collageView.getBitmap();


        final float screenPhotoWidth = bounds.x;
        final float screenPhotoHeight = bounds.y;


        final int frameHeight = bitmap.getHeight() / 1;
        final int frameWidth = bitmap.getWidth() / 1;
        // Both differences are cut to int before dividing, so a fractional offset such as 40.5
        // gives (1080 - 81) / 500 = 1.998 for width.
        final int heightDiff = (int) (screenPhotoHeight - collageView.frameRect.top * 2.0f);
        final int widthDiff = (int) (screenPhotoWidth - collageView.frameRect.left * 2.0f);
        final float screenScaleHeight = heightDiff * 1.0f / frameHeight * 1.0f;
        final float screenScaleWidth = widthDiff * 1.0f / frameWidth * 1.0f;

        scaleX = screenScaleWidth;
        scaleY = screenScaleHeight;

        // Each edge is scaled and then shifted by the view's offset; with scale 2.0 and offset 40,
        // a left edge of 100 maps to 240.
        createBoundingBoxToFit.set(rect.left * scaleX + collageView.frameRect.left, rect.top * scaleY + collageView.frameRect.top, scaleX * rect.right + collageView.frameRect.left, scaleY * rect.bottom + collageView.frameRect.top);
        return createBoundingBoxToFit;
    }

    /**
     * Reached when a slot is tapped: stores index as the 1-based slot, closes the text and draw
     * panels, turns freehand drawing off so the tap is not drawn, and opens the picker. The x
     * parameter is not read.
     */
    @Override
    public void onSizeChanged(int x, int index) {
        selectedIndex = index;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        collageView.setFreHandDrawMode(false);
        openImagePicker();
    }

    /**
     * Request code 100 is the one onActivityResult handles for a picked slot photo.
     */
    private void openImagePicker() {
        Intent imgPickerIntent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(imgPickerIntent, 100);
    }

    /**
     * In direct mode the view's current sticker is swapped; otherwise the resource is decoded,
     * added as a non-editable sticker and placed by the view within the frame bitmap's bounds.
     */
    @Override
    public void onStickerSelected(int sticker) {
        if (directMode) {
            collageView.replaceSticker(sticker);
        } else {
            ImageItem item = new ImageItem(BitmapFactory.decodeResource(getResources(), sticker), getResources());
            collageView.addItem(item);
            item.setEditable(false);
            item.setSticker(true);
            int[] bounds = {collageView.getBitmap().getWidth(), collageView.getBitmap().getHeight()};
            collageView.placeSticker(this, true, bounds);
            // stickerDialog is set by showStickerDialog or showTextStickerDialog, so one of them
            // must have run before a sticker arrives here; either dialog is closed after the pick.
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        collageView.invalidate();
    }

    /**
     * Back closes one open panel per press; the activity finishes only when none is open.
     */
    @Override
    public void onBackPressed() {
        hideOpenPanel();
    }

    /**
     * The top bar's back button behaves the same as the system back key.
     */
    public void onClickBack(View editorTopBar) {
        hideOpenPanel();
    }

    /**
     * Adds the inline text box's content as a selected, editable text layer near the middle of the
     * screen. Empty or null text shows a toast and adds nothing.
     */
    public void addTextLayer() {
        collageView.setFreHandDrawMode(false);
        String txt = textInput.getText().toString();
        if (TextUtils.isEmpty(txt)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Half the screen size is the anchor; the text box is placed above and partly left of it.
        int width = screenSize.x / 2;
        int height = screenSize.y / 2;
        Resources resources = getResources();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(FrameEditorActivity.this);
        int textColor = defaultSharedPreferences.getInt("color_2", -845543);
        final int sizeInDp = 35;
        // 35 dp in pixels; density 3.0 gives 105.
        int textSize = (int) ((sizeInDp) * density);
        textItem = new TextItem(txt, fontPath, textSize, textColor, formatHexColor(textColor), resources, getBaseContext());
        textItem.setSelected(true);
        textItem.setEditable(true);
        collageView.addItem(textItem);
        // With a 1080 by 1920 screen and textSize 105, the rectangle is (330, 910, 640, 960).
        collageView.placeItem(this, new RectF((float) width - textSize * 2, height - 50, width + 100, height), null);
        collageView.invalidate();
    }

    /**
     * Removes the temporary folder under DCIM and releases the banner ad before the framework
     * teardown.
     */
    @Override
    protected void onDestroy() {
        // Deletion errors are ignored, so a missing folder does not stop the rest of onDestroy.
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EditorConstants.defaultName + "/temp");
        } catch (Exception e2) {
        }
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e3) {
        }
        super.onDestroy();
    }

    /**
     * Re-fits the existing photos into the slots of a newly chosen frame. A copy of the list is
     * taken before clearItems, because the loop reads the items after the view's list is emptied.
     * Photos fill slots 0, 1, 2 in list order, and any beyond shapes.length are left out; stickers
     * and text are added back as they are. points must have at least as many entries as shapes.
     */
    private void rebuildFrameLayers(int frameId) {
        float[][] points = framePoints.getShapeCoordinates(frameId);
        float[][][] shapes = FramePaths.getPaths(frameId);
        ArrayList templist = new ArrayList(collageView.getImages());
        collageView.clearItems();
        int shapeIdx = 0;
        for (Object obj : templist) {
            if (obj instanceof ImageItem && !((ImageItem) obj).isSticker()) {
                ImageItem imgItem = (ImageItem) obj;
                if (shapeIdx < shapes.length) {
                    float x = points[shapeIdx][0];
                    float y = points[shapeIdx][1];
                    RectF drawRect = new RectF(x - 0.0f, y - 0.0f, x + 0.0f, y + 0.0f);
                    // Mapping runs before the path loop, so scaleX and scaleY match the new frame
                    // bitmap set by changeFrame.
                    RectF mappedRect = mapRectToCanvas(screenSize, drawRect);
                    Path shapePath = new Path();
                    boolean isMoveTo = true;
                    float[][] shapePoints = shapes[shapeIdx];
                    for (int n = 0; n < shapePoints.length; n++) {
                        if (isMoveTo) {
                            isMoveTo = !isMoveTo;
                            shapePath.moveTo(
                                    (shapePoints[n][0] * scaleX) + collageView.frameRect.left,
                                    (shapePoints[n][1] * scaleY) + collageView.frameRect.top);
                        } else {
                            shapePath.lineTo(
                                    (shapePoints[n][0] * scaleX) + collageView.frameRect.left,
                                    (shapePoints[n][1] * scaleY) + collageView.frameRect.top);
                        }
                    }
                    // Unlike addPathLayer, the item's rectangle is the mapped view-space point,
                    // not the frame-space one.
                    imgItem.setRect(mappedRect);
                    imgItem.setSelected(false);
                    collageView.addItem(imgItem);
                    collageView.placeItem(getBaseContext(), mappedRect, shapePath);
                    collageView.setSlotIndex(shapeIdx);
                    collageView.invalidate();
                    shapeIdx++;
                }
            } else {
                // Stickers and any item that is not a photo are added back unchanged and not
                // placed again.
                collageView.addItem((ImageItem) obj);
            }
        }
    }

    /**
     * Checks the panels in a fixed order: text, draw, texture, sticker, font, frame. Only the
     * first visible one is hidden, so two open panels take two presses.
     */
    private void hideOpenPanel() {
        collageView.setFreHandDrawMode(false);
        collageView.setFreHandDrawMode(false);
        if (textLayout.isShown()) {
            textLayout.setVisibility(View.GONE);
        } else if (drawLayout.isShown()) {
            drawLayout.setVisibility(View.GONE);
        } else if (textureLayout.isShown()) {
            textureLayout.setVisibility(View.GONE);
        } else if (stickerLayout.isShown()) {
            stickerLayout.setVisibility(View.GONE);
        } else if (fontLayout.isShown()) {
            fontLayout.setVisibility(View.GONE);
        } else if (frameLayout.isShown()) {
            frameLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Formats the color as uppercase hex of at least six digits; 0x00ABCDEF gives #ABCDEF, and a
     * value with alpha bits set, such as 0xFF112233, prints all eight digits as #FF112233.
     */
    private String formatHexColor(int colorWithAlpha) {
        return String.format("#%06X", (~0 & colorWithAlpha));
    }

    /**
     * Draws the whole view, frame and all layers, into a new ARGB bitmap of the view's size; a
     * view with zero width or height makes createBitmap throw.
     */
    private Bitmap captureCanvas() {
        Bitmap bitmap = Bitmap.createBitmap(
                collageView.getWidth(),
                collageView.getHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        collageView.draw(canvas);
        return bitmap;
    }

    /**
     * Reselecting the current frame skips the rebuild but still closes the panel. The new frame
     * bitmap is set first, because both the mask and mapRectToCanvas read collageView.getBitmap().
     * The texture reuses the textureResId picked in onCreate.
     */
    @Override
    public void onFrameSelected(int frameId) {
        // Reselecting the same frame skips decoding, masking and re-fitting.
        if (this.collageId != frameId) {
            this.collageId = frameId;
            // The new frame is decoded with density scaling, as in onCreate.
            collageView.changeFrame(decodeFrameBitmap(this.collageId, true), this.collageId);
            // Built after changeFrame, so the mask follows the new frame's transparent areas.
            collageView.setTexture(createGlowBitmap(createMaskFromFrame(textureResId)));
            rebuildFrameLayers(this.collageId);
            collageView.invalidate();
        }
        // The panel closes and its button icon resets even when nothing changed.
        this.frameLayout.setVisibility(View.GONE);
        frameButton1.setImageResource(R.drawable.button_frame);
    }

    /**
     * Dispatches results by request code: 100 loads a picked slot photo, 101 saves to the returned
     * path, 105 loads an image from a path, and 200 reads a flag. Only RESULT_OK is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String savePath;
        Bundle extras;
        boolean bitmapChanged = true;
        String imagePath;
        // A result other than RESULT_OK reports RESULT_CANCELED back to the caller.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // Both a null intent and a missing path extra end the call without loading.
                    if (requestCode == 100 && resultCode == RESULT_OK && data != null && data.getStringExtra("path") != null) {
                        new LoadImageTask2(this).execute(new String[]{data.getStringExtra("path")});
                        return;
                    }
                    return;
                case 101:
                    // A null intent or null extras throws inside the try, and the exception is
                    // only printed.
                    try {
                        savePath = data.getExtras().getString("savepath");
                        if (savePath != null) {
                            new SaveCollageTask2(this, savePath).execute(new String[]{savePath});
                            return;
                        }
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                case 105:
                    // The path extra is read only when data is non-null, and a missing path loads
                    // nothing.
                    if (requestCode == 105 && resultCode == RESULT_OK && data != null) {
                        imagePath = data.getStringExtra("path");
                        if (imagePath != null) {
                            new LoadPathImageTask(this, imagePath).execute(new String[]{imagePath});
                            return;
                        }
                        return;
                    }
                    return;
                case 200:
                    // The bitmapchanged flag is read only when both the intent and its extras
                    // exist.
                    if (data != null && (extras = data.getExtras()) != null) {
                        bitmapChanged = extras.getBoolean("bitmapchanged");
                    }
                    return;
                default:
                    return;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Routes every button in the editor by view id. Tool buttons toggle their own panel and hide
     * the others; the frame and texture buttons show their up icons while their panel is open, and
     * most other branches reset both icons.
     */
    @Override
    public void onClick(View v) {
        final int viewId =  v.getId();

        // Draw mode turns freehand drawing on together with the draw panel and off when the panel
        // closes.
        if (viewId ==R.id.drawview) {
            if (drawLayout.isShown()) {
                collageView.setFreHandDrawMode(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                collageView.setFreHandDrawMode(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);

                fontLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);

                this.drawLayout.setVisibility(View.VISIBLE);
                drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
            }
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);

        } else if (viewId == R.id.stickerview) {
            collageView.setFreHandDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                this.textLayout.setVisibility(View.GONE);
                this.fontLayout.setVisibility(View.GONE);
                this.textureLayout.setVisibility(View.GONE);
                this.drawLayout.setVisibility(View.GONE);
                this.frameLayout.setVisibility(View.GONE);
                showStickerDialog();
                textureButton1.setImageResource(R.drawable.button_texture);
                frameButton1.setImageResource(R.drawable.button_frame);
            }
        } else if (viewId == R.id.stickertextview) {
            collageView.setFreHandDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                this.textLayout.setVisibility(View.GONE);
                this.fontLayout.setVisibility(View.GONE);
                this.textureLayout.setVisibility(View.GONE);
                this.drawLayout.setVisibility(View.GONE);
                this.frameLayout.setVisibility(View.GONE);
                showTextStickerDialog();
                textureButton1.setImageResource(R.drawable.button_texture);
                frameButton1.setImageResource(R.drawable.button_frame);
            }
        } else if (viewId == R.id.imageView_DoneSticker) {
            stickerLayout.setVisibility(View.GONE);
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.frame_view) {
            // Opening the frame panel hides all other panels and sets the frame icon to its up
            // state.
            collageView.setFreHandDrawMode(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
                frameButton1.setImageResource(R.drawable.button_frame);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
                frameButton1.setImageResource(R.drawable.button_frame_up);
                textureButton1.setImageResource(R.drawable.button_texture);
            }
        } else if (viewId == R.id.texureview) {
            collageView.setFreHandDrawMode(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                textureButton1.setImageResource(R.drawable.button_texture);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
                textureButton1.setImageResource(R.drawable.button_texture_up);
                frameButton1.setImageResource(R.drawable.button_frame);
            }
        } else if (viewId == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.textview) {
            collageView.setFreHandDrawMode(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showFontDialog();
                textureButton1.setImageResource(R.drawable.button_texture);
                frameButton1.setImageResource(R.drawable.button_frame);
            }
        } else if (viewId == R.id.imageViewUndoClick) {
            // Undo and redo force freehand mode on before acting on the drawing.
            collageView.setFreHandDrawMode(true);
            collageView.undo();
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.imageViewRedoClick) {
            collageView.setFreHandDrawMode(true);
            collageView.redo();
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.imageViewDoneClick) {
            collageView.setFreHandDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.imageViewBrushSize) {
            collageView.setFreHandDrawMode(true);
            // Toggles the brush slider between visible and invisible; invisible keeps its space in
            // the layout.
            if (brushSizeBar.isShown()) {
                brushSizeBar.setVisibility(View.INVISIBLE);
            } else {
                brushSizeBar.setVisibility(View.VISIBLE);
            }
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.imageViewColorbtn) {
            collageView.setFreHandDrawMode(true);
            // false selects drawing mode, so the picker reads and shows the color_1 color.
            textColorMode = false;
            pickColor();
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.buttonDone) {
            // Adds the typed text, then slides the text panel out and shows the font panel.
            addTextLayer();
            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
            fontLayout.setVisibility(View.VISIBLE);
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.textViewColor) {
            collageView.setFreHandDrawMode(false);
            // true selects text mode, so the picker reads and shows the color_2 color.
            textColorMode = true;
            pickColor();
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.font_usless) {
            fontLayout.setVisibility(View.GONE);
            textureButton1.setImageResource(R.drawable.button_texture);
            frameButton1.setImageResource(R.drawable.button_frame);
        } else if (viewId == R.id.svaeview) {
            try {
                // Save needs nextShapeIndex above the slot count: a three-slot frame needs three
                // photos, which raise it from 1 to 4. captureCanvas is called again for the bitmap
                // that is saved, and any exception here is swallowed.
                if (nextShapeIndex > collageView.getNumberOfRectInFrame()) {
                    if (captureCanvas() != null) {
                        saveCollage(captureCanvas());
                    } else {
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
     * Opens a full-screen text styling dialog, looks up its views, sets its font panel to the
     * screen height divided by 2.2 (1920 gives 872), wires each control to its listener and forces
     * the keyboard open.
     */
    @SuppressLint("NewApi")
    private void showFontDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.c36);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout right_layout_font = textDialog.findViewById(R.id.rel_font_id);
        (right_layout_font.getLayoutParams()).height = (int) (ScreenConfig.screenHeight / 2.2);
        keyboardButton = textDialog.findViewById(R.id.keyboard_id);
        fontButton = textDialog.findViewById(R.id.fontss_id);
        colorButton = textDialog.findViewById(R.id.colors_id);
        bgColorButton = textDialog.findViewById(R.id.bg_color_id);
        shadowColorButton = textDialog.findViewById(R.id.shadow_color_id);
        alignButton = textDialog.findViewById(R.id.align_id);
        doneButton = textDialog.findViewById(R.id.done_id);
        textEditView = textDialog.findViewById(R.id.edtview_id);
        fontGrid = textDialog.findViewById(R.id.fontgridview_id);
        colorGrid = textDialog.findViewById(R.id.gridColor_id);
        backColorGrid = textDialog.findViewById(R.id.gridBackColor_id);
        shadowColorGrid = textDialog.findViewById(R.id.gridshadowColor_id);
        backColorLayout = textDialog.findViewById(R.id.lin_BackColor_id);
        shadowColorLayout = textDialog.findViewById(R.id.shadow_BackColor_id);
        opacitySeekBar = textDialog.findViewById(R.id.seekbar_opcity_id);
        shadowSeekBar = textDialog.findViewById(R.id.seekbar_shadow_id);
        // The preview text is centered in its box.
        textEditView.setGravity(Gravity.CENTER);
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(this));
        doneButton.setOnClickListener(new AddTextClickListener(this));
        bgColorButton.setOnClickListener(new FontTabClickListener(this));
        shadowColorButton.setOnClickListener(new ColorTabClickListener(this));
        alignButton.setOnClickListener(new AlignClickListener(this));
        colorButton.setOnClickListener(new ShadowTabClickListener(this));
        fontButton.setOnClickListener(new TextTabClickListener(this));
        // The keyboard is forced open last, after every listener is wired.
        keyboardButton.setOnClickListener(new KeyboardClickListener(this));
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Hides the keyboard for the given view's window; "input_method" is the input method service
     * name.
     */
    public static void hideSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method"))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a new full-screen sticker dialog on each call, with the grid starting on
     * Constants.stickers and a separate listener for each category icon.
     */
    @SuppressWarnings("deprecation")
    private void showStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c24);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = stickerDialog.findViewById(R.id.grid_sticker_id);
        // The adapter gets this activity as its callback, so a tapped sticker arrives at
        // onStickerSelected.
        this.stickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.stickers, this);
        this.stickerGrid.setAdapter(this.stickerAdapter);
        emojiIcon = stickerDialog.findViewById(R.id.s_emoji_id);
        snapIcon = stickerDialog.findViewById(R.id.s_snap_id);
        loveIcon = stickerDialog.findViewById(R.id.s_love_id);
        emoticonIcon = stickerDialog.findViewById(R.id.s_emoticon_id);
        foodIcon = stickerDialog.findViewById(R.id.s_food_id);
        flowerIcon = stickerDialog.findViewById(R.id.s_flower_id);
        handIcon = stickerDialog.findViewById(R.id.s_hand_id);
        comicIcon = stickerDialog.findViewById(R.id.s_comic_id);
        vectorIcon = stickerDialog.findViewById(R.id.s_vector_id);
        flagIcon = stickerDialog.findViewById(R.id.s_flag_id);
        extraIcon = stickerDialog.findViewById(R.id.s_extra_id);
        emojiIcon.setOnClickListener(new StickerResetClickListener(this));
        snapIcon.setOnClickListener(new EmojiTabClickListener(this));
        loveIcon.setOnClickListener(new LoveTabClickListener(this));
        emoticonIcon.setOnClickListener(new EmoticonsTabClickListener(this));
        foodIcon.setOnClickListener(new FoodTabClickListener(this));
        flowerIcon.setOnClickListener(new FlowerTabClickListener(this));
        handIcon.setOnClickListener(new HandTabClickListener(this));
        comicIcon.setOnClickListener(new ComicClickListener(this));
        vectorIcon.setOnClickListener(new VectorClickListener(this));
        flagIcon.setOnClickListener(new FlagClickListener(this));
        extraIcon.setOnClickListener(new ExtraClickListener(this));
        stickerDialog.show();
    }

    /**
     * Opens the text sticker dialog in the same stickerDialog field, so onStickerSelected
     * dismisses whichever of the two dialogs was opened last.
     */
    @SuppressWarnings("deprecation")
    private void showTextStickerDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c25);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = stickerDialog.findViewById(R.id.gridView_stickers);
        this.textStickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.textStickers, this);
        this.stickerGrid.setAdapter(this.textStickerAdapter);
        stickerDialog.show();
    }

    /**
     * Saving runs in a background task given this activity as both context and callback.
     */
    private void saveCollage(Bitmap collage) {
        new SaveBitmapTask(FrameEditorActivity.this,FrameEditorActivity.this, collage).execute(new Void[0]);
    }

    /**
     * Shows the ad when it has loaded; otherwise starts a load so a later call can show it.
     */
    final void showInterstitial() {
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Skips the request when an ad is already loaded; requests are tagged for child-directed
     * treatment.
     */
    final void loadInterstitialAd() {
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * The value's text is an asset-relative font path; Typeface.createFromAsset throws if the
     * asset is missing.
     */
    @Override
    public void onFontSelected(Object newValue) {
        Typeface tf = Typeface.createFromAsset(getAssets(), newValue.toString());
        textEditView.setTypeface(tf);
    }

    /**
     * A grid color equal to the parsed #123123 opens a custom picker starting at red; any other
     * color is applied to the preview text directly.
     */
    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(FrameEditorActivity.this, Color.RED, true, new TextColorPickListener(this)).show();
        } else {
            textEditView.setTextColor(color);
        }
    }

    /**
     * Resets the opacity slider to full before applying the choice. The #f2f1f0 entry opens a
     * custom picker, the #123123 entry clears the background, and any other color becomes the
     * stored and shown background.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        opacitySeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(FrameEditorActivity.this, Color.RED, true, new BgColorPickListener(this)).show();
        } else {
            if (Color.parseColor("#123123") == color) {
                backgroundColor = Color.TRANSPARENT;
                textEditView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                backgroundColor = color;
                textEditView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Renders a view into a new bitmap. A view not yet measured is measured with no size limits
     * and laid out at the origin first; a measured view is redrawn at its current size and
     * position.
     */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = null;
        // A height of 0 or less means no layout pass has run, so the view's own measured size is
        // used.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
        }
        return bitmap;
    }

    /**
     * Resets the shadow slider to full, then handles the grid choice with the same sentinel colors
     * as the background: #f2f1f0 opens a picker and #123123 clears the shadow.
     */
    @Override
    public void onShadowColorSelected(int color) {
        shadowSeekBar.setProgress(255);
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(FrameEditorActivity.this, Color.RED, true, new ShadowColorPickListener(this)).show();
        } else {
            if (Color.parseColor("#123123") == color) {
                shadowColor = Color.TRANSPARENT;
                // The shadow is offset 3 px left and 3 px down with a near-zero blur radius, so it
                // reads as a sharp copy of the text.
                textEditView.setShadowLayer(0.01f, -3, +3, Color.TRANSPARENT);
            } else {
                shadowColor = color;
                textEditView.setShadowLayer(0.01f, -3, +3, color);
            }
        }

    }

}

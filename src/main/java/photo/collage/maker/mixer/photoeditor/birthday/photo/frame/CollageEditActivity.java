/*
 * Runs the collage editor screen: it loads the frame drawable named by the "COLLAGE" intent extra,
 * lets the user fill each frame cell with a picked photo, and layers stickers, text, freehand
 * drawing and a texture on top before saving. A tap on a cell arrives in onSizeChanged, which
 * stores the 1-based selectedFrameIndex and starts the picker; the result comes back through
 * onActivityResult request 100 and is handed to a background task. Placing an image in a cell
 * (addPathSticker, rebuildFrameStickers) maps frame-bitmap coordinates to the screen with
 * mapRectToCanvas. That call also stores scaleX and scaleY for the outline loops, so it must run
 * before them. photoCount gates saving, collageId keys both the frame bitmap and its cell
 * geometry, and onClick switches the bottom panels.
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

/**
 * Acts as its own click listener and as the target of several overridden callbacks: frame choice,
 * cell tap, item action, sticker, font and color picks. onCreate hands it to customFrameView as
 * both tap and button listener, and the sticker adapters and the frame strip receive it too.
 */
public class CollageEditActivity extends Activity implements
        View.OnClickListener, FrameSelectCallback,
        SizeChangedListener, ItemActionListener {
    /**
     * Font-dialog widgets; these and the other dialog fields further down are rebound each time
     * showFontDialog runs and stay null until its first call.
     */
    GridView gridShadowColor;
    LinearLayout backColorLayout;
    LinearLayout shadowBackColorLayout;
    private SeekBar opacitySeekBar;
    private SeekBar shadowSeekBar;
    /**
     * Current text background and shadow colors, with 0 meaning none; onBackgroundColorSelected
     * and onShadowColorSelected set them, and onCreate resets both to 0.
     */
    int backColor;
    int shadowColor;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    private StickerAdapter stickerCategoryAdapter;
    /**
     * Shared by showStickerDialog and showStickerGallery, each of which replaces it with a new
     * dialog; onStickerSelected dismisses it outside replace mode, so one of them must have run
     * first.
     */
    private Dialog stickerDialog;


    /**
     * Field initializers run before this body, so photoCount is already 1 and alignMode 1 here;
     * replaceMode starting false makes onStickerSelected add new stickers until something sets it.
     */
    public CollageEditActivity() {
        this.history = new ArrayList<>();
        enabled = true;
        replaceMode = false;
    }

    /**
     * Swaps the photo in a cell for a new image rendered from bundlePath, provided the touch
     * recorded by onItemAction lies inside targetPath. The new item takes over the old item's
     * group, or a group built from the old item, and is placed at the selected cell's anchor with
     * targetPath as its path. touchPosition must already be set and sourceObject must be an
     * ImageItem, since both are dereferenced without checks; when the touch falls outside the path
     * nothing changes.
     */
    void addStickerAlongPath(String bundlePath, Path targetPath, Object sourceObject) {
        float[][] framePositions = frameProvider.getFramePoints(collageId);
        // selectedFrameIndex is 1-based, as onSizeChanged stores it, so cell 1 reads row 0 of the
        // frame points.
        float posX = framePositions[selectedFrameIndex - 1][0];
        float posY = framePositions[selectedFrameIndex - 1][1];
        // A zero-size rect at the cell's anchor: anchor (120, 80) gives RectF(120, 80, 120, 80),
        // so mapping it yields a single screen point.
        RectF bounds = new RectF(posX - 0.0f, posY - 0.0f, posX + 0.0f, posY + 0.0f);
        Bitmap decodedBitmap = photo.collage.util.BitmapRenderer.render(
                this, screenSize.x, screenSize.y, true, null, bundlePath);
        // Besides returning the mapped rect, this call refreshes scaleX and scaleY from the
        // current frame bitmap.
        RectF transformedBounds = mapRectToCanvas(screenSize, bounds);
        Region pathRegion = new Region();
        RectF pathBounds = new RectF();
        targetPath.computeBounds(pathBounds, true);
        // The clip region is the path's own bounds truncated to ints, so the resulting region
        // covers the path's interior; bounds left 10.7 and right 200.9 become 10 and 200.
        pathRegion.setPath(targetPath, new Region(
                (int) pathBounds.left, (int) pathBounds.top,
                (int) pathBounds.right, (int) pathBounds.bottom));
        for (int idx = 0; idx < framePositions.length; idx++) {
            // The touch coordinates are truncated to ints before the hit test, so a touch at
            // (55.9, 40.2) is tested as (55, 40).
            if (pathRegion.contains((int) touchPosition.getX(), (int) touchPosition.getY())) {
                ImageItem newImage = new ImageItem(decodedBitmap, getResources());
                newImage.setRect(bounds);
                CollageItemGroup groupRef = ((ImageItem) sourceObject).getGroup();
                // A photo without a group gets one built from the old item, so the replacement can
                // still carry a group.
                if (groupRef == null) groupRef = customFrameView.createGroup(sourceObject);
                // The old item leaves the image list before the new one is added, so the view does
                // not hold both.
                customFrameView.getImages().remove(sourceObject);
                newImage.setImagePath(bundlePath);
                newImage.setSticker(false);
                newImage.setSelected(false);
                customFrameView.addItem(newImage);
                customFrameView.placeItem(
                        getBaseContext(), transformedBounds, targetPath);
                // The group is applied after placeItem, once the new item sits in the view.
                if (groupRef != null) newImage.setGroup(groupRef);
                break;
            }
        }
    }

    /**
     * Adds an image into the selected frame cell, clipped to the cell's path.
     *
     * @param bundlePath Path of the image file
     */
    void addPathSticker(String bundlePath) {
        float[][] framePositions = frameProvider.getFramePoints(collageId);
        // Per-cell outline points for the current frame in frame-bitmap coordinates, indexed the
        // same way as the frame points.
        float[][][] framePointsArray = FramePaths.getPaths(collageId);
        Path newPath = new Path();
        float left = framePositions[selectedFrameIndex - 1][0];
        float top = framePositions[selectedFrameIndex - 1][1];
        // Zero-size rect at the cell anchor; the item stores it unmapped, while placeItem receives
        // the mapped copy.
        RectF itemRect = new RectF(left, top, left, top);
        Bitmap loadedBitmap = photo.collage.util.BitmapRenderer.render(this, screenSize.x, screenSize.y, true, null, bundlePath);
        // This call must come before the loop below: it sets scaleX and scaleY, which are 0 until
        // the first mapping and would collapse every outline point onto the frame's top-left
        // corner. Example: screen width 1080, frameRect.left 40 and a frame bitmap 500 wide give
        // scaleX 1000 / 500 = 2.0, so an outline x of 100 lands at 100 * 2.0 + 40 = 240.
        RectF mappedRect = mapRectToCanvas(screenSize, itemRect);
        float[][] activePathPoints = framePointsArray[selectedFrameIndex - 1];
        boolean isMoveStart = true;
        // The first point starts the outline with moveTo and every later point adds a straight
        // segment with lineTo, giving one polygon for the cell.
        for (int index = 0; index < activePathPoints.length; index++) {
            if (isMoveStart) {
                // Toggle so we don't call move twice in a row
                isMoveStart = !isMoveStart;
                newPath.moveTo(activePathPoints[index][0] * scaleX + customFrameView.frameRect.left,
                        activePathPoints[index][1] * scaleY + customFrameView.frameRect.top);
            } else {
                newPath.lineTo(activePathPoints[index][0] * scaleX + customFrameView.frameRect.left,
                        activePathPoints[index][1] * scaleY + customFrameView.frameRect.top);
            }
        }
        ImageItem newImageItem = new ImageItem(loadedBitmap, getResources());
        newImageItem.setRect(itemRect);
        newImageItem.setSticker(false);
        newImageItem.setImagePath(bundlePath);
        newImageItem.setSelected(false);
        customFrameView.addItem(newImageItem);
        customFrameView.placeItem(getBaseContext(), mappedRect, newPath);
        // setSlotIndex takes the 0-based cell index, one less than selectedFrameIndex.
        customFrameView.setSlotIndex(selectedFrameIndex - 1);
        // photoCount starts at 1 and this method leaves it one higher per added photo, so after
        // filling 4 cells it is 5. The save check relies on that count being greater than the
        // number of cells.
        customFrameView.setPhotoCount(photoCount++);
        photoCount = photoCount++;
    }

    private String[] penNames = new String[]{"Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};

    /**
     * Fonts are loaded from the app's assets by these relative paths; asset lookup matches names
     * exactly, so mixed extension cases such as .TTF and .otf must match the packaged files.
     */
    String[] fontPaths = new String[]{"fonts/pen1.ttf", "fonts/pen2.otf",
            "fonts/pen3.TTF", "fonts/pen4.otf", "fonts/pen5.ttf",
            "fonts/pen6.otf", "fonts/pen7.TTF", "fonts/pen8.ttf",
            "fonts/pens1.ttf", "fonts/pens2.ttf", "fonts/pens3.otf",
            "fonts/pens4.ttf", "fonts/pens5.ttf", "fonts/pens6.otf",
            "fonts/pens7.ttf", "fonts/pens8.ttf", "fonts/pens9.ttf",
            "fonts/pens10.otf", "fonts/pens11.ttf", "fonts/pens12.ttf",
            "fonts/pens14.ttf", "fonts/pens15.ttf", "fonts/pens16.ttf",
            "fonts/pens17.otf", "fonts/pens18.ttf", "fonts/pens19.ttf",
            "fonts/pens20.ttf", "fonts/pens21.otf", "fonts/pens22.otf",
            "fonts/pens23.ttf", "fonts/pens24.ttf", "fonts/pens25.otf",
            "fonts/pens26.otf", "fonts/pens27.ttf", "fonts/pens28.ttf",
            "fonts/pens29.ttf", "fonts/pens30.ttf", "fonts/pens31.ttf"};

    /**
     * Screen pixels per frame-bitmap pixel on each axis; written only by mapRectToCanvas and read
     * by the outline loops in addPathSticker and rebuildFrameStickers.
     */
    private float scaleX;
    private float scaleY;
    /**
     * Display size from getDisplaySize, taken once in onCreate; it sizes rendered photos and feeds
     * mapRectToCanvas.
     */
    private Point screenSize;
    /**
     * Drawable resource id of the current frame, also the key for its cell points and outlines; 0
     * means no frame was passed in, and then onCreate decodes no frame bitmap.
     */
    private int collageId;
    /**
     * Texture drawable picked at random from FrameApplication.imageIds in onCreate and reused on
     * every frame change.
     */
    int textureId;
    private float density;
    private SeekBar brushSizeBar;
    /**
     * Touch point saved by onItemAction when a photo is tapped; addStickerAlongPath hit-tests it
     * against a cell outline.
     */
    private TouchPoint touchPosition;
    private int photoType;
    private static File cacheDir;
    /**
     * 1-based index of the cell last tapped, set by onSizeChanged.
     */
    private int selectedFrameIndex;
    private TextItem textSticker;
    private String fontName;
    /**
     * Chooses which saved color showColorPicker opens with: true uses "color_2", which
     * addTextSticker reads for text, and false uses "color_1", the drawing color read in onCreate.
     */
    boolean useSecondaryColor;
    private View textureLayout;
    private View drawLayout;
    int brushSize;
    private View frameLayout;
    /**
     * Photo item that onItemAction saved before opening its action dialog.
     */
    ImageItem selectedSticker;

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
    CustomFrameView customFrameView;
    Bitmap currentBitmap;
    boolean flipSaved;
    String fileName;
    InterstitialAd interstitialAd;
    private Bitmap frameBitmap;
    /**
     * Compared with the frame's cell count by the save button; only addPathSticker raises it, and
     * rebuildFrameStickers and addStickerAlongPath leave it as is.
     */
    private int photoCount = 1;
    LoadingDialog loadingDialog;
    Context activityContext;
    private AdView bannerAd;
    /**
     * Source of per-frame cell anchor points, created in onCreate.
     */
    private FrameApplication frameProvider;


    /**
     * Sets up ads, storage folders, the frame from the intent, the editing panels and the canvas
     * view. Order matters: screenSize must exist before setupFrame, and maskTextureBitmap reads
     * customFrameView.getBitmap(), so the texture step comes after the frame is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c05);

        backColor = 0;
        shadowColor = 0;
        AppConfig.editorOpened = true;
        // Ad setup failures are swallowed, so the editor still opens without a banner.
        try {
            MobileAds.initialize(this,
                    getResources().getString(R.string.APPID));
            bannerAd = (AdView) findViewById(R.id.adView);
            AdRequest bannerRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(bannerRequest);

        } catch (Exception e) {
        }
        // The interstitial is created outside the try, and loadAd dereferences it without a null
        // check, so it must exist before that call.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(
                R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener4(this));
        loadAd();
        activityContext = this;
        frameProvider = new FrameApplication();
        // Both output folders are created when missing; mkdirs also creates missing parents, and
        // its result is not checked.
        cacheDir = new File(AppConfig.saveFolder);
        if (cacheDir.exists() == false)
            cacheDir.mkdirs();

        File dataDir = new File(AppConfig.tempFolder);
        if (dataDir.exists() == false) {
            dataDir.mkdirs();
        }

        frameLayout = findViewById(R.id.insert_frame_id);

        // Defaults to no frame; PHOTO_TYPE is read only alongside COLLAGE, and getInt gives 0 when
        // a key is absent.
        collageId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("COLLAGE")) {
                photoType = extras.getInt("PHOTO_TYPE");
                collageId = extras.getInt("COLLAGE");
            }
        }

        textureHolder = (LinearLayout) findViewById(R.id.texureview_id);
        textureHolder.setVisibility(View.VISIBLE);

        customFrameView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        customFrameView.setOnTapListener(this);
        customFrameView.setOnButtonClickListener(this);

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The drawing color comes from the "color_1" preference, with the same fallback value that
        // showColorPicker uses.
        int defaultColor = prefs.getInt("color_1", 0xFFF31919);
        customFrameView.setDrawColor(defaultColor);

        brushSizeBar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        // set max value 50
        brushSizeBar.setMax(50);
        brushSizeBar.setProgress(10);
        //called every time you touch the brush size bar.
        brushSizeBar.setOnSeekBarChangeListener(new BrushSizeSeekListener3(this));
        // get reference
        frameButton = (ImageView) findViewById(R.id.frame_view);
        textureButton = (ImageView) findViewById(R.id.texureview);
        textureLayout = findViewById(R.id.insert_texture_id);
        stickerLayout = findViewById(R.id.insert_sticker_id);
        fontLayout = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        textureList = (LinearLayout) findViewById(R.id.Texture_id);
        // populateCategories needs textureList, so it runs after the lookup above.
        populateCategories();
        textureLayout.setVisibility(View.GONE);

        drawLayout = findViewById(R.id.insert_drawview_id);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
                .getDefaultDisplay();
        // Needed before setupFrame and before any call to mapRectToCanvas.
        screenSize = getDisplaySize(display);

        // The add-photo placeholder is decoded without density scaling, at the drawable's stored
        // pixel size.
        Bitmap initialPhoto = loadBitmapResource(R.drawable.ic_add_photo,
                false);

        if (collageId != 0) {
            // The frame is decoded with density scaling, so its pixel size, and with it the scale
            // mapRectToCanvas computes, depends on the device density.
            frameBitmap = loadBitmapResource(collageId, true);
            customFrameView.setFrameBitmap(frameBitmap);
            customFrameView.invalidate();
        }

        textInput = (EditText) findViewById(R.id.editText_id);
        setupTextListeners();

        history.clear();
        textLayout = (LinearLayout) findViewById(R.id.insert_nakami_id);
        // INVISIBLE keeps the text panel's layout space, unlike the GONE used elsewhere.
        textLayout.setVisibility(View.INVISIBLE);
        customFrameView.setupFrame(collageId, initialPhoto, screenSize);

        // Screen density turns the 35-unit text size in addTextSticker into pixels.
        this.density = getResources().getDisplayMetrics().density;

        /* The picked texture tile */
        textureId = pickRandom(FrameApplication.imageIds);
        // The texture is cleared wherever the frame bitmap's pixel is 0 and given a blurred black
        // halo before it becomes the view's texture.
        customFrameView.setTexture(createBlurredShadow(maskTextureBitmap(textureId)));
        customFrameView.invalidate();
        // Fills the frame strip from FrameApplication.frameResIds, passing the activity both as
        // context and as the callback argument.
        ImageGridBuilder.populate(this, (LinearLayout) findViewById(R.id.add_frame_ID), this, FrameApplication.frameResIds);
    }

    /**
     * Returns a uniformly chosen element; an empty array makes nextInt throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] array) {
        Random random = new Random();
        int randomIndex = random.nextInt(array.length);
        return array[randomIndex];
    }

    private LinearLayout textLayout;
    private LinearLayout textureHolder;
    private LinearLayout textureList;
    private LinearLayout fontLayout;
    private View stickerLayout;

    private EditText textInput;

    private void setupTextListeners() {
        textInput.addTextChangedListener(new TextChangeWatcher(this));
        textInput.setOnFocusChangeListener(new FocusLossListener(this));
    }

    /**
     * Hide the soft keyboard
     **/
    final void hideKeyboard() {
        // Uses the text field's window token, so the keyboard is hidden for the window that holds
        // textInput; flag 0 hides it even when it was shown with SHOW_FORCED.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }

    /**
     * Fills the texture category list.
     */
    @SuppressLint("InflateParams")
    private void populateCategories() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        if (textureList != null) {
            textureList.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < FrameApplication.imageIds.length; i++) {
            // Inflating with a null parent drops the row root's layout_ attributes, which is what
            // the InflateParams suppression covers; addView then gives the row default layout
            // params.
            RelativeLayout layout = (RelativeLayout) inflater.inflate(
                    R.layout.c17, null);
            // Each row's id is its index into imageIds.
            layout.setId(i);
            layout.setOnClickListener(new TextureClickListener3(this));
            ((ImageView) layout.findViewById(R.id.imageViewCategoryIcon))
                    .setImageResource(FrameApplication.imageIds[i]);
            textureList.addView(layout);
        }
    }

    /**
     * Draws a texture over the size of the frame bitmap and clears it wherever the frame is transparent.
     *
     * @param textureResId The texture drawable resource
     * @return A new bitmap with the masked texture
     */
    protected Bitmap maskTextureBitmap(int textureResId) {
        // Get the background bitmap
        Bitmap bgBitmap = customFrameView.getBitmap();
        int width = bgBitmap.getWidth();
        Rect rect = new Rect(0, 0, width, bgBitmap.getHeight());

        // Load the texture drawable
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(textureResId);

        // Create a new bitmap for the texture (same size as the frame)
        Bitmap maskBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);

        // Draw the texture stretched over the bitmap
        Canvas canvas = new Canvas(maskBitmap);

        // Bounds equal to the frame size stretch the texture to fill it, whatever its own size.
        bd.setBounds(rect);
        bd.draw(canvas);

        // Get pixel data from both bitmaps
        int totalPixels = rect.width() * rect.height();
        int[] pixels = new int[totalPixels];
        int[] colorPixels = new int[totalPixels];
        bgBitmap.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        maskBitmap.getPixels(colorPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        // Apply mask
        for (int i = 0; i < totalPixels; ++i) {
            // Only pixels whose whole ARGB value is 0 are cleared; any other pixel, partly
            // transparent ones included, keeps the texture color.
            if (pixels[i] == 0) colorPixels[i] = 0x00000000;
        }
        maskBitmap.setPixels(colorPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return maskBitmap;
    }

    /**
     * Returns a copy of sourceBitmap with a black blurred halo drawn beneath it. The result keeps
     * the source's size, so the parts of the halo that spread past the edges are cut off.
     */
    public Bitmap createBlurredShadow(Bitmap sourceBitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // Clear the canvas
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        // Create a paint and set the mask filter (blur effect)
        Paint paint = new Paint();
        // Radius 15 with SOLID keeps the shape solid inside its border and blurs only outward.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        paint.setMaskFilter(blurMaskFilter);

        // Extract the alpha channel from the sourceBitmap for the shadow
        int[] offset = new int[2];
        // extractAlpha returns the blurred alpha mask and writes its position relative to the
        // source into offset, usually negative because the blur widens the mask.
        Bitmap alphaBitmap = sourceBitmap.extractAlpha(paint, offset);

        // Draw the shadow on the canvas in black color
        Paint shadowPaint = new Paint();
        shadowPaint.setColor(Color.BLACK);
        // Painting an alpha-only bitmap with a colored paint draws the mask in that color, here
        // black.
        canvas.drawBitmap(alphaBitmap, offset[0], offset[1], shadowPaint);

        // Clean up the alphaBitmap as it is no longer needed
        alphaBitmap.recycle();

        // Draw the original sourceBitmap on top of the shadow
        canvas.drawBitmap(sourceBitmap, 0, 0, null);

        return resultBitmap;
    }


    /**
     * Applies a color overlay to the current background bitmap.
     *
     * @param colorValue The color to apply as overlay
     * @return A new bitmap with the color applied
     */
    protected Bitmap createColoredBackground(int colorValue) {
        // Get the background bitmap
        Bitmap bgBitmap = customFrameView.getBitmap();
        int width = bgBitmap.getWidth();
        Rect rect = new Rect(0, 0, width, bgBitmap.getHeight());

        // Create a solid color bitmap
        Bitmap colorBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(colorBitmap);
        // The color is drawn with its own alpha, so a translucent colorValue stays translucent in
        // the result.
        canvas.drawColor(colorValue);

        // Get pixel data from both bitmaps
        int totalPixels = rect.width() * rect.height();
        int[] pixels = new int[totalPixels];
        int[] colorPixels = new int[totalPixels];
        bgBitmap.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        colorBitmap.getPixels(colorPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        // Apply color mask
        for (int i = 0; i < totalPixels; ++i) {
            // Same zero test as maskTextureBitmap: the color survives only where the frame pixel
            // is not exactly 0.
            if (pixels[i] == 0) colorPixels[i] = 0x00000000;
        }
        colorBitmap.setPixels(colorPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        return colorBitmap;
    }

    /**
     * Get display size, falling back to the older API if getSize is missing.
     *
     * @param display The default display
     * @return Point with screen dimensions
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            // Display.getSize may not exist on old platform versions; then NoSuchMethodError is
            // caught and the deprecated width and height getters fill the point.
            display.getSize(point);
        } catch (java.lang.NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * Load a bitmap resource.
     *
     * @param resourceId  Resource ID
     * @param shouldScale Whether the bitmap is scaled for the screen density
     * @return Loaded bitmap
     */
    private Bitmap loadBitmapResource(int resourceId, boolean shouldScale) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = true;
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, half the memory of ARGB_8888;
        // inDither softens banding at that depth.
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        // With inScaled the bitmap is resized from its drawable folder's density to the screen's;
        // without it the stored pixel size is kept. decodeResource returns null when decoding
        // fails.
        if (shouldScale) decodeOptions.inScaled = true;
        else decodeOptions.inScaled = false;

        return BitmapFactory.decodeResource(getResources(), resourceId, decodeOptions);
    }

    /**
     * Show color picker dialog.
     */
    public void showColorPicker() {
        // Load default color
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int defaultColor;
        // Text color lives in "color_2" and drawing color in "color_1"; both fall back to the same
        // value.
        if (useSecondaryColor)
            defaultColor = prefs.getInt("color_2", 0xFFF31919);
        else
            defaultColor = prefs.getInt("color_1", 0xFFF31919);

        // The chosen color is handed to ColorPickSaveListener together with the preferences.
        yuku.ambilwarna.AmbilWarnaDialog dialog = new yuku.ambilwarna.AmbilWarnaDialog(
                this, defaultColor, true, new ColorPickSaveListener(this, prefs));
        dialog.show();
    }

    /**
     * Opens a dialog for a tapped canvas item. Stickers, and any item that is not an ImageItem,
     * get a remove confirmation; a photo ImageItem gets the action dialog for filter, replace,
     * flip and cancel, after the item and its touch point are stored. A null item does nothing.
     */
    @Override
    public void onItemAction(Object sourceObject, TouchPoint touchPoint, int action) {

        if (sourceObject != null) {
            // Checked before any cast: a sticker or a non-ImageItem goes to the remove prompt, so
            // the else branch only sees photos.
            if (!(sourceObject instanceof ImageItem) || ((ImageItem) sourceObject).isSticker()) {
                Dialog simpleDialog = new Dialog(this);
                simpleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                simpleDialog.setContentView(R.layout.c12);

                // A transparent window background lets the dialog layout's own shape show.
                simpleDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Outside taps do not close the prompt, though the back key still cancels it.
                simpleDialog.setCanceledOnTouchOutside(false);

                ImageView yesButton = (ImageView) simpleDialog
                        .findViewById(R.id.dial_yes);

                ImageView noButton = (ImageView) simpleDialog
                        .findViewById(R.id.dial_no);

                yesButton.setOnClickListener(new ConfirmRemoveClick(this, sourceObject, simpleDialog));

                noButton.setOnClickListener(new CancelDialogClick(this, simpleDialog));

                simpleDialog.show();
            } else {
                // Saved for later use: addStickerAlongPath hit-tests touchPosition, and
                // selectedSticker keeps the tapped photo.
                selectedSticker = (ImageItem) sourceObject;
                this.touchPosition = touchPoint;
                Dialog actionDialog;

                actionDialog = new Dialog(this);
                actionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                actionDialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                actionDialog.setContentView(R.layout.c21);
                // Not cancelable, so neither back nor an outside tap closes it, and the cancel row
                // is needed.
                actionDialog.setCancelable(false);
                // Shown before the lookups below; setContentView has already built the views, so
                // findViewById works either way.
                actionDialog.show();

                LinearLayout filter = (LinearLayout) actionDialog
                        .findViewById(R.id.Filter_id);
                LinearLayout replace = (LinearLayout) actionDialog
                        .findViewById(R.id.replacephoto_id);

                LinearLayout cancel = (LinearLayout) actionDialog
                        .findViewById(R.id.cancel_id);
                cancel.setOnClickListener(new DismissDialogClick(this, actionDialog));

                LinearLayout flip = (LinearLayout) actionDialog
                        .findViewById(R.id.flipphoto_id);

                flip.setOnClickListener(new ExportClickListener(this, actionDialog, sourceObject));


                filter.setOnClickListener(new OpenEditorClick(this, actionDialog, sourceObject));

                replace.setOnClickListener(new OpenPickerClick(this, actionDialog));
            }
        }
    }

    // flip image
    public static Bitmap flipBitmap(Bitmap source, ToggleOption method) {
        Matrix matrix = new Matrix();
        // Ubhais scales y by -1, mirroring top to bottom; Aaadis scales x by -1, mirroring left to
        // right; any other value, null included, returns the same object without copying.
        if (method == ToggleOption.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (method == ToggleOption.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return source;
        }

        // createBitmap shifts the mirrored result back to positive coordinates, so a 200 x 100
        // source yields a 200 x 100 mirror; the final true turns on filtering.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), matrix, true);
        return source;

    }

    /**
     * Size from the display metrics in pixels; onCreate's screenSize comes from getDisplaySize
     * instead.
     */
    final Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Maps a rect from frame-bitmap coordinates to screen coordinates, taking frameRect.left and
     * frameRect.top as the margin on each side of a centered frame. Example: view 1080 x 1920,
     * frameRect left 40 and top 300, bitmap 500 x 660 give room of 1000 x 1320 and a scale of 2.0
     * on both axes, so point (100, 50) maps to (240, 400). It also stores the scales in scaleX and
     * scaleY, a side effect the outline loops rely on.
     */
    public RectF mapRectToCanvas(Point viewDimensions, RectF sourceRect) {
        RectF outputRect = new RectF();
        CustomFrameView frameView = customFrameView;
        Bitmap sourceBitmap = frameView.getBitmap();

        float viewWidth = viewDimensions.x;
        float viewHeight = viewDimensions.y;

        int bitmapHeight = sourceBitmap.getHeight() / 1;
        int bitmapWidth = sourceBitmap.getWidth() / 1;

        // Each margin is subtracted twice, once per side; the int cast drops any fraction.
        int remainingHeight = (int) (viewHeight - 2.0F * frameView.frameRect.top);
        int remainingWidth = (int) (viewWidth - 2.0F * frameView.frameRect.left);

        // A zero-size bitmap makes these divisions give infinity; getBitmap must also be non-null.
        float scaleY = (1.0F * remainingHeight / bitmapHeight) * 1.0F;
        float scaleX = (1.0F * remainingWidth / bitmapWidth) * 1.0F;

        this.scaleX = scaleX;
        this.scaleY = scaleY;

        float mappedLeft = scaleX * sourceRect.left + frameView.frameRect.left;
        float mappedTop = scaleY * sourceRect.top + frameView.frameRect.top;
        float mappedRight = scaleX * sourceRect.right + frameView.frameRect.left;
        float mappedBottom = scaleY * sourceRect.bottom + frameView.frameRect.top;

        outputRect.set(mappedLeft, mappedTop, mappedRight, mappedBottom);

        return outputRect;
    }

    /**
     * Called for a tap on a frame cell: stores the 1-based cell index, closes the text and drawing
     * panels, leaves drawing mode and opens the picker, whose result arrives in onActivityResult
     * request 100.
     */
    @Override
    public void onSizeChanged(int x, int selectedIndex) {
        selectedFrameIndex = selectedIndex;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        customFrameView.setFreHandDrawMode(false);
        openImagePicker();
    }

    /**
     * Open the image picker activity.
     */
    private void openImagePicker() {
        // Request code 100 is matched by the first case in onActivityResult.
        Intent pickerIntent = new Intent(CollageEditActivity.this, ImagePickerActivity.class);
        startActivityForResult(pickerIntent, 100);
    }

    /**
     * When true, a sticker choice replaces the current sticker instead of adding a new one.
     */
    boolean replaceMode;

    /**
     * In replace mode the sticker dialog stays open; otherwise a new sticker decoded at screen
     * density is added, flagged as a non-editable sticker, placed against the frame bitmap's size,
     * and the dialog closes.
     */
    @Override
    public void onStickerSelected(int stickerResourceId) {
        if (replaceMode) {
            customFrameView.replaceSticker(stickerResourceId);
        } else {
            ImageItem sticker = new ImageItem(BitmapFactory.decodeResource(getResources(), stickerResourceId), getResources());
            customFrameView.addItem(sticker);
            // The flags are set after addItem, on the same object the view now holds.
            sticker.setEditable(false);
            sticker.setSticker(true);

            // Frame bitmap width and height as a two-element array, for example {500, 660}.
            int[] frameSize = {customFrameView.getBitmap().getWidth(), customFrameView.getBitmap().getHeight()};
            customFrameView.placeSticker(this, true, frameSize);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        customFrameView.invalidate();
    }

    /**
     * Back closes one open panel per press; only when none is showing does the activity's own back
     * handling run.
     */
    @Override
    public void onBackPressed() {
        hideOpenPanels();
    }

    /**
     * Handle back button click.
     *
     * @param backBtnView The back button view
     */
    public void onClickBack(View backBtnView) {
        hideOpenPanels();
    }

    /**
     * Raw list cleared in onCreate; enabled starts true through the constructor.
     */
    private ArrayList history;
    int alignMode = 1;
    boolean enabled;

    /**
     * Add a text sticker.
     */
    public void addTextSticker() {
        customFrameView.setFreHandDrawMode(false);
        // Get text from the input field
        String inputText = textInput.getText().toString();

        // isEmpty checks only for null or length 0, so text made of spaces is still added.
        if (TextUtils.isEmpty(inputText)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Text is placed around the screen center: 1080 x 1920 at density 3 gives fontSize 105
            // and the rect (330, 910, 640, 960) below.
            int xPosition = screenSize.x;
            xPosition /= 2;
            int yPosition = screenSize.y;
            yPosition /= 2;

            Resources resources = getResources();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // Text color comes from "color_2", the key showColorPicker opens with when
            // useSecondaryColor is true.
            int selectedColor = preferences.getInt("color_2", 0xFFF31919);

            // 35 density-independent units converted to pixels and truncated to int.
            int fontSize = (int) (35.0F * density);

            String selectedColorHex = colorToHex(selectedColor);
            textSticker = new TextItem(inputText, fontName, fontSize, selectedColor, selectedColorHex,
                    resources, getBaseContext());
            textSticker.setSelected(true);
            textSticker.setEditable(true);
            customFrameView.addItem(textSticker);
            // Unlike photos, text is placed with a null path.
            customFrameView.placeItem(getBaseContext(),
                    new RectF(xPosition - fontSize * 2, yPosition - 50, xPosition + 100, yPosition), null);
            customFrameView.invalidate();
        }
    }

    /**
     * Deletes the temp folder and releases the banner; each step swallows its own exceptions, so
     * super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        // Clean up any temporary files
        try {
            // The folder path is built from the external storage root, "dcim" and
            // EditorConstants.defaultName.
            FileUtils.deleteDirectory(Environment
                    .getExternalStorageDirectory() + "/dcim/"
                    + EditorConstants.defaultName + "/temp"
            );
        } catch (Exception e) {
        }

        // Cleanup ad resources
        try {
            if (bannerAd != null)
                bannerAd.destroy();
        } catch (Exception e) {
        }

        super.onDestroy();
    }

    /**
     * Re-places the frame photos when the collage frame changes.
     *
     * @param frameResId The new frame resource ID
     */
    private void rebuildFrameStickers(int frameResId) {
        // Point data for frames
        float frameCoords[][] = frameProvider.getFramePoints(frameResId);
        // The frame points and the outlines must list the same cells in the same order, because
        // the bounds check below uses the outline count but the loop also indexes the points.
        float pathCoords[][][] = FramePaths.getPaths(frameResId);
        // The list is copied first so the items are still reachable after clearItems.
        ArrayList frameStickers = new ArrayList(customFrameView.getImages());
        customFrameView.clearItems();
        int frameIndex = 0;
        // Photos, meaning non-sticker ImageItems, are given cells in list order; everything else
        // is re-added unchanged after a cast to ImageItem. Example: four photos moving to a
        // three-cell frame fill cells 0 to 2, and the fourth is not added back.
        for (Object item : frameStickers) {
            if (item instanceof ImageItem && !((ImageItem) item).isSticker()) {
                ImageItem imageItem = (ImageItem) item;
                if (frameIndex < pathCoords.length) {
                    float posX = frameCoords[frameIndex][0];
                    float posY = frameCoords[frameIndex][1];
                    RectF bounds = new RectF(posX - 0.0f, posY - 0.0f, posX + 0.0f, posY + 0.0f);
                    // This call refreshes scaleX and scaleY for the new frame bitmap before the
                    // outline loop uses them.
                    RectF mappedBounds = mapRectToCanvas(screenSize, bounds);
                    Path path = new Path();
                    float[][] shapePoints = pathCoords[frameIndex];
                    boolean isMoveStart = true;
                    // Same outline build as addPathSticker: moveTo for the first point, lineTo for
                    // the rest.
                    for (int i = 0; i < shapePoints.length; i++) {
                        if (isMoveStart) {
                            isMoveStart = !isMoveStart;
                            path.moveTo(shapePoints[i][0] * scaleX + customFrameView.frameRect.left,
                                    shapePoints[i][1] * scaleY + customFrameView.frameRect.top);
                        } else {
                            path.lineTo(shapePoints[i][0] * scaleX + customFrameView.frameRect.left,
                                    shapePoints[i][1] * scaleY + customFrameView.frameRect.top);
                        }
                    }
                    // Here the item's rect is the mapped one, the same rect placeItem receives.
                    imageItem.setRect(mappedBounds);
                    imageItem.setSelected(false);
                    customFrameView.addItem(imageItem);
                    customFrameView.placeItem(getBaseContext(), mappedBounds, path);
                    // The 0-based cell index.
                    customFrameView.setSlotIndex(frameIndex);
                    customFrameView.invalidate();
                    frameIndex++;
                }
            } else {
                customFrameView.addItem((ImageItem) item);
            }
        }
    }

    /**
     * Close all open panels and back to the previous state.
     */
    private void hideOpenPanels() {
        // Drawing mode is switched off before any panel closes, even when this press ends up
        // leaving the activity.
        customFrameView.setFreHandDrawMode(false);
        customFrameView.setFreHandDrawMode(false);
        // Checked in this order, so with both the text and font panels showing, the first press
        // hides text, the second hides font and the third leaves. isShown is true only if the view
        // and all its ancestors are visible.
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
     * Convert color integer to hex string.
     *
     * @param color The color integer
     * @return Hex color string
     */
    private String colorToHex(int color) {
        // %06X pads to at least six digits but never trims, so alpha stays in: 0x00123456 gives
        // "#123456", while 0xFF00FF00 gives "#FF00FF00" because a negative int prints as its
        // unsigned hex.
        return String.format("#%06X", Integer.valueOf(0xFFFFFFFF & color));
    }

    private ImageView textureButton;
    private ImageView frameButton;

    /**
     * Renders the view at its current size into a new ARGB bitmap; before layout the width or
     * height is 0, and createBitmap throws IllegalArgumentException.
     */
    private Bitmap captureCanvas() {
        Bitmap resultBitmap = Bitmap.createBitmap(customFrameView.getWidth(), customFrameView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        customFrameView.draw(canvas);
        return resultBitmap;
    }

    /**
     * Switching to a different frame swaps the bitmap first, so the texture mask and the rebuilt
     * cells both read the new frame's size; choosing the current frame again only closes the panel
     * and resets the button icon.
     */
    @Override
    public void onFrameSelected(int id) {
        if (this.collageId != id) {
            this.collageId = id;
            customFrameView.changeFrame(loadBitmapResource(this.collageId, true), this.collageId);
            customFrameView.setTexture(createBlurredShadow(maskTextureBitmap(textureId)));
            rebuildFrameStickers(this.collageId);
            customFrameView.invalidate();
        }
        frameLayout.setVisibility(View.GONE);
        frameButton.setImageResource(R.drawable.button_frame);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result other than RESULT_OK sets the result to RESULT_CANCELED and does nothing
        // else.
        boolean needsRedraw = true;
        if (resultCode != Activity.RESULT_OK) {
            setResult(RESULT_CANCELED);
        } else {
            // Code 100 is the cell picker started by openImagePicker.
            switch (requestCode) {
                case 100:
                    // The picker returns the chosen file under "path"; a missing intent or extra
                    // does nothing.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String imagePath = data.getStringExtra(
                                "path");
                        if (imagePath != null)
                            new ReloadPhotoTask2(
                                    CollageEditActivity.this).execute(new String[]{imagePath});
                    }
                    break;
                case 101:
                    // Any exception here, a null intent included, is caught and printed instead of
                    // ending the activity.
                    try {
                        Bundle extras = data.getExtras();
                        String imagePath = extras.getString(
                                "savepath");
                        if (imagePath != null)
                            new LoadImageTask3(this,
                                    imagePath).execute(new String[]{imagePath});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String imagePath = data.getStringExtra(
                                "path");
                        if (imagePath != null)
                            new LoadPhotoTask3(this, imagePath).execute(new String[]{imagePath});
                    }
                    break;
                case 200:
                    // getBoolean gives false when "bitmapchanged" is absent; needsRedraw stays
                    // true only when no extras arrive.
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null)
                            needsRedraw = extras.getBoolean(
                                    "bitmapchanged");
                    }
                    break;

            }

        }
    }

    /**
     * Dispatches every button by view id. Panel buttons other than draw switch drawing mode off,
     * while undo, redo, brush size and brush color switch it on. The texture and frame buttons
     * show their "_up" icon only while their own panel is open, so most branches reset both icons.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.drawview) {
            // With the draw panel open, a second press closes it and ends drawing; otherwise
            // drawing starts and every other panel hides.
            if (drawLayout.isShown()) {
                customFrameView.setFreHandDrawMode(false);
                drawLayout.setVisibility(View.GONE);
            } else {
                customFrameView.setFreHandDrawMode(true);
                textLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.VISIBLE);
                drawLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.stickerview) {
            customFrameView.setFreHandDrawMode(false);
            // Opening shows a full-screen sticker dialog rather than making stickerLayout visible;
            // the visibility check only decides whether a showing panel is hidden instead.
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showStickerDialog();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (view.getId() == R.id.stickertextview) {
            customFrameView.setFreHandDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                showStickerGallery();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (view.getId() == R.id.imageView_DoneSticker) {
            stickerLayout.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.frame_view) {
            customFrameView.setFreHandDrawMode(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
                frameButton.setImageResource(R.drawable.button_frame);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
                frameButton.setImageResource(R.drawable.button_frame_up);
                textureButton.setImageResource(R.drawable.button_texture);
            }
        } else if (view.getId() == R.id.texureview) {
            customFrameView.setFreHandDrawMode(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture);
            } else {
                textureLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture_up);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (view.getId() == R.id.imageView_DoneColor) {
            textureLayout.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.textview) {
            customFrameView.setFreHandDrawMode(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                showFontDialog();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (view.getId() == R.id.imageViewUndoClick) {
            // Undo and redo switch drawing mode on before acting.
            customFrameView.setFreHandDrawMode(true);
            customFrameView.undo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.imageViewRedoClick) {
            customFrameView.setFreHandDrawMode(true);
            customFrameView.redo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.imageViewDoneClick) {
            customFrameView.setFreHandDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.imageViewBrushSize) {
            customFrameView.setFreHandDrawMode(true);
            // INVISIBLE, not GONE, keeps the bar's layout space.
            if (brushSizeBar.isShown()) {
                brushSizeBar.setVisibility(View.INVISIBLE);
            } else {
                brushSizeBar.setVisibility(View.VISIBLE);
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.imageViewColorbtn) {
            customFrameView.setFreHandDrawMode(true);
            // false makes showColorPicker start from the drawing color "color_1".
            useSecondaryColor = false;
            showColorPicker();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.buttonDone) {
            // addTextSticker shows a toast and adds nothing for empty text, but the panels switch
            // either way.
            addTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            textLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
            fontLayout.setVisibility(View.VISIBLE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.textViewColor) {
            customFrameView.setFreHandDrawMode(false);
            // true makes the picker start from the text color "color_2".
            useSecondaryColor = true;
            showColorPicker();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.font_usless) {
            fontLayout.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (view.getId() == R.id.svaeview) {
            try {
                // Saving needs every cell filled. Because photoCount starts at 1, a 4-cell frame
                // passes only once 4 photos have been added, which makes photoCount 5.
                if (photoCount > customFrameView.getNumberOfRectInFrame()) {
                    if (captureCanvas() != null) {
                        try {
                            // Saving runs as a background task; exceptions thrown before it
                            // starts, including a failed capture, are swallowed by the outer catch
                            // without a message.
                            saveCollage(captureCanvas());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(CollageEditActivity.this,
                                "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(CollageEditActivity.this,
                            "Please Add photo and create collage !!!",
                            Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Font-dialog controls, rebound on each showFontDialog call; callbacks such as onFontSelected
     * use textPreview, so the dialog must have been opened first.
     */
    ImageView keyboardButton;
    ImageView fontsButton;
    ImageView colorsButton;
    ImageView bgColorButton;
    ImageView shadowColorButton;
    ImageView alignButton;
    ImageView doneButton;
    TextEditView textPreview;
    Dialog fontDialog;
    GridView fontGrid;
    FontListAdapter fontListAdapter;
    ColorPaletteAdapter colorPaletteAdapter;
    GridView colorGrid;
    AdapterHelper adapterHelper;
    ColorGridAdapter colorGridAdapter;
    GridView backColorGrid;

    /**
     * Builds a new full-screen text styling dialog on each call, rebinding the fields above,
     * wiring the tabs, seek bars and done button to listeners built with this activity, and
     * forcing the keyboard open.
     */
    @SuppressLint("NewApi")
    private void showFontDialog() {
        // Initialize and configure the font dialog
        fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fontDialog.setContentView(R.layout.c36);
        fontDialog.setCancelable(true);
        fontDialog.setCanceledOnTouchOutside(true);
        fontDialog.show();

        RelativeLayout dialogContainer = (RelativeLayout) fontDialog.findViewById(R.id.rel_font_id);
        // The height is the screen height over 2.2, truncated: 1920 gives 872.
        dialogContainer.getLayoutParams().height = (int) (ScreenConfig.screenHeight / 2.2);

        // Initialize UI components
        keyboardButton = (ImageView) fontDialog.findViewById(R.id.keyboard_id);
        fontsButton = (ImageView) fontDialog.findViewById(R.id.fontss_id);
        colorsButton = (ImageView) fontDialog.findViewById(R.id.colors_id);
        bgColorButton = (ImageView) fontDialog.findViewById(R.id.bg_color_id);
        shadowColorButton = (ImageView) fontDialog.findViewById(R.id.shadow_color_id);
        alignButton = (ImageView) fontDialog.findViewById(R.id.align_id);
        doneButton = (ImageView) fontDialog.findViewById(R.id.done_id);
        textPreview = (TextEditView) fontDialog.findViewById(R.id.edtview_id);

        fontGrid = (GridView) fontDialog.findViewById(R.id.fontgridview_id);
        colorGrid = (GridView) fontDialog.findViewById(R.id.gridColor_id);
        backColorGrid = (GridView) fontDialog.findViewById(R.id.gridBackColor_id);
        gridShadowColor = (GridView) fontDialog.findViewById(R.id.gridshadowColor_id);

        backColorLayout = (LinearLayout) fontDialog.findViewById(R.id.lin_BackColor_id);
        shadowBackColorLayout = (LinearLayout) fontDialog.findViewById(R.id.shadow_BackColor_id);

        opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_opcity_id);
        shadowSeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_shadow_id);

        // Configure text preview
        textPreview.setGravity(Gravity.CENTER);

        // Set listeners
        opacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener2(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener2(this));
        doneButton.setOnClickListener(new ConfirmTextClickListener2(this));
        bgColorButton.setOnClickListener(new FontTabClickListener3(this));
        shadowColorButton.setOnClickListener(new ColorTabClickListener3(this));
        alignButton.setOnClickListener(new AlignClickListener2(this));
        colorsButton.setOnClickListener(new StyleTabClickListener2(this));
        fontsButton.setOnClickListener(new BackgroundTabClickListener2(this));
        keyboardButton.setOnClickListener(new KeyboardToggleListener(this));

        // Toggle keyboard visibility
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which hideKeyboard's
        // flag 0 can do.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Static variant for any view; the view must be attached, otherwise its window token is null
     * and nothing is hidden.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each call builds a new dialog and adapter over Constants.stickers and replaces
     * stickerDialog; the activity also goes to the adapter, and onStickerSelected later closes
     * this dialog outside replace mode.
     */
    private void showStickerDialog() {
        stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c24);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);

        stickerGrid = (GridView) stickerDialog
                .findViewById(R.id.grid_sticker_id);
        stickerAdapter = new StickerAdapter(this,
                R.layout.c32, Constants.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        emojiTab = (ImageView) stickerDialog
                .findViewById(R.id.s_emoji_id);
        snapTab = (ImageView) stickerDialog
                .findViewById(R.id.s_snap_id);
        loveTab = (ImageView) stickerDialog
                .findViewById(R.id.s_love_id);
        emoticonTab = (ImageView) stickerDialog
                .findViewById(R.id.s_emoticon_id);
        foodTab = (ImageView) stickerDialog
                .findViewById(R.id.s_food_id);
        flowerTab = (ImageView) stickerDialog
                .findViewById(R.id.s_flower_id);
        handTab = (ImageView) stickerDialog
                .findViewById(R.id.s_hand_id);
        comicTab = (ImageView) stickerDialog
                .findViewById(R.id.s_comic_id);
        vectorTab = (ImageView) stickerDialog
                .findViewById(R.id.s_vector_id);
        flagTab = (ImageView) stickerDialog
                .findViewById(R.id.s_flag_id);
        extraTab = (ImageView) stickerDialog
                .findViewById(R.id.s_extra_id);
        emojiTab.setOnClickListener(new StickerTabAClickListener(this));
        snapTab.setOnClickListener(new StickerTabBClickListener(this));
        loveTab.setOnClickListener(new StickerTabCClickListener(this));
        emoticonTab.setOnClickListener(new EmoticonsTabClick(this));
        foodTab.setOnClickListener(new FoodTabClick(this));
        flowerTab.setOnClickListener(new FlowerTabClick(this));
        handTab.setOnClickListener(new HandTabClick(this));
        comicTab.setOnClickListener(new ComicTabClick(this));
        vectorTab.setOnClickListener(new VectorTabClick(this));
        flagTab.setOnClickListener(new FlagTabClick(this));
        extraTab.setOnClickListener(new ExtraTabClick(this));
        stickerDialog.show();
    }

    /**
     * Same pattern as showStickerDialog but over Constants.textStickers and without category tabs;
     * it too replaces stickerDialog.
     */
    private void showStickerGallery() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c25);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridView_stickers);
        stickerCategoryAdapter = new StickerAdapter(this, R.layout.c32, Constants.textStickers, this);
        stickerGrid.setAdapter(stickerCategoryAdapter);
        stickerDialog.show();
    }

    /**
     * Only starts SavePhotoTask3 with the bitmap, passing the activity twice; nothing in this body
     * can throw the declared FileNotFoundException.
     */
    private void saveCollage(Bitmap bitmap)
            throws FileNotFoundException {
        new SavePhotoTask3(CollageEditActivity.this,
                CollageEditActivity.this, bitmap).execute();
    }

    /**
     * Shows the interstitial when one is ready; otherwise asks for another so a later call can
     * show it.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Requests only when nothing is loaded, tagging the request for child-directed treatment;
     * interstitialAd must already exist, as onCreate ensures.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Apply selected font to the text preview.
     */
    @Override
    public void onFontSelected(Object fontPath) {
        // fontPath is an asset path such as the fontPaths entries; createFromAsset throws when the
        // asset does not exist.
        Typeface newFont = Typeface.createFromAsset(getAssets(), fontPath.toString());
        textPreview.setTypeface(newFont);
    }

    /**
     * Open color picker for text color.
     */
    @Override
    public void onTextColorSelected(int color) {
        // Here the value parsed from "#123123" opens a picker for a custom color, whereas the
        // background and shadow handlers use that same value to clear the color.
        if (Color.parseColor("#123123") == color) {
            // Open color picker
            new yuku.ambilwarna.AmbilWarnaDialog(
                    this, 0xFFFF0000, true, new TextColorPickListener3(this)).show();
        } else {
            // Any other palette color applies to the preview at once.
            textPreview.setTextColor(color);
        }
    }

    /**
     * Open color picker for background color.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        // Every background choice resets the opacity bar to full (255), before the choice is
        // applied, so that "none" stays clear.
        opacitySeekBar.setProgress(255);
        // A color equal to "#f2f1f0" opens the picker, "#123123" clears the background and records
        // 0 in backColor, and any other color is applied and remembered.
        if (Color.parseColor("#f2f1f0") == color) {
            // Open color picker
            new yuku.ambilwarna.AmbilWarnaDialog(
                    this, 0xFFFF0000, true, new BackgroundColorPickListener2(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            backColor = 0;
            textPreview.setBackgroundColor(0);
        } else {
            backColor = color;
            textPreview.setBackgroundColor(color);
        }
    }

    /**
     * Renders a view to a bitmap. A view not yet measured is measured without constraints and laid
     * out at (0, 0) at its natural size; a measured one is drawn at its current size. Either way,
     * a width or height of 0 makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap captureView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return b;
        } else {
            Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Laying out again with the view's own bounds leaves its position unchanged.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(c);
            return b;
        }
    }

    /**
     * Open color picker for shadow color.
     */
    @Override
    public void onShadowColorSelected(int color) {
        // Every shadow choice resets the shadow bar to its top value, before the choice is applied,
        // so that "none" stays clear.
        shadowSeekBar.setProgress(255);
        // Same checks as the background handler: "#f2f1f0" opens the picker, and "#123123" removes
        // the shadow color.
        if (Color.parseColor("#f2f1f0") == color) {
            // Open color picker
            new yuku.ambilwarna.AmbilWarnaDialog(
                    this, 0xFFFF0000, true, new ShadowColorPickListener2(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            shadowColor = 0;
            // A radius of exactly 0 would remove the shadow layer, so 0.01 keeps a sharp shadow
            // offset 3 px left and 3 px down; color 0 makes it invisible.
            textPreview.setShadowLayer(0.01f, -3f, 3f, 0);
        } else {
            shadowColor = color;
            textPreview.setShadowLayer(0.01f, -3f, 3f, color);
        }
    }
}

/*
 * Runs the collage editor: it loads a frame bitmap chosen by the resource id in the launching
 * intent, fills the frame's photo slots with pictures returned from a picker, and layers stickers,
 * text, freehand drawing and a texture onto a CustomFrameView. Slot anchors come from
 * CollageApp.getPoints and slot outlines from FramePaths.getPaths. mapToCanvas turns slot
 * coordinates into view coordinates and also stores scaleX and scaleY, which the path-building
 * loops then read, so mapToCanvas must run before a slot path is built. Tapping a slot records
 * selectedIndex through onSizeChanged and starts the picker, and onActivityResult hands the
 * returned file path to background tasks. Most panel buttons hide the other panels before showing
 * their own, back closes the first visible panel in a fixed order, and saving captures the view
 * only once rectCounter exceeds the frame's slot count.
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
import android.graphics.Bitmap.Config;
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
import android.view.ViewGroup.LayoutParams;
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
 * Serves as the click, frame-selection, slot-tap and item-action listener for its own views; most
 * callbacks end by changing customFrameView or the visibility of one of the panel views.
 */
public class EditorActivity extends Activity implements View.OnClickListener, FrameSelectCallback,
        SizeChangedListener, ItemActionListener {
    /**
     * Replaced by a new Dialog each time showStickerDialog or showStickerTextDialog runs;
     * onStickerSelected dismisses it in its adding branch, so that branch relies on one of these
     * dialogs having been shown first.
     */
    private Dialog stickerDialog;
    /**
     * Looked up and given their own tab listeners in showStickerDialog; they stay null until that
     * dialog has been opened once.
     */
    ImageView stickerTab1, stickerTab2, stickerTab3, stickerTab4, stickerTab5, stickerTab6,
            stickerTab7, stickerTab8, stickerTab9, stickerTab10, stickerTab11;
    /**
     * Shared by both sticker dialogs, so it always refers to the grid of whichever dialog was
     * opened last.
     */
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    private StickerAdapter textStickerAdapter;

    /**
     * The drawing surface that holds every photo, sticker and text item; nearly every editing
     * action ends in a call on this view.
     */
    CustomFrameView customFrameView;
    private SeekBar brushSeekBar;
    private ImageView frameButton, textureButton;
    private TextItem textItem;
    private EditText editText;
    private String fontPath;
    private Point screenSize;
    /**
     * Drawable resource id of the current frame, also used as the key for getPoints and getPaths;
     * 0 means no frame was passed in, in which case onCreate skips decoding a frame bitmap.
     */
    private int collageId;
    private View drawPanel;
    private LinearLayout texturePicker;
    /**
     * Texture drawable picked at random in onCreate and kept so onFrameSelected can rebuild the
     * texture for a new frame's mask.
     */
    int textureResId;
    private float density;
    private View framePanel, texturePanel, stickerPanel;
    private LinearLayout textPanel;

    private LinearLayout textureLayout;
    private Bitmap frameBitmap;
    /**
     * Slot chosen by the last onSizeChanged call; code reads points[selectedIndex - 1], so a value
     * of 0 would index out of range.
     */
    private int selectedIndex;
    /**
     * Written only by mapToCanvas and read by the loops that scale slot outlines, so they hold the
     * ratios of the most recent mapToCanvas call.
     */
    private float scaleX, scaleY;
    private CollageApp collageApp;
    /**
     * Position of the tap that opened the photo options dialog; applyImageToPath tests it against
     * the slot region.
     */
    private TouchPoint touchPoint;
    ImageItem selectedImage;

    private String[] penNames = {"Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"};

    /**
     * Asset-relative font file paths, the form Typeface.createFromAsset expects.
     */
    String[] fontPaths = {"fonts/pen1.ttf", "fonts/pen2.otf", "fonts/pen3.TTF",
            "fonts/pen4.otf", "fonts/pen5.ttf", "fonts/pen6.otf", "fonts/pen7.TTF",
            "fonts/pen8.ttf", "fonts/pens1.ttf", "fonts/pens2.ttf", "fonts/pens3.otf",
            "fonts/pens4.ttf", "fonts/pens5.ttf", "fonts/pens6.otf", "fonts/pens7.ttf",
            "fonts/pens8.ttf", "fonts/pens9.ttf", "fonts/pens10.otf", "fonts/pens11.ttf",
            "fonts/pens12.ttf", "fonts/pens14.ttf", "fonts/pens15.ttf", "fonts/pens16.ttf",
            "fonts/pens17.otf", "fonts/pens18.ttf", "fonts/pens19.ttf", "fonts/pens20.ttf",
            "fonts/pens21.otf", "fonts/pens22.otf", "fonts/pens23.ttf", "fonts/pens24.ttf",
            "fonts/pens25.otf", "fonts/pens26.otf", "fonts/pens27.ttf", "fonts/pens28.ttf",
            "fonts/pens29.ttf", "fonts/pens30.ttf", "fonts/pens31.ttf"};
    private LinearLayout bottomPanel;
    /**
     * Starts at 1 and ends up one higher after each addPathFrame call; replacements through
     * applyImageToPath and frame changes leave it as it is. Saving goes ahead only when it exceeds
     * customFrameView.getNumberOfRectInFrame(), so a three-slot frame needs three filled slots
     * (counter 4).
     */
    private int rectCounter = 1;
    private static File saveDir;
    LoadingDialog loadingDialog;
    Context context;
    private AdView adView;
    /**
     * Read from the intent only when the COLLAGE key is present; otherwise it keeps the default 0.
     */
    private int photoType;
    private ArrayList items = new ArrayList();

    /**
     * Swaps the photo in the tapped slot for the image at selectedImagePath, keeping the old
     * item's group; nothing changes when touchPoint lies outside the given path.
     */
    void applyImageToPath(String selectedImagePath, Path path,
                                  Object selectedObject) {
        // The slot anchor is a single point, so srcRect is a zero-size rectangle at (x1, y1) and
        // the mapped dstt is likewise a point in view coordinates.
        float[][] points = collageApp.getPoints(collageId);
        float x1 = points[selectedIndex - 1][0];
        float y1 = points[selectedIndex - 1][1];
        RectF srcRect = new RectF(x1 - 0, y1 - 0, x1 + 0, y1 + 0);
        // The image is rendered at full screen size before the hit test, so a miss still pays for
        // the decode and the bitmap is simply dropped.
        Bitmap bmp = BitmapRenderer.render(this, screenSize.x, screenSize.y, true, null, selectedImagePath);
        RectF dstt = mapToCanvas(screenSize, srcRect);

        // Converting the path to a Region, clipped to the path's own bounds, gives a pixel set
        // that contains() can test with the integer touch position; for example bounds (100.6,
        // 200, 400, 600) become the clip (100, 200, 400, 600).
        Region r = new Region();
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        r.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right,
                (int) rectF.bottom));

        // The break after the first successful test means the replacement happens at most once per
        // call.
        for (int i = 0; i < points.length; i++) {
            if (r.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
                ImageItem imageItem = new ImageItem(bmp, getResources());
                imageItem.setRect(srcRect);
// See if previous rect had some grouping
                CollageItemGroup group = ((ImageItem) selectedObject).getGroup();
// If not, create a default group which has only one item
                if (group == null) {
                    // The group is read, and if needed created, while the old item is still in the
                    // view, before it is removed below.
                    group = customFrameView.createGroup(selectedObject);
                }
// Remove the previous selection
                customFrameView.getImages().remove(selectedObject);
                imageItem.setImagePath(selectedImagePath);
                imageItem.setSticker(false);
                imageItem.setSelected(false);
                // The new item is added before placeItem so the placement applies to it; the slot
                // outline becomes its clip path.
                customFrameView.addItem(imageItem);
                customFrameView.placeItem(getBaseContext(), dstt, path);

// Apply the previous grouping to the new item
                if (group != null) {
                    // Reattaching the group lets the new photo keep moving together with the items
                    // the old one was grouped with.
                    imageItem.setGroup(group);
                }
                break;
            }
        }
    }

    /**
     * Adds the path frame.
     *
     * @param imagePath the image path
     */
    void addPathFrame(String imagePath) {
        // Fills slot selectedIndex with a new photo: it maps the slot anchor, builds the slot
        // outline in view coordinates, adds the item, places it and advances the photo count.
        float[][] points = collageApp.getPoints(collageId);
        float[][][] pathList = FramePaths.getPaths(collageId);
        Path path = new Path();
        float x1 = points[selectedIndex - 1][0];
        float y1 = points[selectedIndex - 1][1];
        RectF srcRect = new RectF(x1 - 0, y1 - 0, x1 + 0, y1 + 0);
        Bitmap bmp = BitmapRenderer.render(this, screenSize.x, screenSize.y, true, null, imagePath);
        // This call must come before the loop below, because it sets the scaleX and scaleY the
        // loop multiplies by.
        RectF dstt = mapToCanvas(screenSize, srcRect);

        boolean firstPoint = true;
        float[][] srcPath = pathList[selectedIndex - 1];
        // Each outline vertex is scaled and shifted by the frame's top-left corner; with scaleX
        // 2.0, scaleY 2.0 and frameRect at (40, 30), vertex (50, 20) becomes (140, 70). The first
        // vertex starts the path and the rest are joined by straight lines.
        for (int i = 0; i < srcPath.length; i++) {
            if (firstPoint) {
                firstPoint = false;
                path.moveTo(srcPath[i][0] * scaleX + customFrameView.frameRect.left, srcPath[i][1]
                        * scaleY + customFrameView.frameRect.top);
            } else {
                path.lineTo(srcPath[i][0] * scaleX + customFrameView.frameRect.left, srcPath[i][1]
                        * scaleY + customFrameView.frameRect.top);
            }
        }
        ImageItem imageItem = new ImageItem(bmp, getResources());
        imageItem.setRect(srcRect);
        imageItem.setSticker(false);

        imageItem.setImagePath(imagePath);
        imageItem.setSelected(false);
        customFrameView.addItem(imageItem);
        customFrameView.placeItem(getBaseContext(), dstt, path);
        // The view takes a 0-based slot index, while selectedIndex is 1-based.
        customFrameView.setSlotIndex(selectedIndex - 1);
        // The view receives the counter's value before the increment, so the first filled slot
        // reports 1.
        customFrameView.setPhotoCount(rectCounter++);
        rectCounter = rectCounter++;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Sets up ads, storage folders, the frame chosen by the intent, the panels and a random
        // texture; several later steps depend on the frame view having been set up first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c05);
        // Zero means no text background and no text shadow; onBackgroundColorSelected and
        // onShadowColorSelected use the same value when that option is cleared.
        backColor = 0;
        shadowColor = 0;

        AppConfig.editorOpened = true;
        // Admob initialisation
        try {
            MobileAds.initialize(this, getResources().getString(R.string.APPID));
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }
        // Created outside the try block, so loadAd below, which calls isLoaded on it, always finds
        // it non-null.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdCloseListener(this));
        loadAd();
        context = this;
        collageApp = new CollageApp();

        // Both folders are created when missing; a failed mkdirs is not checked.
        saveDir = new File(AppConfig.saveFolder);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        File tempdir = new File(AppConfig.tempFolder);
        if (!tempdir.exists()) {
            tempdir.mkdirs();
        }
        framePanel = findViewById(R.id.insert_frame_id);

        // Defaults to 0 (no frame) and changes only when the intent carries a COLLAGE extra.
        collageId = 0;
        Bundle data = getIntent().getExtras();
        if (data != null) {
            if (data.containsKey("COLLAGE")) {
                photoType = data.getInt("PHOTO_TYPE");
                collageId = data.getInt("COLLAGE");
            }
        }
        texturePicker = (LinearLayout) findViewById(R.id.texureview_id);
        texturePicker.setVisibility(View.VISIBLE);

        customFrameView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        customFrameView.setOnTapListener(this);
        customFrameView.setOnButtonClickListener(this);
        // Freehand drawing starts with the colour saved under color_1, the same key and default
        // that openColorPicker uses for the draw colour.
        int color1 = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", 0xFFF31919);
        customFrameView.setDrawColor(color1);

        brushSeekBar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        // The brush size can range from 0 to 50, starting at 10.
        brushSeekBar.setMax(50);
        brushSeekBar.setProgress(10);
        brushSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekBarListener(this));

        frameButton = (ImageView) findViewById(R.id.frame_view);
        textureButton = (ImageView) findViewById(R.id.texureview);

        texturePanel = findViewById(R.id.insert_texture_id);
        stickerPanel = findViewById(R.id.insert_sticker_id);
        bottomPanel = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        textureLayout = (LinearLayout) findViewById(R.id.Texture_id);
        // Texture tiles are built while the texture panel is still laid out, then the panel is
        // hidden.
        populateCategories();
        texturePanel.setVisibility(View.GONE);

        drawPanel = findViewById(R.id.insert_drawview_id);

        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        screenSize = getScreenSize(display);

        // The placeholder shown in empty slots is decoded without density scaling, so it keeps its
        // pixel size.
        Bitmap original = decodeBitmap(R.drawable.ic_add_photo, false);

        if (collageId != 0) {
            frameBitmap = decodeBitmap(collageId, true);
            customFrameView.setFrameBitmap(frameBitmap);
            customFrameView.invalidate();
        }

        editText = (EditText) findViewById(R.id.editText_id);
        setupTextListeners();
        items.clear();
        textPanel = (LinearLayout) findViewById(R.id.insert_nakami_id);
        textPanel.setVisibility(View.INVISIBLE);
        // Runs after the optional setFrameBitmap call so the view is set up with the chosen
        // frame's id and the screen size.
        customFrameView.setupFrame(collageId, original, screenSize);
        density = (getResources().getDisplayMetrics().density);

        textureResId = pickRandom(CollageApp.imageIds);
        // Must come after setupFrame, since createMaskedTexture takes its size and alpha mask from
        // customFrameView.getBitmap(); the result is the texture cut to the mask with a blurred
        // black edge added.
        customFrameView.setTexture(createShadowBitmap(createMaskedTexture(textureResId)));
        customFrameView.invalidate();
        // Each frame tile calls back into onFrameSelected with its resource id.
        ImageGridBuilder.populate(this, (LinearLayout) findViewById(R.id.add_frame_ID), this, CollageApp.frameIds);
    }

    public static int pickRandom(int[] ids) {
        // Returns a uniformly chosen element; an empty array makes Random.nextInt throw
        // IllegalArgumentException.
        return ids[new Random().nextInt(ids.length)];
    }

    private void setupTextListeners() {
        // Edits to the text field and its loss of focus are handled by separate listener objects
        // that receive this activity.
        editText.addTextChangedListener(new TextChangeWatcher(this));
        editText.setOnFocusChangeListener(new FocusLostListener2(this));
    }

    /**
     * Hide soft keyboard.
     */
    final void hideSoftKeyboard() {
        // Uses the text field's window token, so it needs editText to have been looked up in
        // onCreate.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Populate categories.
     */
    @SuppressLint("InflateParams")
    private void populateCategories() {
        // Clears any earlier tiles so repeated calls do not duplicate them.
        if (textureLayout != null) {
            textureLayout.removeAllViews();
        }
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < CollageApp.imageIds.length; i++) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.c17, null);
            // Each tile's view id is set to its index into CollageApp.imageIds, so the shared
            // click listener can tell tiles apart by id.
            layout.setId(i);
            layout.setOnClickListener(new TextureClickListener2(this));
            ImageView imageView = (ImageView) layout.findViewById(R.id.imageViewCategoryIcon);
            imageView.setImageResource(CollageApp.imageIds[i]);
            textureLayout.addView(layout);
        }
    }

    /**
     * Creates the masked texture.
     *
     * @param textureId the texture id
     * @return the bitmap
     */
    protected Bitmap createMaskedTexture(int textureId) {
        // Load the mask
        Bitmap mask = customFrameView.getBitmap();

        // Stretches the texture drawable to the mask's full size, then clears every texture pixel
        // whose mask pixel is exactly transparent, leaving the texture only inside the mask's
        // shape.
        Rect r = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        // The cast requires the resource to be a bitmap drawable; any other drawable type throws
        // ClassCastException here.
        BitmapDrawable dr = (BitmapDrawable) getResources().getDrawable(textureId);

        Bitmap myBitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        dr.setBounds(r);
        dr.draw(myCanvas);

        // Draw the bitmap over the mask. It will show only where the bitmap and
        // the mask intersect
        int[] bMask = new int[r.width() * r.height()];
        // Two full-size pixel arrays are held at once; a 1000 by 1000 mask needs about 4 MB for
        // each.
        int[] bBitmap = new int[bMask.length];
        mask.getPixels(bMask, 0, r.width(), 0, 0, r.width(), r.height());
        myBitmap.getPixels(bBitmap, 0, r.width(), 0, 0, r.width(), r.height());
        for (int i = 0; i < bMask.length; ++i) {
            // Only a pixel equal to 0x00000000 is cleared; a mask pixel such as 0x00FFFFFF, with
            // zero alpha but non-zero colour bits, keeps the texture pixel.
            if (bMask[i] == Color.TRANSPARENT) {
                bBitmap[i] = Color.TRANSPARENT;
            }
        }
        myBitmap.setPixels(bBitmap, 0, r.width(), 0, 0, r.width(), r.height());
        return myBitmap;
    }

    /**
     * Creates the shadow bitmap.
     *
     * @param src the src
     * @return the bitmap
     */
    public Bitmap createShadowBitmap(Bitmap src) {
        // Draws a blurred black halo from the source's alpha and then the source on top, producing
        // a bitmap of the same size as src.
        Bitmap dest = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(dest);
        c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint p = new Paint();
        int color = Color.BLACK; // this is the color we want to apply
        // The SOLID blur with radius 15 keeps the shape opaque and spreads a soft edge outward
        // around it.
        p.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int offset[] = new int[2];
        // offset receives the position of the blurred alpha's top-left corner relative to src; it
        // is usually negative because the blur reaches past the edges, and whatever falls outside
        // dest is clipped.
        Bitmap shadow = src.extractAlpha(p, offset);
        Paint p1 = new Paint();
        p1.setColor(color);
        c.drawBitmap(shadow, offset[0], offset[1], p1);
        // The temporary alpha bitmap is freed as soon as it has been drawn, before src is drawn
        // over it.
        shadow.recycle();
        c.drawBitmap(src, 0, 0, null);
        return dest;
    }

    /**
     * Creates the colored mask.
     *
     * @param color the color
     * @return the bitmap
     */
    protected Bitmap createColoredMask(int color) {
        // Load the mask
        Bitmap mask = customFrameView.getBitmap();
        // Works like createMaskedTexture but fills with a single colour, so the result is that
        // colour in the mask's shape and transparent elsewhere.
        Rect r = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Bitmap myBitmap = Bitmap.createBitmap(r.width(), r.height(), Bitmap.Config.ARGB_8888);
        Canvas myCanvas = new Canvas(myBitmap);
        myCanvas.drawColor(color);
        // Draw the bitmap over the mask. It will show only where the bitmap and
        // the mask intersect
        int[] bMask = new int[r.width() * r.height()];
        int[] bBitmap = new int[bMask.length];
        mask.getPixels(bMask, 0, r.width(), 0, 0, r.width(), r.height());
        myBitmap.getPixels(bBitmap, 0, r.width(), 0, 0, r.width(), r.height());
        for (int i = 0; i < bMask.length; ++i) {
            if (bMask[i] == Color.TRANSPARENT) {
                bBitmap[i] = Color.TRANSPARENT;
            }
        }
        myBitmap.setPixels(bBitmap, 0, r.width(), 0, 0, r.width(), r.height());
        return myBitmap;
    }

    /**
     * Gets the screen size.
     *
     * @param display the display
     * @return the screen size
     */
    @Deprecated
    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private static Point getScreenSize(Display display) {
        // Display.getSize is tried first; on platforms without that method the older getWidth and
        // getHeight give the same pixel size.
        Point size = new Point();
        try {
            display.getSize(size);

        } catch (NoSuchMethodError e) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Decode bitmap.
     *
     * @param id              the id
     * @param withPreferences the with preferences
     * @return the bitmap
     */
    private Bitmap decodeBitmap(int id, boolean withPreferences) {
        // Dithering with RGB_565 halves memory compared with ARGB_8888; inScaled ends up equal to
        // withPreferences, so only frames are scaled for screen density.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inDither = true;
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        if (withPreferences) {
            opt.inScaled = true;
        } else {
            opt.inScaled = false;
        }
        return BitmapFactory.decodeResource(getResources(), id, opt);
    }

    /**
     * Open color picker.
     */
    public void openColorPicker() {
        // useSecondColor selects the text colour under color_2 instead of the draw colour under
        // color_1; both fall back to the same default, and the picker listener receives the prefs
        // so it can store the choice.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int defaultColor = useSecondColor ? prefs.getInt("color_2", 0xFFF31919)
                : prefs.getInt("color_1", 0xFFF31919);

        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, defaultColor, true,
                new DrawColorPickerListener(this, prefs));

        colorPicker.show();

    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onItemAction(Object selectedObject, TouchPoint point, int action) {
        // A null object is ignored; a photo (an ImageItem that is not a sticker) opens the options
        // dialog, and anything else, stickers and text items included, opens a delete
        // confirmation.
        if (selectedObject != null) {
            if (selectedObject instanceof ImageItem
                    && !((ImageItem) selectedObject).isSticker()) {
                selectedImage = (ImageItem) selectedObject;
                // Both the item and the touch point are kept in fields so the replace flow can
                // later find the tapped slot.
                touchPoint = point;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.c21);
                // Back cannot cancel this dialog, so only its buttons close it; each listener
                // receives the dialog for that purpose.
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout filterButton = (LinearLayout) dialog.findViewById(R.id.Filter_id);
                LinearLayout replaceButton = (LinearLayout) dialog.findViewById(R.id.replacephoto_id);
                LinearLayout cancelButton = (LinearLayout) dialog.findViewById(R.id.cancel_id);
                LinearLayout flipButton = (LinearLayout) dialog.findViewById(R.id.flipphoto_id);
                cancelButton.setOnClickListener(new DialogCloseClickListener(this, dialog));
                flipButton.setOnClickListener(new ApplyTextOnClickListener(this, dialog, selectedObject));
                filterButton.setOnClickListener(new OpenInputPathListener(this, dialog, selectedObject));
                replaceButton.setOnClickListener(new OpenActivityOnClickListener(this, dialog));
            } else {
                final Dialog dialogdeletephotoitem = new Dialog(EditorActivity.this);
                dialogdeletephotoitem.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogdeletephotoitem.setContentView(R.layout.c12);
                dialogdeletephotoitem.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Touches outside do not close the confirmation; only the yes or no buttons do.
                dialogdeletephotoitem.setCanceledOnTouchOutside(false);
                ImageView ok = (ImageView) dialogdeletephotoitem.findViewById(R.id.dial_yes);
                ImageView cancel = (ImageView) dialogdeletephotoitem.findViewById(R.id.dial_no);
                ok.setOnClickListener(new ItemDeleteClickListener(this, selectedObject, dialogdeletephotoitem));
                cancel.setOnClickListener(new DialogDismissClickListener2(this, dialogdeletephotoitem));
                dialogdeletephotoitem.show();
            }
        }
    }

    /**
     * Flip bitmap.
     *
     * @param source the source
     * @param type   the type
     * @return the bitmap
     */
    public static Bitmap flipBitmap(Bitmap source, ImageOption type) {
        // Ubhais mirrors the image top to bottom and Aaadis mirrors it left to right; any other
        // option returns the same instance unchanged.
        Matrix matrix = new Matrix();
        if (type == ImageOption.Ubhais) {
            matrix.preScale(1, -1);
        } else if (type == ImageOption.Aaadis) {
            matrix.preScale(-1, 1);
        } else {
            return source;
        }
        // Builds a new filtered bitmap through the matrix; the source bitmap is left as it is and
        // is not recycled.
        source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix,
                true);
        return source;
    }

    /**
     * Gets the display size.
     *
     * @return the display size
     */
    final Point getDisplaySize() {
        // Returns the current display metrics size in pixels, read fresh on each call rather than
        // from screenSize.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Map to canvas.
     *
     * @param screenSize the screen size
     * @param selectRect the select rect
     * @return the rect f
     */
    public RectF mapToCanvas(Point screenSize, RectF selectRect) {
        RectF rectF = new RectF();
        // b is the frame view's bitmap, whose size defines the coordinate space of slot points and
        // paths.
        Bitmap b = customFrameView.getBitmap();

        float screenWidth = (float) screenSize.x;
        float screenHeight = (float) screenSize.y;
        float dw = b.getWidth();
        float dh = b.getHeight();
        // Usable drawing area is the screen minus the view's left and top margins taken on both
        // sides. For example, a 1080 px wide screen with frameRect.left 40 leaves 1000 px, and a 500
        // px wide mask then gives scaleX 2.0. The cast to int drops any fraction before the ratio
        // is taken.
        int dhHeight = (int) (screenHeight - (2 * customFrameView.frameRect.top));
        int dwWidth = (int) (screenWidth - (2 * customFrameView.frameRect.left));
        float ratio_sx = dwWidth * (1.0f) / dw * (1.0f);
        float ratio_sy = dhHeight * (1.0f) / dh * (1.0f);
        // Kept in fields because the outline loops in addPathFrame and rebuildFrameItems reuse the
        // same ratios.
        scaleX = ratio_sx;
        scaleY = ratio_sy;
        // Each edge is scaled and then shifted by the frame's top-left corner; with ratio 2.0 and
        // frameRect.left 40, a left edge of 100 becomes 240.
        rectF.set(selectRect.left * ratio_sx + customFrameView.frameRect.left, selectRect.top
                * ratio_sy + customFrameView.frameRect.top, selectRect.right * ratio_sx + customFrameView.frameRect.left,
                selectRect.bottom * ratio_sy + customFrameView.frameRect.top);
        return rectF;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSizeChanged(int x, int slot) {

        // The slot number is 1-based wherever selectedIndex is used. x is not used.
        selectedIndex = slot;
        // Text and drawing panels close and freehand mode stops so the next touches are not taken
        // as strokes while the picker is open.
        textPanel.setVisibility(View.GONE);
        drawPanel.setVisibility(View.GONE);
        customFrameView.setFreHandDrawMode(false);
        // The picker result comes back to onActivityResult under request code 100.
        openImagePicker();
    }

    /**
     * Open image picker.
     */
    private void openImagePicker() {
        Intent pickerIntent = new Intent(this, ImagePickerActivity.class);
        // Request code 100 routes the returned path to LoadPhotoFileTask in onActivityResult.
        startActivityForResult(pickerIntent, 100);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStickerSelected(int stickerId) {
        // With useTextureMode set, the view swaps its current sticker for the given one; otherwise
        // a new sticker item is decoded from the resource, added, placed and the sticker dialog
        // closed.
        if (useTextureMode) {
            customFrameView.replaceSticker(stickerId);
        } else {
            ImageItem imageItem = new ImageItem(BitmapFactory.decodeResource(getResources(), stickerId),
                    getResources());

            customFrameView.addItem(imageItem);
            // The item is added first and then marked as a non-editable sticker, so onItemAction
            // later treats it as something to delete rather than a photo.
            imageItem.setEditable(false);
            imageItem.setSticker(true);
            // Placement is given the frame bitmap's width and height as the size to fit the
            // sticker against.
            int[] resourceSize = new int[]{customFrameView.getBitmap().getWidth(),
                    customFrameView.getBitmap().getHeight()};

            customFrameView.placeSticker(this, true, resourceSize);

            // Checking isShowing avoids dismissing a dialog the user has already closed.
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        customFrameView.invalidate();
    }

    /**
     * Back closes one panel at a time and leaves the activity only when none is shown.
     */
    @Override
    public void onBackPressed() {
        hideCurrentPanel();
    }

    /**
     * On click back.
     *
     * @param view the view
     */
    public void onClickBack(View view) {
        // The on-screen back button behaves exactly like the system back key.
        hideCurrentPanel();

    }

    /**
     * Adds the text item.
     */
    public void addTextItem() {

        // Places the typed text as a new selected, editable item near the screen centre, using the
        // text colour from color_2 and the current fontPath; empty text only shows a toast.
        customFrameView.setFreHandDrawMode(false);
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            int x = screenSize.x / 2;
            int y = screenSize.y / 2;
            Resources resources = getResources();
            int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2",
                    0xFFF31919);
            // 35 density-independent pixels; at density 2.0 the text size is 70 px.
            int size = (int) (35 * density);
            // Negative colour ints print as eight hex digits, so alpha is kept: 0xFFF31919 becomes
            // "#FFF31919", while 0x00123456 becomes "#123456".
            String hexColor = toHexColor(color);
            textItem = new TextItem(text, fontPath, size, color, hexColor, resources, getBaseContext());
            textItem.setSelected(true);
            textItem.setEditable(true);
            customFrameView.addItem(textItem);
            // On a 1080 by 1920 screen at density 2.0, x is 540, y is 960 and size 70, giving the
            // rect (400, 910, 640, 960).
            customFrameView.placeItem(this, new RectF(x - size * 2, y - 50, x + 100, y), null);
            customFrameView.invalidate();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // The temporary folder under external storage is deleted on exit; any failure here and in
        // destroying the banner is ignored so super.onDestroy always runs.
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()
                    + "/dcim/" + EditorConstants.defaultName + "/temp");
        } catch (Exception e) {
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
     * Rebuild frame items.
     *
     * @param frameId the frame id
     */
    private void rebuildFrameItems(int frameId) {
        // Moves the existing photos into the new frame's slots in their current order and re-adds
        // every other item unchanged.
        float[][] points = collageApp.getPoints(frameId);
        float[][][] pathList = FramePaths.getPaths(frameId);
        // The snapshot is taken first so the loop is not affected by clearItems and by the addItem
        // calls below.
        ArrayList list = new ArrayList(customFrameView.getImages());
// Remap each and every image to new area
        customFrameView.clearItems();
        // ix counts only photos, so stickers and text between them do not use up slots.
        int ix = 0;
        for (Object selectedObject : list) {
            // Photos go into the new frame's cells; stickers and text items are kept as they are.
            // Photos beyond the new frame's slot count are dropped.
            if (selectedObject instanceof ImageItem
                    && !((ImageItem) selectedObject).isSticker()) {
                ImageItem item = (ImageItem) selectedObject;
                if (ix < pathList.length) {
                    float x1 = points[ix][0];
                    float y1 = points[ix][1];
                    RectF srcRect = new RectF(x1 - 0, y1 - 0, x1 + 0, y1 + 0);
                    // Called before the outline is built so scaleX and scaleY match the new frame.
                    RectF dst = mapToCanvas(screenSize, srcRect);
                    Path path = new Path();
                    boolean firstPoint = true;

                    float[][] srcPath = pathList[ix];
                    for (int i = 0; i < srcPath.length; i++) {
                        if (firstPoint) {
                            firstPoint = false;
                            path.moveTo(srcPath[i][0] * scaleX + customFrameView.frameRect.left, srcPath[i][1]
                                    * scaleY + customFrameView.frameRect.top);
                        } else {
                            path.lineTo(srcPath[i][0] * scaleX + customFrameView.frameRect.left, srcPath[i][1]
                                    * scaleY + customFrameView.frameRect.top);
                        }
                    }
                    item.setRect(dst);
                    item.setSelected(false);
                    customFrameView.addItem(item);
                    customFrameView.placeItem(getBaseContext(), dst, path);
                    // Slot indices here are 0-based, matching ix.
                    customFrameView.setSlotIndex(ix);
                    customFrameView.invalidate();
                    ix++;
                }
            } else {
                customFrameView.addItem((ImageItem) selectedObject);
            }
        }
    }

    /**
     * Hide current panel.
     */
    private void hideCurrentPanel() {
        // Checks panels in a fixed order and hides only the first visible one; for example with
        // both the text and frame panels open, the first back press closes only the text panel.
        customFrameView.setFreHandDrawMode(false);
        customFrameView.setFreHandDrawMode(false);
        if (textPanel.isShown()) {
            textPanel.setVisibility(View.GONE);
        } else if (drawPanel.isShown()) {
            drawPanel.setVisibility(View.GONE);
        } else if (texturePanel.isShown()) {
            texturePanel.setVisibility(View.GONE);
        } else if (stickerPanel.isShown()) {
            stickerPanel.setVisibility(View.GONE);
        } else if (bottomPanel.isShown()) {
            bottomPanel.setVisibility(View.GONE);
        } else if (framePanel.isShown()) {
            framePanel.setVisibility(View.GONE);
        } else {
            // Reached only when every panel is hidden, so the activity closes.
            super.onBackPressed();
        }
    }

    /**
     * To hex color.
     *
     * @param color the color
     * @return the string
     */
    private String toHexColor(int color) {
        // Formats the colour as upper-case hex with at least six digits; see the example in
        // addTextItem.
        return String.format("#%06X", color);
    }

    /**
     * Capture collage.
     *
     * @return the bitmap
     */
    private Bitmap captureCollage() {
        // Renders the frame view at its current size, items included, into a new ARGB bitmap; a
        // view not yet laid out (width or height 0) makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(customFrameView.getWidth(), customFrameView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        customFrameView.draw(canvas);
        return bitmap;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFrameSelected(int id) {
        // Choosing the current frame again skips the rebuild and only closes the panel.
        if (collageId != id) {
            collageId = id;
            // The order matters: the new frame replaces the mask before the texture is rebuilt
            // against it, and the items are remapped after that using the new frame's points and
            // paths.
            customFrameView.changeFrame(decodeBitmap(collageId, true), collageId);
            customFrameView.setTexture(createShadowBitmap(createMaskedTexture(textureResId)));
            rebuildFrameItems(collageId);
            customFrameView.invalidate();
        }

        framePanel.setVisibility(View.GONE);
        frameButton.setImageResource(R.drawable.button_frame);
    }

    /**
     * On activity result.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK marks this activity's own result as cancelled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    // Request 200 only reads the bitmapchanged flag, defaulting to true when no
                    // extras arrive.
                    boolean imageChanged = true;
                    if (data != null) {
                        Bundle res = data.getExtras();
                        if (res != null) {
                            imageChanged = res.getBoolean("bitmapchanged");
                        }
                    }
                    break;
                case 100:
                    if ((requestCode == 100) && (resultCode == Activity.RESULT_OK)
                            && (data != null) && (data.getStringExtra("path") != null)) {
                        // A new photo from the slot picker is loaded off the main thread by
                        // LoadPhotoFileTask.
                        new LoadPhotoFileTask(this).execute(data.getStringExtra("path"));
                    }
                    break;
                case 105:
                    if ((requestCode == 105) && (resultCode == Activity.RESULT_OK)
                            && (data != null)) {
                        String selectedImagePath = data.getStringExtra("path");
                        if (selectedImagePath != null) {
                            // Request 105 loads a replacement photo through LoadPhotoTask, which
                            // receives the path as well.
                            new LoadPhotoTask(this, selectedImagePath).execute(selectedImagePath);
                        }
                    }
                    break;
                case 101:
                    // A missing intent or extras throws NullPointerException here, which is caught
                    // and printed.
                    try {
                        String path = data.getExtras().getString("savepath");
                        if (path != null) {
                            new LoadBitmapTask(this, path).execute(path);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * {@inheritDoc}
     *
     * @param v the v
     */
    @Override
    public void onClick(View v) {

        // Dispatches by view id; most branches also reset the frame and texture buttons to their
        // normal icons.
        if (v.getId() == R.id.drawview) {
            // The draw button toggles: a second press ends freehand mode and hides the panel.
            if (drawPanel.isShown()) {
                customFrameView.setFreHandDrawMode(false);
                drawPanel.setVisibility(View.GONE);
            } else {
                customFrameView.setFreHandDrawMode(true);
                textPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.VISIBLE);
                drawPanel.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.up_anim));
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.stickerview) {
            customFrameView.setFreHandDrawMode(false);
            // The check looks at stickerPanel while the stickers themselves are chosen in a new
            // dialog, so each press on a hidden panel opens a fresh dialog.
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                showStickerDialog();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.stickertextview) {
            customFrameView.setFreHandDrawMode(false);
            if (stickerPanel.getVisibility() == View.VISIBLE) {
                stickerPanel.setVisibility(View.GONE);
            } else {
                textPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                showStickerTextDialog();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneSticker) {
            stickerPanel.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.frame_view) {
            customFrameView.setFreHandDrawMode(false);
            // Only this branch and the texture branch switch their own button to the up icon while
            // the panel is open.
            if (framePanel.getVisibility() == View.VISIBLE) {
                framePanel.setVisibility(View.GONE);
                frameButton.setImageResource(R.drawable.button_frame);
            } else {
                textPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.VISIBLE);
                framePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.up_anim));
                frameButton.setImageResource(R.drawable.button_frame_up);
                textureButton.setImageResource(R.drawable.button_texture);
            }
        } else if (v.getId() == R.id.texureview) {
            customFrameView.setFreHandDrawMode(false);
            if (texturePanel.getVisibility() == View.VISIBLE) {
                texturePanel.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture);
            } else {
                // The animation starts before the panel becomes visible, and it plays once the
                // view is shown.
                texturePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.up_anim));
                textPanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                bottomPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.VISIBLE);
                drawPanel.setVisibility(View.GONE);
                textureButton.setImageResource(R.drawable.button_texture_up);
                frameButton.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {
            texturePanel.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textview) {
            customFrameView.setFreHandDrawMode(false);
            // Opening the text editor hides the other panels and shows the full-screen font dialog
            // instead of textPanel.
            if (textPanel.getVisibility() == View.VISIBLE) {
                textPanel.setVisibility(View.GONE);
            } else {
                bottomPanel.setVisibility(View.GONE);
                texturePanel.setVisibility(View.GONE);
                stickerPanel.setVisibility(View.GONE);
                framePanel.setVisibility(View.GONE);
                drawPanel.setVisibility(View.GONE);
                showTextEditor();
                textureButton.setImageResource(R.drawable.button_texture);
                frameButton.setImageResource(R.drawable.button_frame);
            }

        } else if (v.getId() == R.id.imageViewUndoClick) {
            // Undo and redo turn freehand mode on before acting on the drawn strokes.
            customFrameView.setFreHandDrawMode(true);
            customFrameView.undo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewRedoClick) {
            customFrameView.setFreHandDrawMode(true);
            customFrameView.redo();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewDoneClick) {
            customFrameView.setFreHandDrawMode(false);
            if (drawPanel.isShown()) {
                drawPanel.setVisibility(View.GONE);
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewBrushSize) {
            customFrameView.setFreHandDrawMode(true);
            if (brushSeekBar.isShown()) {
                // INVISIBLE keeps the seek bar's layout space, so the surrounding controls do not
                // shift.
                brushSeekBar.setVisibility(View.INVISIBLE);

            } else {
                brushSeekBar.setVisibility(View.VISIBLE);
            }
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.imageViewColorbtn) {
            customFrameView.setFreHandDrawMode(true);
            // Clearing the flag makes openColorPicker edit the draw colour under color_1.
            useSecondColor = false;
            openColorPicker();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.buttonDone) {
            // The text item is added before the panel hides; with empty text only the toast
            // appears and the panel still hides.
            addTextItem();
            textPanel.setVisibility(View.INVISIBLE);
            textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                    R.anim.top_to_bottom_anim));
            bottomPanel.setVisibility(View.VISIBLE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textViewColor) {
            customFrameView.setFreHandDrawMode(false);
            // Setting the flag makes openColorPicker edit the text colour under color_2.
            useSecondColor = true;
            openColorPicker();
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.font_usless) {
            bottomPanel.setVisibility(View.GONE);
            textureButton.setImageResource(R.drawable.button_texture);
            frameButton.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.svaeview) {
            try {
                // Saving needs more than one counted photo per slot count; otherwise a toast asks
                // for photos, and any exception during capture or save is ignored.
                if (rectCounter > customFrameView.getNumberOfRectInFrame()) {
                    if (captureCollage() != null) {
                        saveBitmap(captureCollage());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!",
                            Toast.LENGTH_LONG).show();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Show text editor.
     */
    @SuppressLint("NewApi")
    private void showTextEditor() {
        // Opens a full-screen text editing dialog, wires its tab buttons, grids and seek bars to
        // listener objects, and forces the keyboard up.
        fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fontDialog.setContentView(R.layout.c36);
        fontDialog.setCancelable(true);
        fontDialog.setCanceledOnTouchOutside(true);
        fontDialog.show();
        RelativeLayout rel = (RelativeLayout) fontDialog.findViewById(R.id.rel_font_id);
        LayoutParams params = rel.getLayoutParams();
        // The font area height is screenHeight divided by 2.2; a 1920 px screen gives 872 px after
        // the int cast drops 872.72's fraction.
        params.height = (int) ((ScreenConfig.screenHeight) / 2.2);

        buttonOne = (ImageView) fontDialog.findViewById(R.id.keyboard_id);
        buttonTwo = (ImageView) fontDialog.findViewById(R.id.fontss_id);
        buttonThree = (ImageView) fontDialog.findViewById(R.id.colors_id);
        firstTabButton = (ImageView) fontDialog.findViewById(R.id.bg_color_id);
        secondTabButton = (ImageView) fontDialog.findViewById(R.id.shadow_color_id);
        alignButton = (ImageView) fontDialog.findViewById(R.id.align_id);
        confirmButton = (ImageView) fontDialog.findViewById(R.id.done_id);
        textEditView = (TextEditView) fontDialog.findViewById(R.id.edtview_id);

        textEditView.setGravity(Gravity.CENTER);


        fontGrid = (GridView) fontDialog.findViewById(R.id.fontgridview_id);

        textColorGrid = (GridView) fontDialog.findViewById(R.id.gridColor_id);
        backColorGrid = (GridView) fontDialog.findViewById(R.id.gridBackColor_id);
        shadowColorGrid = (GridView) fontDialog.findViewById(R.id.gridshadowColor_id);
        backColorLayout = (LinearLayout) fontDialog.findViewById(R.id.lin_BackColor_id);
        shadowColorLayout = (LinearLayout) fontDialog.findViewById(R.id.shadow_BackColor_id);
        opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_opcity_id);
        shadowSeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_shadow_id);
        opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowAlphaSeekListener(this));
        confirmButton.setOnClickListener(new TextConfirmClickListener(this));
        firstTabButton.setOnClickListener(new FirstTabClickListener(this));
        secondTabButton.setOnClickListener(new SecondTabClickListener(this));
        alignButton.setOnClickListener(new AlignToggleClickListener(this));
        buttonThree.setOnClickListener(new PanelOneClickListener(this));
        buttonTwo.setOnClickListener(new PanelTwoClickListener(this));
        buttonOne.setOnClickListener(new KeyboardToggleClickListener(this));
        InputMethodManager imgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void hideKeyboardFor(Context context, final View v) {
        // Works with any view attached to a window, as it only needs the view's window token.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * Show sticker dialog.
     */
    private void showStickerDialog() {
        // Builds a new full-screen dialog each time, with the general sticker list and eleven
        // category tabs; choices come back through onStickerSelected.
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c24);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.grid_sticker_id);
        stickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);

        stickerTab1 = (ImageView) stickerDialog.findViewById(R.id.s_emoji_id);
        stickerTab2 = (ImageView) stickerDialog.findViewById(R.id.s_snap_id);
        stickerTab3 = (ImageView) stickerDialog.findViewById(R.id.s_love_id);
        stickerTab4 = (ImageView) stickerDialog.findViewById(R.id.s_emoticon_id);
        stickerTab5 = (ImageView) stickerDialog.findViewById(R.id.s_food_id);
        stickerTab6 = (ImageView) stickerDialog.findViewById(R.id.s_flower_id);
        stickerTab7 = (ImageView) stickerDialog.findViewById(R.id.s_hand_id);
        stickerTab8 = (ImageView) stickerDialog.findViewById(R.id.s_comic_id);
        stickerTab9 = (ImageView) stickerDialog.findViewById(R.id.s_vector_id);
        stickerTab10 = (ImageView) stickerDialog.findViewById(R.id.s_flag_id);
        stickerTab11 = (ImageView) stickerDialog.findViewById(R.id.s_extra_id);

        stickerTab1.setOnClickListener(new StickerTabOneClickListener(this));
        stickerTab2.setOnClickListener(new StickerTabTwoClickListener(this));
        stickerTab3.setOnClickListener(new StickerTabThreeClickListener(this));
        stickerTab4.setOnClickListener(new StickerTabFourClickListener(this));
        stickerTab5.setOnClickListener(new StickerTabFiveClickListener(this));
        stickerTab6.setOnClickListener(new StickerTabSixClickListener(this));
        stickerTab7.setOnClickListener(new StickerTabSevenClickListener(this));
        stickerTab8.setOnClickListener(new StickerTabEightClickListener(this));
        stickerTab9.setOnClickListener(new StickerTabNineClickListener(this));
        stickerTab10.setOnClickListener(new StickerTabTenClickListener(this));
        stickerTab11.setOnClickListener(new StickerTabElevenClickListener(this));
        stickerDialog.show();
    }

    /**
     * Show sticker text dialog.
     */
    private void showStickerTextDialog() {
        // Same as showStickerDialog but with the text-sticker list and no category tabs.
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c25);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridView_stickers);

        textStickerAdapter = new StickerAdapter(this, R.layout.c32,
                Constants.textStickers, this);
        stickerGrid.setAdapter(textStickerAdapter);
        stickerDialog.show();

    }

    /**
     * Save bitmap.
     *
     * @param bitmap the bitmap
     */
    private void saveBitmap(Bitmap bitmap) {
        // Saving runs in a background task that receives this activity as both context and owner.
        new SaveCollageTask(this, this, bitmap).execute();
    }

    /**
     * Created in onCreate before the first loadAd call; showAd and loadAd both use it.
     */
    InterstitialAd interstitialAd;

    /**
     * Show ad.
     */

    final void showAd() {
        // When no ad is ready this only starts a load, so the first call may show nothing.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Load ad.
     */
    final void loadAd() {
        // Requests a new ad only when none is loaded, with the request tagged for child-directed
        // treatment.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFontSelected(Object path) {
        // The value is used as an asset path; a path not found in assets makes createFromAsset
        // throw.
        Typeface tf = Typeface.createFromAsset(getAssets(), path.toString());
        textEditView.setTypeface(tf);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTextColorSelected(int color) {

        // The colour parsed from "#123123" opens a custom colour picker starting at opaque red
        // instead of applying it; any other colour is applied to the text directly.
        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog colorPickers = new AmbilWarnaDialog(this, 0xffff0000, true,
                    new TextColorPickerListener(this));

            colorPickers.show();

        } else {
            textEditView.setTextColor(color);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackgroundColorSelected(int color) {

        // Reset first, so that the choice below, "none" too, is what stays.
        opacitySeekBar.setProgress(255);
        // The colour parsed from "#f2f1f0" opens a custom picker; the one parsed from "#123123"
        // clears the background to transparent and backColor to 0; anything else is applied and
        // remembered.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickers = new AmbilWarnaDialog(this, 0xffff0000, true,
                    new ShapeColorPickerListener(this));

            colorPickers.show();

        } else {
            if (Color.parseColor("#123123") == color) {
                backColor = 0;
                textEditView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                backColor = color;
                textEditView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Colours last chosen for the text background and shadow, with 0 meaning none; onCreate resets
     * both.
     */
    int backColor, shadowColor;

    /**
     * Renders the given view into a bitmap.
     */
    public static Bitmap captureView(View v) {
        // An unmeasured view is measured with no constraints and laid out at the origin before
        // drawing; an already measured view is drawn at its current size. Either way a width or
        // height of 0 makes createBitmap throw.
        Bitmap bitmap;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(),
                    Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Config.ARGB_8888);
            Canvas c = new Canvas(bitmap);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return bitmap;
    }

    @Override
    public void onShadowColorSelected(int color) {
        // Reset first, so that the choice below, "none" too, is what stays.
        shadowSeekBar.setProgress(255);
        // Same choices as the background handler, but for the text shadow, which is drawn with a
        // tiny 0.01 radius and offset 3 px left and 3 px down.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog colorPickers = new AmbilWarnaDialog(this, 0xffff0000, true,
                    new ShadowColorPickerListener(this));

            colorPickers.show();

        } else {
            if (Color.parseColor("#123123") == color) {
                shadowColor = 0;
                textEditView.setShadowLayer(0.01f, -3, 3, Color.TRANSPARENT);
            } else {
                shadowColor = color;
                textEditView.setShadowLayer(0.01f, -3, 3, color);
            }
        }
    }

    /**
     * Controls of the text editing dialog; they are looked up again each time showTextEditor runs.
     */
    ImageView buttonOne, buttonTwo, buttonThree, firstTabButton, secondTabButton,
            alignButton, confirmButton;
    TextEditView textEditView;
    Dialog fontDialog;
    GridView fontGrid;
    FontListAdapter fontListAdapter;
    ColorPaletteAdapter paletteAdapter;
    GridView textColorGrid;
    AdapterHelper adapterHelper;
    ColorGridAdapter colorGridAdapter;
    GridView backColorGrid;
    LinearLayout backColorLayout, shadowColorLayout;
    private SeekBar opacitySeekBar, shadowSeekBar;
    /**
     * Text alignment state, starting at 1; AlignToggleClickListener receives this activity.
     */
    int alignMode = 1;
    Bitmap renderedBitmap;
    boolean enabled = true;
    /**
     * Decides in onStickerSelected whether a chosen sticker replaces the current one or is added
     * as a new item.
     */
    boolean useTextureMode = false;
    /**
     * Chooses which saved colour openColorPicker edits: true for the text colour (color_2), false
     * for the draw colour (color_1).
     */
    boolean useSecondColor;
    boolean tempSaved;
    GridView shadowColorGrid;
    String tempPath;
    int brushSize;

}

/*
 * Runs the collage editor screen: a frame is loaded, each polygon cell can be filled with a photo,
 * and stickers, text, freehand drawing and a texture are layered on top before a rendered capture
 * is saved. onSizeChanged receives a 1-based cell index, stores it in selectedRect and opens an
 * image picker, whose returned path goes through onActivityResult to a loader task.
 * insertPhotoInShape and insertPhotoInPath turn that cell's frame coordinates and polygon into a
 * view-space path for CustomFrameView. mapRectToCanvas both maps a rectangle and writes scaleX and
 * scaleY, so it must run before any polygon point is scaled. onItemAction stores touchPoint for
 * insertPhotoInPath, and photoCount decides whether saving is allowed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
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

public class PhotoCollageActivity extends Activity implements View.OnClickListener, FrameSelectCallback, ItemActionListener, SizeChangedListener {

    /**
     * Created in onCreate before loadAd is first called. showAd shows it only when an ad is
     * already loaded; otherwise it asks for another load.
     */
    InterstitialAd interstitialAd;
    private ImageView frameIcon, textureIcon;
    private LinearLayout texureLayout;

    /**
     * Starts at 1 and goes up by one on each insertPhotoInShape call. The save branch of onClick
     * compares it with the frame's cell count, so it runs one ahead of the number of filled cells.
     */
    private int photoCount = 1;
    private int photoType;
    CustomFrameView customFrameView;
    private View frameLayout, textureLayout, drawLayout, stickerLayout;
    /**
     * Screen size in pixels, taken once in onCreate. It is the render size for every inserted
     * photo and the reference size mapRectToCanvas uses to work out the frame's on-screen scale.
     */
    private Point displaySize;
    /**
     * 0 means no frame was passed in the intent. A non-zero value is decoded as a drawable
     * resource in onCreate and is also the key for frame coordinates and polygons.
     */
    int collageId;
    String flippedPath;
    Context appContext;
    private int selectedRect;
    private CollageIds frameData;
    /**
     * Written only by mapRectToCanvas and read when polygon points are converted to view space.
     * Any path built from a fresh frame must therefore follow a mapRectToCanvas call.
     */
    private float scaleX;

    private float scaleY;

    ImageItem selectedImage;
    Bitmap collageBitmap;
    Bitmap sourceBitmap;
    private ArrayList<String> photoList;
    private LinearLayout textureLinarLayout;
    int textureId;
    int brushSize;
    int alignMode = 1;
    boolean isCollageMode = true;
    private float density;
    ProgressDialog progressDialog;


    private String fontPath;

    boolean isImageMode = false;
    boolean pickingTextColor;
    private EditText textEditor;
    private SeekBar brushSizeSeekBar;
    private TextItem textSticker;


    private String[] gifNames = { "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen",
            "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen", "Pen"
    };
    String[] fontPaths = {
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
     * Starts with an empty photo list, collage mode on and image mode off. onSizeChanged and the
     * insert methods leave photoList alone, and onCreate clears it again.
     */
    public PhotoCollageActivity() {
        photoList = new ArrayList<String>();
        isCollageMode = true;
        isImageMode = false;
    }


    /**
     * Swaps the photo in an existing cell for a new image while keeping the cell outline, the
     * item's group and its non-sticker, unselected state. oldItem must be an ImageItem, or the
     * group lookup throws ClassCastException. The new bitmap is rendered at full display size and
     * placed into the given path.
     */
    void insertPhotoInPath(String imagePath, Path path, Object oldItem) {
        float[][] rectArray = frameData.getFrameCoordinates(collageId);
        // selectedRect is 1-based, as passed to onSizeChanged, so the arrays are indexed with
        // selectedRect - 1. A value of 0 would throw ArrayIndexOutOfBoundsException.
        float x = rectArray[selectedRect - 1][0];
        float y = rectArray[selectedRect - 1][1];
        // Zero-size rectangle at the cell's first coordinate pair, in frame-bitmap units. Its
        // mapped form becomes dstRect, and the call also refreshes scaleX and scaleY.
        final RectF selBound = new RectF(x - 0, y - 0, x + 0, y + 0);
        Bitmap itemBitmap = BitmapRenderer.render(this, displaySize.x, displaySize.y, true, null, imagePath);
        final RectF dstRect = mapRectToCanvas(displaySize, selBound);
        Region region = new Region();
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The region is built from the cell outline and clipped to that outline's bounding box.
        // The hit test then uses touchPoint in screen pixels, so touchPoint must already be set by
        // onItemAction before this runs.
        region.setPath(path, new Region((int) bounds.left,
                (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
        // The hit test does not use i, so the first pass settles the outcome. If touchPoint is
        // inside the outline, the photo is swapped and the loop breaks. If no pass matches, the
        // view is left unchanged.
        for (int i = 0; i < rectArray.length; i++) {
            if (region.contains((int) touchPoint.getX(), (int) touchPoint.getY())) {
                final ImageItem sticker = new ImageItem(itemBitmap, this.getResources());
                sticker.setRect(selBound);
                // The group is read before the old item is removed, and a new group is created
                // from the old item when it has none. Once the new item is placed, the group is
                // attached to it, so it stays grouped like the photo it replaces.
                CollageItemGroup ownerGroup = ((ImageItem) oldItem).getGroup();
                if (ownerGroup == null) {
                    ownerGroup = customFrameView.createGroup(oldItem);
                }
                // The old item leaves the image list before the replacement is added, so the cell
                // never holds both photos at once.
                customFrameView.getImages().remove(oldItem);
                sticker.setImagePath(imagePath);
                sticker.setSticker(false);
                sticker.setSelected(false);
                customFrameView.addItem(sticker);
                customFrameView.placeItem(getBaseContext(), dstRect, path);
                if (ownerGroup != null) {
                    sticker.setGroup(ownerGroup);
                }

                break;

            }
        }
    }

    /**
     * Fills the cell at selectedRect with the image at the given path: it renders the bitmap,
     * builds the cell's polygon in view coordinates, adds and places the item, then records the
     * 0-based slot and the photo count on the view.
     */
    void insertPhotoInShape(String item) {
        float[][] rectArray = frameData.getFrameCoordinates(collageId);
        float[][][] shapePoints = PolygonApplication.getPolygons(collageId);
        Path newPath = new Path();
        boolean toggle = true;
        float x = rectArray[selectedRect - 1][0];
        float y = rectArray[selectedRect - 1][1];
        final RectF selBound = new RectF(x - 0, y - 0, x + 0, y + 0);
        Bitmap itemBitmap = BitmapRenderer.render(this, displaySize.x, displaySize.y, true, null, item);
        // This call must come before the point loop, because it sets the scaleX and scaleY that
        // convert polygon points. For example, with frameRect.left 40 and scaleX 2.0, a polygon x
        // of 100 becomes 240 in the view.
        final RectF dstRect = mapRectToCanvas(displaySize, selBound);
        float[][] pts = shapePoints[selectedRect - 1];
        // toggle is true only for the first point, so point 0 starts the path with moveTo and
        // every later point adds a straight segment with lineTo. The inner else branch is never
        // reached. No close call follows the loop.
        for (int i = 0; i < pts.length; i++) {
            if (toggle) {
                if (toggle) {
                    toggle = false;
                } else {
                    toggle = true;
                }
                newPath.moveTo(pts[i][0] * scaleX + customFrameView.frameRect.left, pts[i][1] * scaleY
                        + customFrameView.frameRect.top);
            } else {
                newPath.lineTo(pts[i][0] * scaleX + customFrameView.frameRect.left, pts[i][1] * scaleY
                        + customFrameView.frameRect.top);
            }
        }

        final ImageItem sticker = new ImageItem(itemBitmap, this.getResources());
        sticker.setRect(selBound);
        sticker.setSticker(false);
        sticker.setImagePath(item);
        sticker.setSelected(false);
        customFrameView.addItem(sticker);
        customFrameView.placeItem(getBaseContext(), dstRect, newPath);
        customFrameView.setSlotIndex(selectedRect - 1);
        // The view receives the value before the increment. With photoCount at 1, the view gets 1
        // and the field becomes 2.
        customFrameView.setPhotoCount(photoCount++);
        // The post-increment value is overwritten, so the counter stays unchanged here
        photoCount = photoCount++;
    }

    /**
     * Set by onItemAction when a cell photo is tapped and read by insertPhotoInPath. It holds the
     * last tap until the next cell-photo tap replaces it.
     */
    private TouchPoint touchPoint;
    LoadingDialog loadingDialog;
    Dialog textDialog;
    ImageView keyboardIcon, fontsIcon, colorsIcon, bgColorIcon, shadowColorIcon, alignIcon, doneIcon;
    TextEditView textPreview;
    GridView fontGrid, colorGrid, backColorGrid, shadowColorGrid;
    FontListAdapter fontAdapter;
    ColorPaletteAdapter colorAdapter;
    AdapterHelper backColorAdapter;
    ColorGridAdapter shadowColorAdapter;
    LinearLayout backColorLayout, shadowColorLayout;
    private SeekBar opacitySeekBar, shadowSeekBar;
    /**
     * Both start transparent in onCreate. They change only through the background and shadow
     * colour callbacks, and a "none" choice sets them back to transparent.
     */
    int backColor, shadowColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creatcollage);
        backColor = Color.TRANSPARENT;
        shadowColor = Color.TRANSPARENT;

        // Global flag set as soon as the editor starts, before any ad or frame setup that might
        // fail.
        AppConfig.editorOpened = true;
        // A failure here is ignored, so the editor still opens without a banner ad. adView can
        // then be null, which onDestroy checks for.
        try {
            MobileAds.initialize(this,
                    getResources().getString(R.string.APPID));
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        catch (Exception e){

        }

        // The interstitial must exist before loadAd runs, because loadAd calls isLoaded on it with
        // no null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener2(this));
        loadAd();



        appContext = this;
        frameData = new CollageIds();
        // cacheDir is static and points at the save folder. Both folders are created if missing so
        // later saves and temp files have somewhere to go.
        cacheDir = new File(AppConfig.saveFolder);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File dir = new File(AppConfig.tempFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        frameLayout = findViewById(R.id.insert_frame_id);
        collageId = 0;
        // PHOTO_TYPE is read only when the COLLAGE key is present. Without that key, collageId
        // stays 0 and photoType keeps its default of 0.
        Bundle bu = getIntent().getExtras();
        if (bu != null) {
            if (bu.containsKey("COLLAGE")) {
                photoType = bu.getInt("PHOTO_TYPE");
                collageId = bu.getInt("COLLAGE");
            }
        }

        texureLayout = (LinearLayout) findViewById(R.id.texureview_id);
        texureLayout.setVisibility(View.GONE);
        customFrameView = (CustomFrameView) findViewById(R.id.custom_frame_view_id);
        customFrameView.setOnTapListener(this);
        customFrameView.setOnButtonClickListener(this);

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Freehand colour comes from the color_1 preference. The same fallback constant is used by
        // openColorPicker and applyTextSticker.
        int color = prefs.getInt("color_1", 0xFFF31919);
        customFrameView.setDrawColor(color);

        brushSizeSeekBar = (SeekBar) findViewById(R.id.seek_brush_size_nakami_id);
        // Brush size ranges from 0 to 50 and starts at 10. BrushSizeSeekListener2 receives the
        // changes.
        brushSizeSeekBar.setMax(50);
        brushSizeSeekBar.setProgress(10);
        brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener2(this));
        frameIcon = (ImageView) findViewById(R.id.frame_view);
        textureIcon = (ImageView) findViewById(R.id.texureview);
        textureLayout = findViewById(R.id.insert_texture_id);
        stickerLayout = findViewById(R.id.insert_sticker_id);
        fontLayout = (LinearLayout) findViewById(R.id.lintex_nakami_id);
        textureLinarLayout = (LinearLayout) findViewById(R.id.Texture_id);
        // Needs textureLinarLayout already found, because populateCategories adds a row to it for
        // each texture.
        populateCategories();
        textureLayout.setVisibility(View.GONE);
        drawLayout = findViewById(R.id.insert_drawview_id);

        // Must come before the frame setup and any mapping, because both the frame view and
        // mapRectToCanvas use displaySize.
        displaySize = getDisplaySize(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
        Bitmap defaultClickablebitmap = decodeBitmapResource(R.drawable.ic_add_photo, false);
        // The frame bitmap is decoded only when a frame id was passed. It is scaled for screen
        // density and uses RGB_565, as decodeBitmapResource sets.
        if (collageId != 0) {
            collageBitmap = decodeBitmapResource(collageId, true);
            customFrameView.setFrameBitmap(collageBitmap);
            customFrameView.invalidate();
        }

        textEditor = (EditText) findViewById(R.id.editText_id);
        setupTextWatchers();
        photoList.clear();

        textLayout = (LinearLayout) findViewById(R.id.insert_nakami_id);
        textLayout.setVisibility(View.INVISIBLE);

        // The frame view gets the frame id, the add-photo placeholder (decoded at native size) and
        // the display size in one call.
        customFrameView.setupFrame(collageId, defaultClickablebitmap, displaySize);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        density = metrics.density;
        // A random texture id is kept in textureId. The texture actually applied here is built
        // from R.drawable.trans and then given a blur shadow. fillMaskWithTexture reads the view's
        // bitmap, which is why this follows the frame calls.
        textureId = pickRandom(CollageApp.imageIds);
        customFrameView.setTexture(addBlurShadow(fillMaskWithTexture(R.drawable.trans)));
        customFrameView.invalidate();
        // Builds the frame thumbnail strip into add_frame_ID. The activity is passed as the
        // callback, so a pick arrives in onFrameSelected.
        ThumbnailGridBuilder.createThumbnailGrid(this,
                (LinearLayout) findViewById(R.id.add_frame_ID),
                this, photoType);


        // When a connection is reported, the frame image download starts in the background.
        // Otherwise a toast is shown. Any exception here is ignored so the screen stays usable.
        try {
            if (AppConfig.isOnline(getApplicationContext())) {
                new DownloadTask(PhotoCollageActivity.this).execute(AppGlobals.frameImageUrl);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Picks a uniformly random element. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandom(int[] icons) {
        final int index = new Random().nextInt(icons.length);
        return icons[index];
    }

    /**
     * Connects the text editor to a change watcher and to a focus listener.
     */
    private void setupTextWatchers() {
        textEditor.addTextChangedListener(new TextChangeWatcher(this));
        textEditor.setOnFocusChangeListener(new FocusLostListener3(this));
    }


    /**
     * Uses the text editor's window token, so it only works while that editor is attached to a
     * window.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textEditor.getWindowToken(), 0);
    }

    @SuppressLint("InflateParams")
    private void populateCategories() {
        if (textureLinarLayout != null) {
            textureLinarLayout.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < CollageApp.imageIds.length; i++) {

            RelativeLayout li = (RelativeLayout) inflater.inflate(R.layout.c17, null);
            li.setId(i);
            li.setOnClickListener(new TextureChooserListener(this));
            ImageView iv = (ImageView) li.findViewById(R.id.imageViewCategoryIcon);
            iv.setImageResource(CollageApp.imageIds[i]);
            textureLinarLayout.addView(li);
        }
    }

    /**
     * Tiles a drawable over a bitmap the size of the frame view's bitmap, then copies the frame's
     * transparency onto it. Every pixel that is exactly 0 (fully transparent black) in the frame
     * becomes transparent in the result. For example, a frame pixel of 0x80FFFFFF is not equal to
     * TRANSPARENT, so the texture stays under it. Two int arrays of width times height are
     * allocated, so a 1000 by 1000 frame needs about 8 MB here.
     */
    protected Bitmap fillMaskWithTexture(int resID) {

        Bitmap bitmap1 = customFrameView.getBitmap();
        int w = bitmap1.getWidth();
        int h = bitmap1.getHeight();

        Rect rect = new Rect(0, 0, w, h);
        // The cast assumes the resource is a bitmap drawable. Any other drawable type throws
        // ClassCastException.
        BitmapDrawable textureDrawable = (BitmapDrawable) getResources().getDrawable(resID);
        // REPEAT on both axes makes a small texture tile across the whole frame, instead of being
        // stretched to the bounds set below.
        textureDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);


        Bitmap bitmap2 = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap2);
        textureDrawable.setBounds(rect);
        textureDrawable.draw(c);

        int[] pixels = new int[rect.width() * rect.height()];
        int[] pixels2 = new int[rect.width() * rect.height()];
        bitmap1.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        bitmap2.getPixels(pixels2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.TRANSPARENT) {
                pixels2[i] = Color.TRANSPARENT;
            }
        }
        bitmap2.setPixels(pixels2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return bitmap2;
    }

    /**
     * Returns a new bitmap the size of the input, with a blurred black silhouette drawn behind the
     * input image. The input is left as it is.
     */
    public Bitmap addBlurShadow(Bitmap mSampleImage) {
        // source for the shadow
        int TRANSLATE_X = 0;
        int TRANSLATE_Y = 0;
        Bitmap result = Bitmap.createBitmap(mSampleImage.getWidth(), mSampleImage.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        // Styling shadow
        BlurMaskFilter blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(blurFilter);

        // extractAlpha writes where the blurred mask's top-left sits relative to the source. The
        // blur makes the mask reach outward, so any part that falls outside the result's bounds is
        // clipped.
        int[] offsetXY = new int[2];
        // Setting shadow
        Bitmap alphaMask = mSampleImage.extractAlpha(shadowPaint, offsetXY);
        // The paint colour fills the alpha-only mask, so the silhouette is drawn black.
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(alphaMask, offsetXY[0] + TRANSLATE_X, offsetXY[1] + TRANSLATE_Y, paint);
        // Cleanup
        alphaMask.recycle();

        // The source is drawn last so it sits on top of the shadow at its own position.
        canvas.drawBitmap(mSampleImage, 0, 0, null);

        return result;


    }

    /**
     * Same masking as fillMaskWithTexture, but the fill is a solid colour. The argument goes
     * straight to drawColor, so it is read as an ARGB colour, not as a resource id.
     */
    protected Bitmap fillMaskWithColor(int resID) {
        Bitmap bitmap1 = customFrameView.getBitmap();
        int w = bitmap1.getWidth();
        int h = bitmap1.getHeight();

        Rect rect = new Rect(0, 0, w, h);


        Bitmap bitmap2 = Bitmap.createBitmap(rect.width(), rect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);
        canvas.drawColor(resID);
        int[] pixels = new int[rect.width() * rect.height()];
        int[] pixels2 = new int[rect.width() * rect.height()];
        bitmap1.getPixels(pixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
        bitmap2.getPixels(pixels2, 0, rect.width(), 0, 0, rect.width(), rect.height());
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.TRANSPARENT) {
                pixels2[i] = Color.TRANSPARENT;
            }
        }
        bitmap2.setPixels(pixels2, 0, rect.width(), 0, 0, rect.width(), rect.height());

        return bitmap2;
    }

    /**
     * getSize is tried first. If the running platform lacks that method, the NoSuchMethodError is
     * caught and the older width and height getters fill the point instead.
     */
    @Deprecated
    @SuppressLint("NewApi")
    private static Point getDisplaySize(final Display display) {
        final Point point = new Point();
        try {
            display.getSize(point);
        } catch (NoSuchMethodError ignore) {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point;
    }

    /**
     * RGB_565 uses two bytes per pixel and has no alpha channel, and dithering softens the reduced
     * colour depth. With scaled true, the resource is scaled to screen density; with false, it
     * keeps its pixel size.
     */
    private Bitmap decodeBitmapResource(int resId, boolean scaled) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        if (scaled) {
            opts.inScaled = true;
        } else {
            opts.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }

    /**
     * pickingTextColor selects which stored colour the dialog starts from: color_2 for text,
     * color_1 for freehand drawing. The listener is given the same preferences. applyTextSticker
     * later reads color_2, and onCreate reads color_1.
     */
    public void openColorPicker() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int color = 0xFFF31919;
        if (pickingTextColor) {
            color = prefs.getInt("color_2", 0xFFF31919);
        } else {
            color = prefs.getInt("color_1", 0xFFF31919);
        }
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, true, new DrawColorPickerListener2(this, prefs));
        dialog.show();
    }


    /**
     * Item taps branch on kind. A cell photo (an ImageItem that is not a sticker) opens the photo
     * menu and records the tap position. Any other non-null item, including stickers and text,
     * gets a yes/no dialog. A null item does nothing.
     */
    @Override
    public void onItemAction(final Object item, final TouchPoint touchPoint, int action) {

        if (item != null) {
            if (item instanceof ImageItem && !((ImageItem)item).isSticker()) {
                selectedImage = (ImageItem) item;
                // Saved for insertPhotoInPath, which uses it to test which cell outline was
                // tapped.
                this.touchPoint = touchPoint;
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.c21);
                // Not cancelable, so only the menu's own buttons can close it.
                dialog.setCancelable(false);
                dialog.show();
                LinearLayout PhotoRemove = (LinearLayout) dialog
                        .findViewById(R.id.Filter_id);
                LinearLayout ImageFilter = (LinearLayout) dialog
                        .findViewById(R.id.replacephoto_id);
                LinearLayout canclePhoto = (LinearLayout) dialog
                        .findViewById(R.id.cancel_id);
                LinearLayout flipPhoto = (LinearLayout) dialog
                        .findViewById(R.id.flipphoto_id);

                canclePhoto.setOnClickListener(new DialogDismissListener2(this,dialog));
                // Listeners follow the view ids: flipphoto_id gets ConfirmClickListener2,
                // Filter_id gets FilterClickListener2, replacephoto_id gets ReplaceClickListener,
                // and cancel_id just dismisses.
                flipPhoto.setOnClickListener(new ConfirmClickListener2(this,dialog,item));

                PhotoRemove.setOnClickListener(new FilterClickListener2(this, dialog,item));

                ImageFilter.setOnClickListener(new ReplaceClickListener(this,dialog));



            } else {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.c12);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                // Outside touches do not close this dialog, but it stays cancelable, so the back
                // key still dismisses it. dial_yes hands the item and the dialog to
                // ObjectApplyDismissListener.
                dialog.setCanceledOnTouchOutside(false);
                ImageView dial_yes = (ImageView) dialog.findViewById(R.id.dial_yes);
                ImageView dial_no = (ImageView) dialog.findViewById(R.id.dial_no);
                dial_yes.setOnClickListener(new ObjectApplyDismissListener(this, item,dialog));
                dial_no.setOnClickListener(new DialogDismissListener2(this,dialog));
                dialog.show();
            }
        }

    }


    /**
     * Ubhais mirrors top to bottom and Aaadis mirrors left to right, each through a -1 scale on
     * one axis. Any other value, null included, returns src itself. Otherwise a new filtered
     * bitmap the same size as src is returned.
     */
    public static Bitmap flipBitmap(Bitmap src, FlipDirection type) {
        Matrix matrix = new Matrix();

        if (type == FlipDirection.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (type == FlipDirection.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return src;
        }

        return Bitmap.createBitmap(src, 0, 0,
                src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * Reads width and height from the resources' display metrics, not from the Display object used
     * in onCreate.
     */
    final Point getScreenPixels() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Maps a rectangle from frame-bitmap units into view units. It assumes the frame fills the
     * display minus frameRect.left on both sides and frameRect.top above and below. Example:
     * display 1080x1920, frameRect left 40 and top 200, frame bitmap 500x760. Resized size is
     * 1000x1520, both scales are 2.0, and a point at (100, 50) maps to (240, 300). The scales are
     * also stored in scaleX and scaleY for later path building.
     */
    public RectF mapRectToCanvas(Point dispSize, RectF rect) {
        RectF result = new RectF();

        final Bitmap frameBitmap = customFrameView.getBitmap();
        float dispWidth = dispSize.x;
        float dispHeight = dispSize.y;
        float newScaleX = 1f;
        float newScaleY = 1f;
        // Pixel sizes of the bitmap currently held by the frame view. A zero size makes the float
        // division below yield Infinity rather than throw.
        int frameHeight = frameBitmap.getHeight() / 1;
        int frameWidth = frameBitmap.getWidth() / 1;
        int resizedHeight = (int) (dispHeight - customFrameView.frameRect.top * 2);
        int resizedWidth = (int) (dispWidth - customFrameView.frameRect.left * 2);
        newScaleY = resizedHeight * 1.0f / frameHeight * 1.f;
        newScaleX = resizedWidth * 1.0f / frameWidth * 1.f;
        scaleX = newScaleX;
        scaleY = newScaleY;
        result.set(rect.left * newScaleX + customFrameView.frameRect.left,
                rect.top * newScaleY + customFrameView.frameRect.top,
                rect.right * newScaleX + customFrameView.frameRect.left,
                rect.bottom * newScaleY + customFrameView.frameRect.top);
        return result;
    }

    /**
     * The index is stored as given and read later as 1-based. The text and draw panels close and
     * drawing mode is turned off before the picker opens, so the next canvas touch is not a brush
     * stroke.
     */
    @Override
    public void onSizeChanged(int x, int rectIndex) {
        selectedRect = rectIndex;
        textLayout.setVisibility(View.GONE);
        drawLayout.setVisibility(View.GONE);
        customFrameView.setFreHandDrawMode(false);
        openStickerPicker();
    }

    /**
     * Request code 100 is the one onActivityResult sends to PhotoLoadTask2.
     */
    private void openStickerPicker() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * In image mode, id is treated as a color value for the view. Otherwise it is a drawable
     * resource, added as a locked, unmovable sticker sized against the frame bitmap. Being locked,
     * it is kept out of the photo menu in onItemAction and is skipped by rebuildShapes. stickerDialog
     * must already exist, which only the two sticker dialogs guarantee.
     */
    @Override
    public void onStickerSelected(int id) {
        if (isImageMode) {
            customFrameView.replaceSticker(id);
        } else {
            Bitmap bit = BitmapFactory.decodeResource(getResources(), id);
            final ImageItem mNewSticker = new ImageItem(bit,
                    this.getResources());
            customFrameView.addItem(mNewSticker);
            mNewSticker.setEditable(false);
            mNewSticker.setSticker(true);
            // The frame view's bitmap size, as width then height, is what the sticker is placed
            // against, not the view's on-screen size.
            final int[] size = {customFrameView.getBitmap().getWidth(), customFrameView.getBitmap().getHeight()};
            customFrameView.placeSticker(this, true, size);
            if (stickerDialog.isShowing()) {
                stickerDialog.dismiss();
            }
        }
        customFrameView.invalidate();
    }


    /**
     * Both the system back key and the on-screen back control go through handleBack, so open
     * panels close before the activity does.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    public void onClickBack(View v) {
        handleBack();
    }


    /**
     * Turns the text in textEditor into a text sticker. Empty text only shows a toast. Otherwise
     * the sticker uses fontPath, the color_2 colour (also passed as a hex string) and a size of 35
     * times density, then is selected and placed near the screen centre.
     */
    public void applyTextSticker() {
        customFrameView.setFreHandDrawMode(false);
        String sampleText = textEditor.getText().toString();
        if (TextUtils.isEmpty(sampleText)) {
            Toast.makeText(this, "Please Add Text",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Placement example on a 1080x1920 screen with density 3: the centre is (540, 960) and
            // the font size is 105 px. The target rectangle is left 330, top 910, right 640,
            // bottom 960.
            final int width = displaySize.x / 2;
            final int height = displaySize.y / 2;
            Resources res = this.getResources();
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            int color = prefs.getInt("color_2", 0xFFF31919);
            int fontSize = (int) (35 * density);
            textSticker = new TextItem(sampleText,
                    fontPath, fontSize, color, formatHexColor(color), res, getBaseContext());

            textSticker.setSelected(true);
            textSticker.setSticker(true);
            customFrameView.addItem(textSticker);
            customFrameView.placeItem(this, new RectF(width - fontSize * 2, height - 50, width + 100, height), null);
            customFrameView.invalidate();

        }
    }


    /**
     * Removes the temp folder under external storage and releases the banner ad. A failure in
     * either step is ignored so super.onDestroy always runs.
     */
    @Override
    protected void onDestroy() {
        try {
            FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()
                    + "/dcim/" + EditorConstants.defaultName + "/temp");
        }
        catch (Exception e){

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
     * Re-lays the existing cell photos onto the cells of frame newID, in list order. The list is
     * copied before clearItems so the loop still sees the old items. Stickers and text are added
     * back as they are; photos beyond the number of cells in the new frame are not.
     */
    final void rebuildShapes(int newID) {
        float[][] rectangles = frameData.getFrameCoordinates(newID);
        float[][][] shapes = PolygonApplication.getPolygons(newID);
        ArrayList<Object> images = new ArrayList<Object>(customFrameView.getImages());
        customFrameView.clearItems();
        int shapeCounter = 0;
        for (Object object : images) {
            if (object instanceof ImageItem) {
                ImageItem item = ((ImageItem) object);
                if(item.isSticker()){
                    customFrameView.addItem(item);
                    continue;
                }
                if (shapeCounter >= shapes.length) {
                    continue;
                }
                float x = rectangles[shapeCounter][0];
                float y = rectangles[shapeCounter][1];
                final RectF rectF = new RectF(x - 0, y - 0, x + 0, y + 0);
                // Mapping runs for every photo before its path is built, so scaleX and scaleY
                // match the new frame when its polygon points are converted.
                final RectF mappedRect = mapRectToCanvas(displaySize, rectF);
                Path path = new Path();
                boolean toggle = true;
                float[][] pts = shapes[shapeCounter];
                for (int i = 0; i < pts.length; i++) {
                    if (toggle) {
                        if (toggle) {
                            toggle = false;
                        } else {
                            toggle = true;
                        }
                        path.moveTo(pts[i][0] * scaleX + customFrameView.frameRect.left, pts[i][1] * scaleY
                                + customFrameView.frameRect.top);
                    } else {
                        path.lineTo(pts[i][0] * scaleX + customFrameView.frameRect.left, pts[i][1] * scaleY
                                + customFrameView.frameRect.top);
                    }
                }
                item.setRect(mappedRect);
                item.setSelected(false);
                customFrameView.addItem(item);
                customFrameView.placeItem(getBaseContext(), mappedRect, path);
                // Slot indexes here are 0-based and follow the order in which cell photos appear
                // in the old list.
                customFrameView.setSlotIndex(shapeCounter);
                customFrameView.invalidate();
                shapeCounter++;
            }
        }

    }

    private LinearLayout textLayout;
    private LinearLayout fontLayout;

    /**
     * Closes one panel per back press, in a fixed order: text, draw, texture, sticker, font, then
     * frame. The activity's own back action runs only when none of these is shown. Drawing mode is
     * turned off first in every case.
     */
    private void handleBack() {
        customFrameView.setFreHandDrawMode(false);
        customFrameView.setFreHandDrawMode(false);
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
     * The mask leaves the int as it is, and %06X prints negative ints as unsigned hex. An opaque
     * colour such as 0xFF00FF00 becomes "#FF00FF00", while 0x000000FF becomes "#0000FF" after
     * padding to six digits.
     */
    private String formatHexColor(int color) {
        return String.format("#%06X", (0xFFFFFFFF & color));
    }

    /**
     * Draws the whole frame view, with its photos, stickers, text and strokes, into a new bitmap
     * at the view's current size. Before the view has been laid out, a zero size makes
     * createBitmap throw.
     */
    private Bitmap captureCollage() {
        Bitmap  bitmap = Bitmap.createBitmap(customFrameView.getWidth(), customFrameView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        customFrameView.draw(canvas);
        return bitmap;
    }

    /**
     * Works only when a connection is reported. Offline, a toast is shown, collageId stays
     * unchanged and the frame panel stays open. The frame image URL comes from the list position
     * in CollageIds.clickedIndex; frameRes is only compared and stored. Choosing the current frame
     * closes the panel without reloading.
     */
    @Override
    public void onFrameSelected(int frameRes) {

        if (AppConfig.isOnline(getApplicationContext())) {

            if (collageId != frameRes) {
                collageId = frameRes;
                new CollageLoadTask(this).execute((String) AppGlobals.frameImageUrls.get(CollageIds.clickedIndex));


            }

            frameLayout.setVisibility(View.GONE);
            frameIcon.setImageResource(R.drawable.button_frame);

        } else {
            Toast.makeText(getApplicationContext(), "Please check your connection !!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Static, so every instance of this activity shares it. onCreate sets it to the save folder
     * and creates that folder if needed.
     */
    private static File cacheDir;




    /**
     * Any result other than OK only marks this activity's own result as cancelled. With OK, code
     * 100 loads a picked photo, 101 reloads from a save path, and 105 imports a path, each through
     * its own task.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        if (data.getStringExtra("path") != null) {
                            new PhotoLoadTask2(PhotoCollageActivity.this).execute(data.getStringExtra("path"));
                        }
                    }
                    break;
                case 101:
                    try {
                        // A null Intent makes this line throw. The surrounding catch prints the
                        // exception and the switch moves on.
                        Bundle extras = data.getExtras();
                        String path = extras.getString("savepath");
                        if (path != null) {
                            new ReloadCollageTask(PhotoCollageActivity.this,path).execute(path);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 105:
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        String item = data.getStringExtra("path");
                        if (item != null) {
                            new ImportPathTask(PhotoCollageActivity.this,item).execute(item);
                        }

                    }
                    break;
                // Whether bitmapchanged is true or false, this case ends with no further action,
                // because the fall-through reaches an empty default.
                case 200:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        boolean bitmapsSame = true;
                        if (extras != null) {
                            bitmapsSame = extras.getBoolean("bitmapchanged");
                        }
                        if (bitmapsSame) {
                            break;
                        }

                    }
                default:
            }
        } else
            setResult(RESULT_CANCELED);

    }




    /**
     * Dispatches on view id. Opening one bottom panel hides the others, and most branches reset
     * the frame and texture icons to their normal images. Freehand drawing is turned on only by
     * the draw, undo, redo, brush-size and draw-colour branches, and turned off by most others.
     */
    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.drawview) {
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
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim);
                drawLayout.startAnimation(anim);

            }

            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.stickerview) {
            customFrameView.setFreHandDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                openStickerDialog();
                textureIcon.setImageResource(R.drawable.button_texture);
                frameIcon.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.stickertextview) {
            customFrameView.setFreHandDrawMode(false);
            if (stickerLayout.getVisibility() == View.VISIBLE) {
                stickerLayout.setVisibility(View.GONE);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                openStickerTextDialog();
                textureIcon.setImageResource(R.drawable.button_texture);
                frameIcon.setImageResource(R.drawable.button_frame);
            }
        }

        else if (v.getId() == R.id.imageView_DoneSticker) {
            stickerLayout.setVisibility(View.GONE);
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);

        } else if (v.getId() == R.id.frame_view) {
            customFrameView.setFreHandDrawMode(false);
            if (frameLayout.getVisibility() == View.VISIBLE) {
                frameLayout.setVisibility(View.GONE);
                frameIcon.setImageResource(R.drawable.button_frame);
            } else {
                textLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim);
                frameLayout.startAnimation(anim);
                frameIcon.setImageResource(R.drawable.button_frame_up);
                textureIcon.setImageResource(R.drawable.button_texture);
            }


        } else if (v.getId() == R.id.texureview) {
            customFrameView.setFreHandDrawMode(false);
            if (textureLayout.getVisibility() == View.VISIBLE) {
                textureLayout.setVisibility(View.GONE);
                textureIcon.setImageResource(R.drawable.button_texture);
            } else {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim);
                textureLayout.startAnimation(anim);

                textLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.VISIBLE);
                drawLayout.setVisibility(View.GONE);
                textureIcon.setImageResource(R.drawable.button_texture_up);
                frameIcon.setImageResource(R.drawable.button_frame);
            }
        } else if (v.getId() == R.id.imageView_DoneColor) {

            textureLayout.setVisibility(View.GONE);
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        }
        else if (v.getId() == R.id.textview) {
            customFrameView.setFreHandDrawMode(false);
            if (textLayout.getVisibility() == View.VISIBLE) {
                textLayout.setVisibility(View.GONE);
            } else {
                fontLayout.setVisibility(View.GONE);
                textureLayout.setVisibility(View.GONE);
                stickerLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                drawLayout.setVisibility(View.GONE);
                openTextDialog();
                textureIcon.setImageResource(R.drawable.button_texture);
                frameIcon.setImageResource(R.drawable.button_frame);
            }
        }
        else if (v.getId() == R.id.imageViewUndoClick) {
            // Undo and redo turn drawing mode on before acting, so the stroke history is handled
            // while drawing is active.
            customFrameView.setFreHandDrawMode(true);
            customFrameView.undo();
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        }

        else if (v.getId() == R.id.imageViewRedoClick) {
            customFrameView.setFreHandDrawMode(true);
            customFrameView.redo();
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        }
        else if (v.getId() == R.id.imageViewDoneClick) {
            customFrameView.setFreHandDrawMode(false);
            if (drawLayout.isShown()) {
                drawLayout.setVisibility(View.GONE);
            }
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        }
        else if (v.getId() == R.id.imageViewBrushSize) {
            customFrameView.setFreHandDrawMode(true);
            if (brushSizeSeekBar.isShown()) {
                brushSizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                brushSizeSeekBar.setVisibility(View.VISIBLE);
            }
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        }

        else if (v.getId() == R.id.imageViewColorbtn) {

            customFrameView.setFreHandDrawMode(true);
            pickingTextColor = false;
            openColorPicker();
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.buttonDone) {
            // The sticker is created from the text first. The text panel then slides out and the
            // font panel is shown.
            applyTextSticker();
            textLayout.setVisibility(View.INVISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim);
            textLayout.startAnimation(anim);
            fontLayout.setVisibility(View.VISIBLE);
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.textViewColor) {
            customFrameView.setFreHandDrawMode(false);
            pickingTextColor = true;
            openColorPicker();
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.font_usless) {
            fontLayout.setVisibility(View.GONE);
            textureIcon.setImageResource(R.drawable.button_texture);
            frameIcon.setImageResource(R.drawable.button_frame);
        } else if (v.getId() == R.id.svaeview) {
            try {
                // Saving is allowed only once every cell of the frame has a photo
                if (photoCount > customFrameView.getNumberOfRectInFrame()) {
                    // photoCount starts at 1, so a four-cell frame passes the check once
                    // insertPhotoInShape has run four times and the count is 5. captureCollage
                    // runs twice: once for the null test and again for the bitmap that is saved.
                    // Any exception from the whole branch is ignored.
                    if (captureCollage() != null) {
                        try {
                            saveCollage(captureCollage());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
                }
            }

            catch (Exception e){

            }
        }





    }


    /**
     * Opens a full-screen text styling dialog. It looks up the editor's controls, sets the font
     * panel height to the screen height divided by 2.2 (872 px for a 1920 px screen), wires the
     * tab and seek-bar listeners, and forces the soft keyboard open.
     */
    @SuppressLint("NewApi")
    private void openTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.c36);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();
        RelativeLayout relativeLayout = (RelativeLayout) textDialog.findViewById(R.id.rel_font_id);
        ViewGroup.LayoutParams p = relativeLayout.getLayoutParams();
        // The layout params object is changed in place and not set again, so the new height
        // applies at the view's next layout.
        p.height = (int) (ScreenConfig.screenHeight / 2.2);
        keyboardIcon = (ImageView) textDialog.findViewById(R.id.keyboard_id);
        fontsIcon = (ImageView) textDialog.findViewById(R.id.fontss_id);
        colorsIcon = (ImageView) textDialog.findViewById(R.id.colors_id);
        bgColorIcon = (ImageView) textDialog.findViewById(R.id.bg_color_id);
        shadowColorIcon = (ImageView) textDialog.findViewById(R.id.shadow_color_id);
        alignIcon = (ImageView) textDialog.findViewById(R.id.align_id);
        doneIcon = (ImageView) textDialog.findViewById(R.id.done_id);
        textPreview = (TextEditView) textDialog.findViewById(R.id.edtview_id);
        fontGrid = (GridView) textDialog.findViewById(R.id.fontgridview_id);
        colorGrid = (GridView) textDialog.findViewById(R.id.gridColor_id);
        backColorGrid = (GridView) textDialog.findViewById(R.id.gridBackColor_id);
        shadowColorGrid = (GridView) textDialog.findViewById(R.id.gridshadowColor_id);
        backColorLayout = (LinearLayout) textDialog.findViewById(R.id.lin_BackColor_id);
        shadowColorLayout = (LinearLayout) textDialog.findViewById(R.id.shadow_BackColor_id);

        opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.seekbar_opcity_id);
        shadowSeekBar = (SeekBar) textDialog.findViewById(R.id.seekbar_shadow_id);
        textPreview.setGravity(android.view.Gravity.CENTER);

        opacitySeekBar.setOnSeekBarChangeListener(new BackgroundSeekBarListener(this));
        shadowSeekBar.setOnSeekBarChangeListener(new ShadowSeekListener(this));

        doneIcon.setOnClickListener(new ConfirmTextClickListener(this));
        bgColorIcon.setOnClickListener(new TabOneClickListener(this));
        shadowColorIcon.setOnClickListener(new TabTwoClickListener(this));
        alignIcon.setOnClickListener(new AlignToggleClickListener3(this));
        colorsIcon.setOnClickListener(new TabThreeClickListener(this));
        fontsIcon.setOnClickListener(new TabFourClickListener(this));
        keyboardIcon.setOnClickListener(new ShowKeyboardClickListener2(this));
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

    }


    /**
     * Static form of hideKeyboard for any context and view. It uses the view's window token, so
     * the view must be attached.
     */
    public static void hideKeyboardFor(Context ctx, View v) {
        InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    @SuppressWarnings("deprecation")
    private void openStickerDialog() {
        // stickerDialog is replaced on each open. onStickerSelected dismisses whichever dialog is
        // current.
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c24);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        // Sticker grid listing Constants.stickers, with the activity as the callback that receives
        // a chosen id in onStickerSelected. Each category icon below gets its own tab listener.
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.grid_sticker_id);
        stickerAdapter = new StickerAdapter(this, R.layout.c32, Constants.stickers, this);
        stickerGrid.setAdapter(stickerAdapter);
        emojiIcon = (ImageView) stickerDialog.findViewById(R.id.s_emoji_id);
        snapIcon = (ImageView) stickerDialog.findViewById(R.id.s_snap_id);
        loveIcon = (ImageView) stickerDialog.findViewById(R.id.s_love_id);
        emoticonIcon = (ImageView) stickerDialog.findViewById(R.id.s_emoticon_id);
        foodIcon = (ImageView) stickerDialog.findViewById(R.id.s_food_id);
        flowerIcon = (ImageView) stickerDialog.findViewById(R.id.s_flower_id);
        handIcon = (ImageView) stickerDialog.findViewById(R.id.s_hand_id);
        comicIcon = (ImageView) stickerDialog.findViewById(R.id.s_comic_id);
        vectorIcon = (ImageView) stickerDialog.findViewById(R.id.s_vector_id);
        flagIcon = (ImageView) stickerDialog.findViewById(R.id.s_flag_id);
        extraIcon = (ImageView) stickerDialog.findViewById(R.id.s_extra_id);
        emojiIcon.setOnClickListener(new EmojiTabSelectListener(this));
        snapIcon.setOnClickListener(new TextTabSelectListener(this));
        loveIcon.setOnClickListener(new StickerLoveTabListener(this));
        emoticonIcon.setOnClickListener(new StickerEmoticonsTabListener(this));
        foodIcon.setOnClickListener(new StickerFoodTabListener(this));
        flowerIcon.setOnClickListener(new StickerFlowerTabListener(this));
        handIcon.setOnClickListener(new StickerHandTabListener(this));
        comicIcon.setOnClickListener(new StickerComicTabListener(this));
        vectorIcon.setOnClickListener(new StickerVectorTabListener(this));
        flagIcon.setOnClickListener(new StickerFlagTabListener(this));
        extraIcon.setOnClickListener(new StickerExtraTabListener(this));
        stickerDialog.show();
    }

    /**
     * Same dialog field and grid field as the sticker dialog, but it lists Constants.textStickers
     * and has no category tabs. A pick also ends in onStickerSelected.
     */
    @SuppressWarnings("deprecation")
    private void openStickerTextDialog() {
        stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        stickerDialog.setContentView(R.layout.c25);
        stickerDialog.setCancelable(true);
        stickerDialog.setCanceledOnTouchOutside(true);
        stickerGrid = (GridView) stickerDialog.findViewById(R.id.gridView_stickers);
        stickerTextAdapter = new StickerAdapter(this, R.layout.c32, Constants.textStickers, this);
        stickerGrid.setAdapter(stickerTextAdapter);
        stickerDialog.show();
    }


    /**
     * Starts SaveImageTask in the background with the activity as two of its arguments. Control
     * returns at once, so the file is written after this method has returned.
     */
    private void saveCollage(Bitmap collageBitmap) throws FileNotFoundException {
        new SaveImageTask(this,this,collageBitmap).execute();

    }


    /**
     * Null until openStickerDialog or openStickerTextDialog runs, and replaced each time either
     * one opens.
     */
    private Dialog stickerDialog;
    private GridView stickerGrid;
    StickerAdapter stickerAdapter;
    private StickerAdapter stickerTextAdapter;

    ImageView emojiIcon, snapIcon, loveIcon, emoticonIcon, foodIcon, flowerIcon, handIcon, comicIcon, vectorIcon, flagIcon, extraIcon;


    boolean flipSucceeded;


    private AdView adView;


    /**
     * Shows the interstitial only when one is loaded. Otherwise it starts a load and shows nothing
     * this time.
     */
    final void showAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Asks for a new interstitial only when none is loaded, and tags the request for
     * child-directed treatment. It calls interstitialAd without a null check, so it depends on
     * onCreate creating the ad first.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }

    }


    /**
     * The argument's string form is used as an asset path. If no font asset exists there,
     * Typeface.createFromAsset throws a RuntimeException.
     */
    @Override
    public void onFontSelected(Object path) {
        Typeface tf = Typeface.createFromAsset(getAssets(), path.toString());
        textPreview.setTypeface(tf);
    }

    /**
     * A palette entry equal to "#123123" opens a colour picker starting at Color.RED, whose
     * listener applies the chosen colour. Any other colour is applied to the preview text
     * directly.
     */
    @Override
    public void onTextColorSelected(int color) {

        if (Color.parseColor("#123123") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new TextColorPickerListener3(PhotoCollageActivity.this));
            dialog.show();
        } else {
            textPreview.setTextColor(color);
        }


    }

    @Override
    public void onBackgroundColorSelected(int color) {
        // Reset first, so that the choice below, "none" too, is what stays.
        opacitySeekBar.setProgress(255);
        // "#f2f1f0" opens a custom picker, and "#123123" clears the background. The same "#123123"
        // value opens a picker in onTextColorSelected, so each palette's special entries mean
        // different things.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickerListener2(PhotoCollageActivity.this));
            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            backColor = Color.TRANSPARENT;
            textPreview.setBackgroundColor(Color.TRANSPARENT);
        } else {
            backColor = color;
            textPreview.setBackgroundColor(backColor);
        }
    }

    @Override
    public void onShadowColorSelected(int color) {
        // Reset first, so that the choice below, "none" too, is what stays.
        shadowSeekBar.setProgress(255);
        // Shadow choices follow the background rules. An applied shadow uses a 0.01 radius, offset
        // 3 px left and 3 px down, which gives a hard edge.
        if (Color.parseColor("#f2f1f0") == color) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, Color.RED, true, new ShadowColorPickerListener3(PhotoCollageActivity.this));
            dialog.show();
        } else if (Color.parseColor("#123123") == color) {
            shadowColor = Color.TRANSPARENT;
            textPreview.setShadowLayer(0.01f, -3, +3, Color.TRANSPARENT);
        } else {
            shadowColor = color;
            textPreview.setShadowLayer(0.01f, -3, +3, shadowColor);
        }
    }

    /**
     * Renders a view into a new bitmap. A view not yet measured is measured without limits and
     * laid out at the origin first. A measured view is drawn at its current width and height and
     * re-laid at its own bounds. A measured width of zero makes createBitmap throw.
     */
    public static Bitmap captureView(View v) {
        Bitmap b = null;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);

        } else {
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);

        }

        return b;
    }

}

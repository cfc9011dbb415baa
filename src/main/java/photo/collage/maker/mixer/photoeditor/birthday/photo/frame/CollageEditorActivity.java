/*
 * Runs the collage editor: a CustomFrameView shows a frame bitmap whose slots take photos, with
 * stickers, text items, freehand drawing and a texture layer cut to the frame's shape on top. The
 * view reports a slot through onSizeChanged, which stores the 1-based slot index and opens the
 * picker with request code 100; the chosen path returns through onActivityResult and is handed to
 * a task. Slot geometry comes from frameData.getPoints and FramePaths.getPaths in frame units,
 * scaled by the scaleX/scaleY fields that mapRectToCanvas writes. Toolbar clicks in onClick keep
 * one panel open at a time, and handleBackPress closes the first open panel before leaving.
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
import android.view.ViewGroup;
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
 * Registers itself with the frame view for taps and button clicks; the interface methods it
 * overrides receive slot taps, item taps, frame choices, sticker picks, font picks and color
 * picks.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener, FrameSelectCallback, SizeChangedListener, ItemActionListener {
	
	
	@Override
	public void onItemAction(Object item, TouchPoint point, int action)
	{
		
		if(item!=null)
		{
			if (item instanceof ImageItem && !((ImageItem) item).isSticker())
			{
				// Stored before the dialog opens so later handlers can reach the tapped item and
				// point; placeBitmapOnPath tests tapInfo against the slot path.
				selectedItem = (ImageItem) item;
				tapInfo = point;
				
				final Dialog dialog=new Dialog(CollageEditorActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.c21);
				// setCancelable(false) stops the back key from dismissing this menu, so it closes
				// only through its own buttons' listeners.
				dialog.setCancelable(false);				
				dialog.show();

				LinearLayout Load=(LinearLayout)dialog.findViewById(R.id.replacephoto_id);	
				LinearLayout Cancel=(LinearLayout)dialog.findViewById(R.id.cancel_id);	
				LinearLayout Filter=(LinearLayout)dialog.findViewById(R.id.Filter_id);
				LinearLayout Flip=(LinearLayout)dialog.findViewById(R.id.flipphoto_id);	
				
				Cancel.setOnClickListener(new DialogCloseListener(CollageEditorActivity.this,dialog));	
				Flip.setOnClickListener(new FlipClickListener2(CollageEditorActivity.this, dialog, item));
				Filter.setOnClickListener(new OpenCreationListener(CollageEditorActivity.this,dialog, item));	
				Load.setOnClickListener(new CancelDialogListener(CollageEditorActivity.this,dialog));	
			}
			else
			{
				final Dialog dialog = new Dialog(CollageEditorActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.c12);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				// Unlike the photo menu, only outside taps are blocked here; the back key can
				// still cancel this dialog.
				dialog.setCanceledOnTouchOutside(false);
				ImageView btn_yes = (ImageView)dialog.findViewById(R.id.dial_yes);
				ImageView btn_no = (ImageView) dialog.findViewById(R.id.dial_no);
				
				btn_yes.setOnClickListener(new ApplyObjectDialogListener(CollageEditorActivity.this, item, dialog));
				btn_no.setOnClickListener(new DialogDismissListener3(CollageEditorActivity.this, dialog));
				dialog.show();	
			}			
		}
	}
	
	
	
	/**
	 * Replaces the photo item oldItem with one decoded from imagePath, but only when the
	 * last tapped point lies inside path. oldItem must be an ImageItem, or the cast throws.
	 */
	void placeBitmapOnPath(String imagePath,Path path, Object oldItem)
	{
		// One stored point per slot for the current collageId; only the point for frameIndex is
		// used, as the origin of the target rect.
		float[][] frame = frameData.getPoints(collageId);
		// frameIndex is 1-based, as set by onSizeChanged. A value of 0 would index -1 and
		// throw.
		float[] point = frame[frameIndex - 1];
		float point_x = point[0];
		float point_y = point[1];
		// Subtracting and adding 0 gives a rect of zero width and height at the slot point; for
		// example, point (30, 50) gives RectF(30, 50, 30, 50).
		RectF targetRectF = new RectF(point_x - 0, point_y - 0, point_x + 0,
				point_y + 0);
		// Decodes the picked file through BitmapRenderer, passing the screen width and height.
		Bitmap bitmap = BitmapRenderer.render(this,
				screenSize.x, screenSize.y, true, null, imagePath);
		// Called before the hit test, so the scaleX and scaleY fields are refreshed for the
		// current frame bitmap and screen.
		RectF mapped = mapRectToCanvas(screenSize, targetRectF);
		Region region = new Region();
		RectF bounds = new RectF();
		// Region.setPath needs a clip region; the path's own bounds, with the int casts dropping
		// fractions, serve as that clip, so the region is the path's interior.
		path.computeBounds(bounds, true);
		region.setPath(path, new Region((int) bounds.left, (int) bounds.top,
				(int) bounds.right, (int) bounds.bottom));
		for (int j = 0; j < frame.length; j++) {
			// Hit test on the integer tap point; when the tap lies outside the path, the old item
			// stays in place and nothing is added.
			if (region.contains((int) tapInfo.getX(),
					(int) tapInfo.getY())) {
				ImageItem imageItem = new ImageItem(bitmap, getResources());
				imageItem.setRect(targetRectF);
				// The old item's group moves to the replacement. If the old item has none, one is
				// created from it; the null check below covers createGroup returning null.
				CollageItemGroup collageItemGroup = ((ImageItem) oldItem).getGroup();
				if (collageItemGroup == null) {
					collageItemGroup = collageView.createGroup(oldItem);
				}
				// The old item is removed from the view's list before the new one is added, so the
				// two are never both in the list.
				collageView.getImages().remove(oldItem);
				imageItem.setImagePath(imagePath);
				imageItem.setSticker(false);
				imageItem.setSelected(false);
				collageView.addItem(imageItem);
				collageView.placeItem(getBaseContext(), mapped, path);
				if (collageItemGroup != null)
					imageItem.setGroup(collageItemGroup);
				// Stops after the first replacement.
				break;
			}
		}
	}

	/**
	 * Adds a photo into slot frameIndex. The slot's clip path is built from the stored frame
	 * points, scaled by scaleX/scaleY and offset by the frameRect origin. For example, point
	 * (10, 20) with scale 2.0 and origin (40, 200) lands at (60, 240).
	 */
	void addShapeSticker(String imagePath)
	{
		// Both lookups use the same collageId: points holds one origin per slot, and paths holds
		// each slot's outline as (x, y) pairs; both are read at frameIndex - 1.
		float[][] frame=frameData.getPoints(collageId);
		float[][][] points=FramePaths.getPaths(collageId);
		Path path=new Path();
        
       	float[] point=frame[frameIndex-1];
       	float point_x=point[0];
  		float point_y=point[1];
       	RectF targetRectF=new RectF(point_x - 0, point_y - 0, point_x + 0, point_y + 0);
       	Bitmap bitmap=BitmapRenderer.render(this,screenSize.x,screenSize.y,true,null,imagePath);
  		// Runs before the path loop because it sets scaleX and scaleY, which the loop reads.
  		RectF mapped=mapRectToCanvas(screenSize,targetRectF);
  		
	    float[][] slotPoints=points[frameIndex-1];
		// The first pair starts the outline with moveTo and each later pair adds a straight
		// segment; the path is not closed explicitly, and filling or clipping treats it as closed.
		boolean moveTo = true;
		for (int k = 0; k < slotPoints.length; k++)
		{
			if(moveTo)
			{
				moveTo = !moveTo;
				path.moveTo(slotPoints[k][0] * scaleX + collageView.frameRect.left,
						slotPoints[k][1] * scaleY + collageView.frameRect.top);
			}
			else
			{
				path.lineTo(slotPoints[k][0] * scaleX + collageView.frameRect.left,
						slotPoints[k][1] * scaleY + collageView.frameRect.top);
			}
		}
 		
      	ImageItem imageItem=new ImageItem(bitmap,getResources());
      	imageItem.setRect(targetRectF);
      	imageItem.setSticker(false);
      	imageItem.setImagePath(imagePath);
      	imageItem.setSelected(false);
      	collageView.addItem(imageItem);
      	collageView.placeItem(getBaseContext(),mapped,path);
      	
      	// The view gets the 0-based slot, which is frameIndex minus one.
      	collageView.setSlotIndex(frameIndex-1);
      	// Post-increment: the view receives the count from before this photo, while photoCount
      	// itself rises by one. The save check in onClick compares photoCount with the frame's slot
      	// count.
      	collageView.setPhotoCount(photoCount++);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c05);

		// Text background and shadow colors start transparent; the color callbacks overwrite them
		// later.
		backgroundColor  = Color.TRANSPARENT;
		shadowColor   = Color.TRANSPARENT;
		AppConfig.editorOpened = true;

		// Ad setup errors are swallowed, so the editor still opens when the banner cannot load.
		try
		{
			MobileAds.initialize(this, getResources().getString(R.string.APPID));
			adView = (AdView) findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception e){}

		// The interstitial is created and its first load requested here; showInterstitialOrLoad
		// shows it later once it is loaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new AdClosedListener3(this));
		loadInterstitialAd();

		context = this;
		frameData = new ResourceApplication();
		// The save folder and the temp folder are both created up front; a failed mkdirs is not
		// checked.
		outputDirectory = new File(AppConfig.saveFolder);
		if (!outputDirectory.exists())
			outputDirectory.mkdirs();
		
		File f=new File(AppConfig.tempFolder);
		if (!f.exists())
			f.mkdirs();
		
		frameBar = findViewById(R.id.insert_frame_id);
		// Without a COLLAGE extra, collageId stays 0 and the frame bitmap load below is skipped.
		// PHOTO_TYPE is read only when COLLAGE is present, so otherwise photoType keeps its
		// default of 0.
		collageId=0;
	    Bundle extras=getIntent().getExtras();
		if(extras!=null)
		{
			if(extras.containsKey("COLLAGE")){
				photoType= extras.getInt("PHOTO_TYPE");
				collageId=extras.getInt("COLLAGE");
			}
		}
 		
		textureList = (LinearLayout) findViewById(R.id.texureview_id);
		textureList.setVisibility(View.VISIBLE);
		
	    collageView=(CustomFrameView)findViewById(R.id.custom_frame_view_id);
	    collageView.setOnTapListener(this);
	    collageView.setOnButtonClickListener(this);
	    
	    // The draw color is stored under color_1 and the text color under color_2; both default to
	    // 0xFFF31919.
	    int drawColor=PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", 0xFFF31919);
	    collageView.setDrawColor(drawColor);
	    
	    brushSizeBar=(SeekBar)findViewById(R.id.seek_brush_size_nakami_id);
		// The brush size ranges from 0 to 50 and starts at 10.
		brushSizeBar.setMax(50);
		brushSizeBar.setProgress(10);
		brushSizeBar.setOnSeekBarChangeListener(new BrushSizeSeekListener4(this));
		
	    frameButton=(ImageView)findViewById(R.id.frame_view);
		textureButton=(ImageView)findViewById(R.id.texureview);
		textureBar=findViewById(R.id.insert_texture_id);
		
		stickerPanel=findViewById(R.id.insert_sticker_id);
		stickerBar=(LinearLayout)findViewById(R.id.lintex_nakami_id);
		
		frameCategoryList=(LinearLayout)findViewById(R.id.Texture_id);
		populateFrameCategories();
		
		textureBar.setVisibility(View.GONE);
		drawBar=findViewById(R.id.insert_drawview_id);
		
		// screenSize is needed by setupFrame and by every mapRectToCanvas call, so it is read
		// before either runs.
		screenSize=getDisplaySize(((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay());		
		
		Bitmap addIcon=loadScaledBitmap(R.drawable.ic_add_photo, false);
		// The COLLAGE extra is used directly as a drawable resource id. Loading with isScaled true
		// lets Android scale the frame for screen density.
		if(collageId!=0)
		{
			frameBitmap=loadScaledBitmap(collageId, true);
			collageView.setFrameBitmap(frameBitmap);
			collageView.invalidate();
		}

		textInput=(EditText)findViewById(R.id.editText_id);
		setupTextInput();

		undoHistory.clear();
		
		textBar=(LinearLayout)findViewById(R.id.insert_nakami_id);
		textBar.setVisibility(View.INVISIBLE);
		
		// setupFrame runs before the texture step because applyFrameMask reads
		// collageView.getBitmap() for its size and transparent pixels.
		collageView.setupFrame(collageId,addIcon,screenSize);

		density=getResources().getDisplayMetrics().density;
 
		// A random texture from imageIds is cut to the frame's non-transparent pixels, given a
		// shadow, and set as the view's texture.
		textureId = pickRandom(ResourceApplication.imageIds);
		Bitmap textureBitmap = applyFrameMask(textureId);
		textureBitmap = createShadowBitmap(textureBitmap);
		collageView.setTexture(textureBitmap);
		collageView.invalidate();
		
		LinearLayout layout=(LinearLayout)findViewById(R.id.add_frame_ID);
		// Fills the template strip and passes this activity as the listener, along with photoType.
		TemplateGrid.populateTemplates(this,layout,this,photoType);
		
	}
	
	/**
	 * Picks uniformly from the array. An empty array makes nextInt(0) throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(int[] array) {
		int rnd = new Random().nextInt(array.length);
		return array[rnd];
	}
	
	private void setupTextInput() {
		// The watcher and the focus listener both receive this activity, so they can act on the
		// editor's state.
		textInput.addTextChangedListener(new TextChangeWatcher(this));
		textInput.setOnFocusChangeListener(new FocusLostDismissListener(this));
	}
	
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses textInput's window token, so the field must be attached to a window.
		imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
	}
	
	/**
	 * Populate frame categories
	 */
    @SuppressLint("InflateParams") 
	private void populateFrameCategories()
    {
    	// Old rows are cleared first, so calling this again rebuilds the list instead of appending
    	// to it.
    	if(frameCategoryList !=null)
    		frameCategoryList .removeAllViews();
    	    	
    	final LayoutInflater mInflater = (LayoutInflater)getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    	
    	for (int i = 0; i < ResourceApplication.imageIds.length; i++) 
    	{
    		RelativeLayout layout=(RelativeLayout)mInflater.inflate(R.layout.c17, null);
    		// Each row's view id is its index in imageIds; the third texture's row, for example,
    		// gets id 2.
    		layout.setId(i);
    		layout.setOnClickListener(new TextureButtonClickListener(this));    		
    		ImageView imgFrames=(ImageView)layout.findViewById(R.id.imageViewCategoryIcon);
    		imgFrames.setImageResource(ResourceApplication.imageIds[i]);
    		frameCategoryList .addView(layout);
    	} 
    }

	
	/**
	 * Draws the texture drawable stretched over the frame bitmap's full size, then clears each
	 * texture pixel whose frame pixel equals Color.TRANSPARENT (0x00000000). A frame pixel with
	 * zero alpha but other bits set does not match and keeps its texture.
	 */
	protected Bitmap applyFrameMask(final int Texture){
	    Bitmap layoutBitmap = collageView.getBitmap();
	   
	    int bitmapWidth = layoutBitmap.getWidth();
		Rect b = new Rect(0, 0, bitmapWidth, layoutBitmap.getHeight());

		// The resource must be a bitmap drawable, or the cast throws ClassCastException.
		BitmapDrawable frameDrawable = (BitmapDrawable) getResources().getDrawable(Texture);
		Bitmap textureBmp = Bitmap.createBitmap(b.width(), b.height(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(textureBmp);
		frameDrawable.setBounds(b);
		frameDrawable.draw(c);
	  
	  // Create new arrays for pixel data
	  int[] layoutPixels = new int[b.width() * b.height()];
	  int[] frameP = new int[b.width() * b.height()];

	  // Rows are read with stride b.width(), so index i is pixel (i % width, i / width); with
	  // width 100, i = 250 is pixel (50, 2).
	  layoutBitmap.getPixels(layoutPixels, 0, b.width(), 0, 0, b.width(), b.height());
	  textureBmp.getPixels(frameP, 0, b.width(), 0, 0, b.width(), b.height());
	   
	  for (int i = 0; i < layoutPixels.length; i++) {
	         if (layoutPixels[i] == Color.TRANSPARENT) { 
	        	 frameP[i] = Color.TRANSPARENT;
	        	 }
	     }

	  textureBmp.setPixels(frameP, 0, b.width(), 0, 0, b.width(), b.height());

	  return textureBmp;
	}
	
	public Bitmap createShadowBitmap(Bitmap bitmap) {
	    // Returns a new bitmap of the same size: a black, blurred copy of the source's alpha with
	    // the source drawn over it.
	    Bitmap shadowBitmap = Bitmap.createBitmap(
	        bitmap.getWidth(), 
	        bitmap.getHeight(), 
	        Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(shadowBitmap);
	    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

	    // Create a blurred shadow from the original bitmap
	    Paint shadowPaint = new Paint();
	    // SOLID blur keeps the shape opaque inside and adds a soft 15-pixel edge outside it.
	    shadowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
	    int[] offset = new int[2];
	    // The blur makes the extracted alpha bitmap larger than the source, and offset receives
	    // where to draw it so it lines up; the values are usually negative.
	    Bitmap alpha = bitmap.extractAlpha(shadowPaint, offset);

	    // Draw the shadow first 
	    Paint blackPaint = new Paint();
	    blackPaint.setColor(Color.BLACK);
	    // An alpha-only bitmap is drawn in the paint's color, which makes the shadow black.
	    canvas.drawBitmap(alpha, offset[0], offset[1], blackPaint);
	    // Recycled right after its only use.
	    alpha.recycle();

	    // Draw the original bitmap on top of the shadow
	    canvas.drawBitmap(bitmap, 0, 0, null);

	    return shadowBitmap;
	}

	
	/**
	 * Uses the same masking as applyFrameMask but fills with a solid color instead of a texture,
	 * so the color stays only where the frame bitmap's pixels are not fully transparent.
	 */
	protected Bitmap createColoredMask(final int color){
		Bitmap layoutBitmap = collageView.getBitmap();
	    int bitmapWidth = layoutBitmap.getWidth();
	    Rect b = new Rect(0, 0, bitmapWidth, layoutBitmap.getHeight());
	    Bitmap colorBitmap = Bitmap.createBitmap(b.width(), b.height(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(colorBitmap);
	    canvas.drawColor(color);
	   
	  // Create new arrays for pixel data
	  int[] layoutPixels = new int[b.width() * b.height()];
	  int[] colorPixels = new int[b.width() * b.height()];

	  layoutBitmap.getPixels(layoutPixels, 0, b.width(), 0, 0, b.width(), b.height());
	  colorBitmap.getPixels(colorPixels, 0, b.width(), 0, 0, b.width(), b.height());
	   
	  for (int i = 0; i < layoutPixels.length; i++) {
	         if (layoutPixels[i] == Color.TRANSPARENT) { 
	        	 colorPixels[i] = Color.TRANSPARENT;
	        	 }
	     }

	  colorBitmap.setPixels(colorPixels, 0, b.width(), 0, 0, b.width(), b.height());

	  return colorBitmap;
	}
	
	 
	@Deprecated
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi") private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		// Where Display.getSize does not exist, the call throws NoSuchMethodError, and the
		// deprecated getWidth and getHeight are used instead.
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) { // Older device
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}
	
	/**
	 * 
	 * @param resource
	 * @return Scaled bitmap according to screen size
	 */
	private Bitmap loadScaledBitmap(int resource,boolean isScaled)
	{
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// inDither requests dithering when decoding into the 16-bit RGB_565 format. With inScaled
		// false, the add-photo icon keeps its stored pixel size instead of being scaled for
		// density.
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if(isScaled)
			options.inScaled=true;
		else
			options.inScaled=false;
		return BitmapFactory.decodeResource(getResources(),resource,options);
	}
	
	public void showColorPicker() {
		SharedPreferences tempPrefs=PreferenceManager.getDefaultSharedPreferences(this);
		// editingTextColor decides which stored color seeds the picker: color_2 for text and
		// color_1 for drawing. The prefs go to SavedColorPickListener together with this activity.
		int defaultColor = editingTextColor ? tempPrefs.getInt("color_2", 0xFFF31919) : tempPrefs.getInt("color_1", 0xFFF31919);
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, defaultColor, true, new SavedColorPickListener(this, tempPrefs));
		dialog.show();
	}

	/**
	 * A -1 scale on y mirrors top to bottom for Ubhais, and a -1 scale on x mirrors left to right
	 * for Aaadis. Any other direction returns the same bitmap instance instead of a copy.
	 */
	public static Bitmap flipBitmap(Bitmap bitmap, FlipDirection direction) {
		Matrix matrix = new Matrix();
		if (direction == FlipDirection.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (direction == FlipDirection.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bitmap;
		}
		// The source rect is the whole bitmap, so the result has the same size; filter true
		// smooths the resampling.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	final Point getScreenSize() {
		// Returns the display metrics' width and height in pixels as a new Point on each call.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Maps a rectangle in frame coordinates onto the canvas and stores the scale factors
	 */
	public RectF mapRectToCanvas(Point point, RectF rect)
	{
		RectF mapped = new RectF();
		Bitmap layoutBitmap = collageView.getBitmap();
		float screenWidth = point.x;
		float screenHeight = point.y;
		// Dividing by 1 and multiplying by 1.0f leave the values unchanged; the float on the left
		// of each division makes it a float division instead of an integer one.
		int bitmapHeight = layoutBitmap.getHeight() / 1;
		int bitmapWidth = layoutBitmap.getWidth() / 1;
		// The usable area is the screen minus the frame's left and top margins taken on both
		// sides. For example, a 1080×1920 screen with frameRect at (40, 200) gives 1000×1520;
		// against a 500×760 frame bitmap, both ratios are 2.0.
		int areaHeight = (int) (screenHeight - collageView.frameRect.top * 2.0f);
		int areaWidth = (int) (screenWidth - collageView.frameRect.left * 2.0f);
		float ratioY = areaHeight * 1.0f / bitmapHeight * 1.0f;
		float ratioX = areaWidth * 1.0f / bitmapWidth * 1.0f;
		// Each call overwrites the shared scale fields, even when the caller only wants the rect.
		scaleX = ratioX;
		scaleY = ratioY;
		float left = rect.left;
		float right = rect.right;
		float top = rect.top;
		float bottom = rect.bottom;
		// Scales each edge and shifts it by the frame origin: with ratio 2.0 and origin (40, 200),
		// rect (10, 20, 10, 20) maps to (60, 240, 60, 240).
		mapped.set(left * ratioX + collageView.frameRect.left, top * ratioY + collageView.frameRect.top,
				ratioX * right + collageView.frameRect.left, ratioY * bottom + collageView.frameRect.top);
		return mapped;
	}

	@Override
	public void onSizeChanged(int x, int frameIndex) {
		// Stored before pickPhoto because the picker's result is later placed using frameIndex.
		// Text and draw bars close, and draw mode turns off, before the picker opens.
		this.frameIndex = frameIndex;
		textBar.setVisibility(View.GONE);
		drawBar.setVisibility(View.GONE);
		collageView.setFreHandDrawMode(false);
		pickPhoto();
	}

	private void pickPhoto() {
		// Request code 100 sends the chosen path to LoadPathTask in onActivityResult.
		startActivityForResult(new Intent(this, ImagePickerActivity.class), 100);
	}
	
	private ArrayList undoHistory=new ArrayList();

	private String[] penNames={"Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen",
  			"Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen","Pen",};
	/**
	 * These paths are relative to the assets folder, as Typeface.createFromAsset in onFontSelected
	 * expects.
	 */
	String[] fontPaths={"fonts/pen1.ttf","fonts/pen2.otf","fonts/pen3.TTF","fonts/pen4.otf","fonts/pen5.ttf","fonts/pen6.otf",
			"fonts/pen7.TTF","fonts/pen8.ttf","fonts/pens1.ttf","fonts/pens2.ttf","fonts/pens3.otf","fonts/pens4.ttf","fonts/pens5.ttf","fonts/pens6.otf",
			"fonts/pens7.ttf","fonts/pens8.ttf","fonts/pens9.ttf","fonts/pens10.otf","fonts/pens11.ttf","fonts/pens12.ttf","fonts/pens14.ttf","fonts/pens15.ttf",
			"fonts/pens16.ttf","fonts/pens17.otf","fonts/pens18.ttf","fonts/pens19.ttf","fonts/pens20.ttf","fonts/pens21.otf","fonts/pens22.otf","fonts/pens23.ttf",
			"fonts/pens24.ttf","fonts/pens25.otf","fonts/pens26.otf","fonts/pens27.ttf","fonts/pens28.ttf","fonts/pens29.ttf","fonts/pens30.ttf","fonts/pens31.ttf"};

	@Override
	public void onStickerSelected(int resourceId) {

		// In direct mode the view replaces a sticker with the new resource. Otherwise a new
		// non-editable sticker item is added and placed within the frame bitmap's width and
		// height.
		if (isDirectStickerMode) {
			collageView.replaceSticker(resourceId);
		} else {
			ImageItem sticker = new ImageItem(BitmapFactory.decodeResource(
					getResources(), resourceId), getResources());
			collageView.addItem(sticker);
			sticker.setEditable(false);
			sticker.setSticker(true);
			int width = collageView.getBitmap().getWidth();
			int height = collageView.getBitmap().getHeight();
			int[] bounds = { width, height };
			collageView.placeSticker(this, true, bounds);
			// stickerDialog must already exist from showStickerDialog or showTextStickerDialog; if
			// neither has run, this line throws NullPointerException.
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		collageView.invalidate();
	}
	
	@Override
	public void onBackPressed() {
		// The system back key and the on-screen back button (onClickBack) both end in
		// handleBackPress.
		handleBackPress();
	}

	public void onClickBack(View view){
		handleBackPress();
	}

	public void addTextSticker() {
		collageView.setFreHandDrawMode(false);
		String txt = textInput.getText().toString();
		// The new text is anchored at the center of the screen.
		int x = screenSize.x / 2;
		int y = screenSize.y / 2;

		// Empty text shows a toast and adds nothing.
		if (TextUtils.isEmpty(txt)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			Resources resources = getResources();

			int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", 0xFFF31919);
			// 35 dp converted to pixels; a density of 3.0 gives 105 px.
			int textSize = (int)(35 * density);
			// The color goes in twice, as an int and as the string from toHexColor.
			textSticker = new TextItem(txt,textFontPath,textSize, color, toHexColor(color), resources,getBaseContext());
			textSticker.setSelected(true);
			textSticker.setEditable(true);
			collageView.addItem(textSticker);
			// The bounds run from x - 2·textSize to x + 100 across and from 50 px above y down to
			// y. On a 1080×1920 screen with textSize 105, that is (330, 910, 640, 960).
			RectF textBounds = new RectF(x - textSize * 2, (y - 50), x + 100, y);
			collageView.placeItem(this, textBounds, null);
			collageView.invalidate();
		}
	}
	
	@Override
	protected void onDestroy() {
		
    	try{
		  // The temp folder is built from external storage, dcim and EditorConstants.defaultName.
		  // Errors are ignored so that super.onDestroy is always reached.
		  FileUtils.deleteDirectory(Environment.getExternalStorageDirectory()+"/dcim/"+EditorConstants.defaultName+"/temp");
    	}catch (Exception e){}	
    	
    	// Destroys the banner so its resources are released along with the activity.
    	try{ if (adView != null) { adView.destroy(); } } catch (Exception e) { }

		super.onDestroy();
	}
	
	/**
	 * rearrange frames
	 * @param frameId
	 */
	private void rebuildFrameLayout(int frameId)
	{
		// Frame points and paths come from the new frameId, while the items come from the current
		// view.
		float[][] framePoints=frameData.getPoints(frameId);
		float[][][] framePaths=FramePaths.getPaths(frameId);	
		// The copy is taken before clearItems so the items can be added back after the view's list
		// is emptied.
		ArrayList items=new ArrayList(collageView.getImages());
		
		collageView.clearItems();

		int index = 0;
	 	// Photos move to the new frame's slots in list order: the first photo goes to slot 0, the
	 	// next to slot 1, and so on. Photos beyond the new frame's slot count are not added back.
	 	// Other items are added back as they are.
	 	for(Object item:items)
	 	{	 		
	 		if (item instanceof ImageItem && !((ImageItem) item).isSticker())
	 	    {
	 			ImageItem imageItem = (ImageItem)item;
	 			
	 			// Only framePaths is bounds-checked, so framePoints must have at least as many
	 			// entries as framePaths.
	 			if (index < framePaths.length)
				{
					float[] points = framePoints[index];
					float x = points[0];
					float y = points[1];
					RectF frameRect = new RectF(x - 0, y - 0, x + 0, y + 0);
	 				// Also refreshes scaleX and scaleY, which the path loop below reads.
	 				RectF mapped = mapRectToCanvas(screenSize, frameRect);
					Path framePath=new Path();
					float[][] slotPoints=framePaths[index];
	 				boolean moveTo = true;
					for (int i=0;i<slotPoints.length;i++)
					{
						if(moveTo)
						{
							moveTo=!moveTo;
			 				framePath.moveTo(slotPoints[i][0] * scaleX + collageView.frameRect.left,
									slotPoints[i][1] * scaleY + collageView.frameRect.top);
						}
						else
						{
			 				framePath.lineTo(slotPoints[i][0] * scaleX + collageView.frameRect.left,
									slotPoints[i][1] * scaleY + collageView.frameRect.top);
						}
					}

					// Unlike addShapeSticker, the item's rect here is the mapped canvas rect, not
					// the frame-space rect.
					imageItem.setRect(mapped);
	 				imageItem.setSelected(false);
					collageView.addItem(imageItem);
					collageView.placeItem(getBaseContext(), mapped, framePath);
					// The slot index here is 0-based, matching frameIndex - 1 in addShapeSticker.
					collageView.setSlotIndex(index);
					collageView.invalidate();
					index++;
				}
	 	    } else {
	 	    	// The cast requires every non-photo item in the list to be an ImageItem; anything
	 	    	// else throws ClassCastException.
	 	    	collageView.addItem((ImageItem) item);
	 	    }
	 	}
	}
	
	/**
	 * Handle back press
	 */
	private void handleBackPress() {
		// Draw mode is turned off on every back press. Then only the first visible panel closes,
		// checked in the order text, draw, texture, sticker panel, sticker bar, frame. Only when
		// none is shown does the activity finish through super.onBackPressed.
		collageView.setFreHandDrawMode(false);
		collageView.setFreHandDrawMode(false);
		if (textBar.isShown()) {
			textBar.setVisibility(View.GONE);
		} else if (drawBar.isShown()) {
			drawBar.setVisibility(View.GONE);
		} else if (textureBar.isShown()) {
			textureBar.setVisibility(View.GONE);
		} else if (stickerPanel.isShown()) {
			stickerPanel.setVisibility(View.GONE);
		} else if (stickerBar.isShown()) {
			stickerBar.setVisibility(View.GONE);
		}else if (frameBar.isShown()){
			frameBar.setVisibility(View.GONE);
		}else{
			super.onBackPressed();			
		}
	}
	LinearLayout backColorPanel, shadowColorPanel;
	/**
	 * Canvas pixels per frame unit; only mapRectToCanvas writes these.
	 */
	private float scaleX;
	private float scaleY;
	private Point screenSize;
	/**
	 * Also serves as the frame's drawable resource id in loadScaledBitmap; 0 means no frame was
	 * given.
	 */
	private int collageId;
	int textureId;
	private float density;
	private SeekBar brushSizeBar;
	/**
	 * Last tap point set by onItemAction and read by placeBitmapOnPath.
	 */
	private TouchPoint tapInfo;
	private int photoType;
	/**
	 * Current text background and shadow colors, set to TRANSPARENT when cleared.
	 */
	int backgroundColor, shadowColor;
	
	/**
	 * Convert integer color to hex color
	 * @param color
	 * @return
	 */
	private String toHexColor(int color)
	{
		 // Masking with 0xFFFFFFFF keeps all 32 bits, and %06X only pads short values. An opaque
		 // color therefore prints with its alpha: 0xFFF31919 gives #FFF31919, while 0x00123456
		 // gives #123456.
		 return String.format("#%06X", (0xFFFFFFFF & color));
	}

	/**
	 * Returns bitmap of save layout
	 * @return
	 */
	private Bitmap captureCanvas()
	{
		// The view must be laid out first: a width or height of 0 makes createBitmap throw
		// IllegalArgumentException.
		Bitmap widgetBitmap=Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(), Bitmap.Config.ARGB_8888);			
		Canvas canvas=new Canvas(widgetBitmap);
		collageView.draw(canvas);
		return widgetBitmap;
	}

	ImageView emojiCategoryButton, snapCategoryButton, loveCategoryButton,
			emoticonCategoryButton, foodCategoryButton, flowerCategoryButton,
			handCategoryButton, comicCategoryButton, vectorCategoryButton,
			flagCategoryButton, extraCategoryButton;

	/**
	 * Static, so all instances share it; each onCreate sets it again.
	 */
	private static File outputDirectory;
	Context context;
	private AdView adView;
	private ImageView frameButton;
	private ImageView textureButton;
	private LinearLayout textureList;
	Bitmap canvasBitmap;
	boolean flipSaved;
	String currentPath;
	InterstitialAd interstitialAd;
	CustomFrameView collageView;
	private Bitmap frameBitmap;
	private int frameIndex;
	private ResourceApplication frameData;
	private LinearLayout frameCategoryList;
	private EditText textInput;
	private String textFontPath;
	private TextItem textSticker;
	boolean editingTextColor;
	private View textureBar;
	private View drawBar;
	int brushSize;
	private View frameBar;
	ImageItem selectedItem;
	private LinearLayout textBar;
	private LinearLayout stickerBar;
	private View stickerPanel;

	/**
	 * Starts at 1 and rises by one per photo added through addShapeSticker. Saving requires it to
	 * exceed the frame's slot count, so a 3-slot frame needs three adds (count 4).
	 */
	private int photoCount = 1;
	
	int step = 1;
	boolean isFirstLoad = true;
	
	/**
	 * When true, onStickerSelected replaces a sticker instead of adding a new one.
	 */
	boolean isDirectStickerMode = false;

	LoadingDialog loadingDialog;

	@Override
	public void onFrameSelected(int position) {
		// Picking the frame that is already shown skips the rebuild and only closes the frame bar.
		if(this.collageId!=position){//Same Frame selection condition handling 
		  this.collageId=position;
		  // changeFrame runs before applyFrameMask, which reads collageView.getBitmap().
		  // rebuildFrameLayout runs last and moves the photos into the new frame's slots.
		  Bitmap frameBitmap=loadScaledBitmap(collageId,true);
		  collageView.changeFrame(frameBitmap,collageId);
		  Bitmap textureBitmap= applyFrameMask(textureId);//add applied texture
		  textureBitmap=createShadowBitmap(textureBitmap);
		  collageView.setTexture(textureBitmap);
		  rebuildFrameLayout(collageId);
		  collageView.invalidate();
		}
		frameBar.setVisibility(View.GONE);
		frameButton.setImageResource(R.drawable.button_frame);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean isSaved = true;
		if (resultCode == RESULT_OK) {
			
			// Request codes: 101 carries a saved file in the savepath extra, 100 a new photo from
			// the picker, 105 a replacement photo, and 200 a bitmapchanged flag.
			switch (requestCode) {
			case 101:
			String savedTempPath=null;
			// A null data or missing extras throws inside the try; the exception is printed and
			// the result is ignored.
			try{
				Bundle res=data.getExtras();
				savedTempPath = res.getString("savepath");

				if(savedTempPath != null)
					new ProcessPhotoTask(CollageEditorActivity.this, savedTempPath).execute(savedTempPath);

			}catch (Exception e) {
				e.printStackTrace();
			}

			break;

			case 100:
				if(resultCode == RESULT_OK ){
					if (data != null) {
						if (data.getStringExtra("path") != null) {
							new LoadPathTask(CollageEditorActivity.this).execute(data.getStringExtra("path"));
						}
					}
				}

				break;

			case 105:
				if (data != null) {
					String replacePath = data.getStringExtra("path");
					if (replacePath != null)
						new LoadPhotoTask4(CollageEditorActivity.this, replacePath).execute(replacePath);
				}
				break;

			case 200:
				if (data != null) {
					Bundle extras = data.getExtras();
					if (extras != null)
						isSaved = extras.getBoolean("bitmapchanged");
				}
				break;

			default:
				break;
			}

		} else {
			// Any result other than OK marks this activity's own result as canceled.
			setResult(RESULT_CANCELED);
		}
	}

	@Override  
	public void onClick(View v) {  
		// Each toolbar button toggles its panel. If the panel is shown, it hides; otherwise the
		// other panels are hidden first, so one shows at a time. The frame and texture icons are
		// reset to their normal images.
		if(v.getId()==R.id.drawview){
			if (drawBar.isShown()) {
				collageView.setFreHandDrawMode(false);
				drawBar.setVisibility(View.GONE);
			} else {
				// Freehand drawing is on only while the draw bar is open.
				collageView.setFreHandDrawMode(true);
				textBar.setVisibility(View.GONE);
				textureBar.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stickerBar.setVisibility(View.GONE);
				frameBar.setVisibility(View.GONE);
				drawBar.setVisibility(View.VISIBLE);
				drawBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
			}
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);

		}else if(v.getId()==R.id.stickerview){
			collageView.setFreHandDrawMode(false);
			// The sticker and text-sticker buttons check stickerPanel but open a dialog instead of
			// showing that panel.
			if(stickerPanel.getVisibility()==View.VISIBLE){			
				stickerPanel.setVisibility(View.GONE);
			}else{			
				textBar.setVisibility(View.GONE);
				stickerBar.setVisibility(View.GONE);
				textureBar.setVisibility(View.GONE);
				drawBar.setVisibility(View.GONE);
				frameBar.setVisibility(View.GONE);

				showStickerDialog();

				textureButton.setImageResource(R.drawable.button_texture);
				frameButton.setImageResource(R.drawable.button_frame);	
			}
		}else if(v.getId()==R.id.stickertextview){
			collageView.setFreHandDrawMode(false);
			if(stickerPanel.getVisibility()==View.VISIBLE){			
				stickerPanel.setVisibility(View.GONE);
			}else{			
				textBar.setVisibility(View.GONE);
				stickerBar.setVisibility(View.GONE);
				textureBar.setVisibility(View.GONE);
				drawBar.setVisibility(View.GONE);
				frameBar.setVisibility(View.GONE);

				showTextStickerDialog();

				textureButton.setImageResource(R.drawable.button_texture);
				frameButton.setImageResource(R.drawable.button_frame);	
			}
		}
		else if(v.getId()==R.id.imageView_DoneSticker){
			stickerPanel.setVisibility(View.GONE);
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);
		}else if(v.getId()==R.id.frame_view){
			collageView.setFreHandDrawMode(false);
			if(frameBar.getVisibility()==View.VISIBLE){			
				frameBar.setVisibility(View.GONE);
				frameButton.setImageResource(R.drawable.button_frame);
			}else{			
				textBar.setVisibility(View.GONE);
				stickerBar.setVisibility(View.GONE);
				textureBar.setVisibility(View.GONE);
				drawBar.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				frameBar.setVisibility(View.VISIBLE);
				frameBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
				frameButton.setImageResource(R.drawable.button_frame_up);
				textureButton.setImageResource(R.drawable.button_texture);
			}
		}
		else if(v.getId()==R.id.texureview){
			collageView.setFreHandDrawMode(false);
			if(textureBar.getVisibility()==View.VISIBLE){			
				textureBar.setVisibility(View.GONE);
				textureButton.setImageResource(R.drawable.button_texture);
			}else{			
				textureBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.up_anim));
				textBar.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				stickerBar.setVisibility(View.GONE);
				frameBar.setVisibility(View.GONE);

				textureBar.setVisibility(View.VISIBLE);
				drawBar.setVisibility(View.GONE);

				textureButton.setImageResource(R.drawable.button_texture_up);
				frameButton.setImageResource(R.drawable.button_frame);
			}
		}else if(v.getId()==R.id.imageView_DoneColor){
			textureBar.setVisibility(View.GONE);
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.textview){
			collageView.setFreHandDrawMode(false);
			if(textBar.getVisibility()==View.VISIBLE){			
				textBar.setVisibility(View.GONE);
			}else{
				stickerBar.setVisibility(View.GONE);
				textureBar.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				frameBar.setVisibility(View.GONE);
				drawBar.setVisibility(View.GONE);

				showFontDialog();

				textureButton.setImageResource(R.drawable.button_texture);
				frameButton.setImageResource(R.drawable.button_frame);
			}
		}else if(v.getId()==R.id.imageViewUndoClick){
			// Undo and redo turn draw mode on before calling the view's undo or redo.
			collageView.setFreHandDrawMode(true);
			collageView.undo();
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.imageViewRedoClick){
			collageView.setFreHandDrawMode(true);
			collageView.redo();
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.imageViewDoneClick){
			collageView.setFreHandDrawMode(false);
			if(drawBar.isShown()){
				drawBar.setVisibility(View.GONE);
			}
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.imageViewBrushSize){
			collageView.setFreHandDrawMode(true);
			// INVISIBLE keeps the seek bar's space in the layout, whereas GONE would remove it.
			if(brushSizeBar.isShown()){
				brushSizeBar.setVisibility(View.INVISIBLE);
			}else{
				brushSizeBar.setVisibility(View.VISIBLE);
			}
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.imageViewColorbtn){
			collageView.setFreHandDrawMode(true);
			// false makes showColorPicker seed the picker from color_1, the draw color.
			editingTextColor = false;
			showColorPicker();
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()==R.id.buttonDone){
			// The bars change even when addTextSticker adds nothing because the field is empty.
			addTextSticker();
			textBar.setVisibility(View.INVISIBLE);
			textBar.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
			stickerBar.setVisibility(View.VISIBLE);
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);	
		}else if(v.getId()== R.id.textViewColor){
			collageView.setFreHandDrawMode(false);
			editingTextColor = true;
			showColorPicker();
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);
		}else if(v.getId()== R.id.font_usless){
			stickerBar.setVisibility(View.GONE);
			textureButton.setImageResource(R.drawable.button_texture);
			frameButton.setImageResource(R.drawable.button_frame);
		}else if(v.getId()== R.id.svaeview){			
			try{
				// Saving is allowed only once photoCount exceeds the frame's slot count; otherwise
				// a toast asks for photos.
				if(photoCount>collageView.getNumberOfRectInFrame())
				{
					Bitmap bitmap=captureCanvas();
				    if (bitmap!=null) {						
				    	try {
							// The null check uses the first capture, and a second capture is what
							// gets saved.
							saveBitmap(captureCanvas());
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						Toast.makeText(
								this,
								"Something Wrong Please Try Again !!!",
								Toast.LENGTH_LONG).show();

					}
				}
				else
				{
					Toast.makeText(
							this,
							"Please Add photo and create collage !!!",
							Toast.LENGTH_LONG).show();

				}
			}catch (Exception e) {
			}
			
		}
	}
	
	/**
	 * Shared by showStickerDialog and showTextStickerDialog; whichever opened last is the one
	 * onStickerSelected dismisses.
	 */
	private Dialog stickerDialog;
	private GridView stickerGrid;
	StickerAdapter stickerAdapter;
	
	Dialog fontDialog;
	GridView fontGrid;
	FontListAdapter fontListAdapter;
	ColorPaletteAdapter colorPaletteAdapter;
	GridView colorGrid;
	AdapterHelper colorListAdapter;
	ColorGridAdapter colorGridAdapter;
	GridView backColorGrid, shadowColorGrid;
	
	ImageView keyboardButton, fontsButton, colorsButton, bgColorButton,
			shadowColorButton, alignButton, doneButton;
	TextEditView textPreview;
	private SeekBar opacitySeekBar, shadowSeekBar;
	
	/**
	 * Dialog window for text creation
	 */
	@SuppressLint("NewApi") private void showFontDialog() {
		// A new full-screen dialog, along with all of its views and listeners, is created on every
		// open.
		fontDialog = new Dialog(CollageEditorActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		fontDialog.setContentView(R.layout.c36);
		fontDialog.setCancelable(true);
		fontDialog.setCanceledOnTouchOutside(true);
		fontDialog.show();
        
		RelativeLayout inputPanel=(RelativeLayout)fontDialog.findViewById(R.id.rel_font_id);
		ViewGroup.LayoutParams params=inputPanel.getLayoutParams();
		// The input panel's height is the screen height divided by 2.2; 1920 gives 872 px.
		params.height=(int)(ScreenConfig.screenHeight/2.2);
		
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
		shadowColorGrid = (GridView) fontDialog.findViewById(R.id.gridshadowColor_id);
		backColorPanel = (LinearLayout) fontDialog.findViewById(R.id.lin_BackColor_id);
		shadowColorPanel = (LinearLayout) fontDialog.findViewById(R.id.shadow_BackColor_id);
		opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_opcity_id);
		shadowSeekBar = (SeekBar) fontDialog.findViewById(R.id.seekbar_shadow_id);
		
		textPreview.setGravity(Gravity.CENTER);
		
		// Each listener receives this activity, so the font, color, shadow and opacity changes act
		// on textPreview and the dialog's panels held in fields.
		opacitySeekBar.setOnSeekBarChangeListener(new TransparencySeekListener(this));
		shadowSeekBar.setOnSeekBarChangeListener(new SeekBarShadowListener(this));
		doneButton.setOnClickListener(new TextDoneClickListener(this));
		bgColorButton.setOnClickListener(new StickerTabClickListener(this));
		shadowColorButton.setOnClickListener(new FontTabClickListener4(this));
		alignButton.setOnClickListener(new TextAlignCycleListener(this));
		colorsButton.setOnClickListener(new ShowStyleListListener(this));
		fontsButton.setOnClickListener(new ShowFontListListener(this));
		keyboardButton.setOnClickListener(new ToggleKeyboardListener2(this));
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}

	/**
	 * Static version usable from any context; focus supplies the window token, so it must be
	 * attached to a window.
	 */
	public static void hideKeyboardFor(Context ctx, View focus) {
		InputMethodManager imm = (InputMethodManager) ctx
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}

	/**
	 * Dialog window for sticker creation
	 */
	private void showStickerDialog() {
		// Recreated on every open, replacing the previous stickerDialog reference. The grid starts
		// with Constants.stickers, and each category button gets its own listener.
		stickerDialog = new Dialog(CollageEditorActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c24);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid=(GridView)stickerDialog.findViewById(R.id.grid_sticker_id);
		// This activity is passed to the adapter, which lets picks come back here.
		stickerAdapter=new StickerAdapter(this,R.layout.c32,Constants.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);
		
		
		emojiCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_emoji_id);
		snapCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_snap_id);
		loveCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_love_id);
		emoticonCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_emoticon_id);
		foodCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_food_id);
		flowerCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_flower_id);
		handCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_hand_id);
		comicCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_comic_id);
		vectorCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_vector_id);
		flagCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_flag_id);
		extraCategoryButton = (ImageView) stickerDialog.findViewById(R.id.s_extra_id);

		emojiCategoryButton .setOnClickListener(new StickerUpIconResetListener(this));
		snapCategoryButton .setOnClickListener(new EmojiTabSelectListener2(this));
		loveCategoryButton .setOnClickListener(new TextTabSelectListener2(this));
		emoticonCategoryButton .setOnClickListener(new EmoticonTabSelectListener(this));
		foodCategoryButton .setOnClickListener(new FoodTabSelectListener(this));
		flowerCategoryButton .setOnClickListener(new FlowerTabSelectListener(this));
		handCategoryButton .setOnClickListener(new HandTabSelectListener(this));
		comicCategoryButton .setOnClickListener(new ComicTabSelectListener(this));
		vectorCategoryButton .setOnClickListener(new VectorTabSelectListener(this));
		flagCategoryButton .setOnClickListener(new FlagTabSelectListener(this));
		extraCategoryButton .setOnClickListener(new ExtraTabSelectListener(this));
		
		stickerDialog.show();
	}

	private void showTextStickerDialog() {
		// Reuses the stickerDialog field with Constants.textStickers and a separate adapter field,
		// without category buttons.
		stickerDialog = new Dialog(CollageEditorActivity.this,android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.c25);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid=(GridView)stickerDialog.findViewById(R.id.gridView_stickers);
		textStickerAdapter=new StickerAdapter(this, R.layout.c32,Constants.textStickers, this);
		stickerGrid.setAdapter(textStickerAdapter);
		stickerDialog.show();
		
	}

	private StickerAdapter textStickerAdapter;

	private void saveBitmap(Bitmap bitmap) throws FileNotFoundException {
		// Hands the bitmap to SavePhotoTask4, passing this activity twice, and starts it with
		// execute().
		new SavePhotoTask4(CollageEditorActivity.this,CollageEditorActivity.this, bitmap).execute();
	}

	final void showInterstitialOrLoad() {
		// Shows the ad only if it is loaded; otherwise it starts a load so that a later call can
		// show it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitialAd();
		}
	}

	final void loadInterstitialAd() {
		// Skips the request when an ad is already loaded. Unlike showInterstitialOrLoad, this does
		// not check interstitialAd for null. Requests are tagged for child-directed treatment.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}
	
	@Override
	public void onFontSelected(Object fontPath) {
		// fontPath's string must name an assets file; createFromAsset throws RuntimeException when
		// the font is not found.
		Typeface typeface = Typeface.createFromAsset(getAssets(),fontPath.toString());
		textPreview.setTypeface(typeface);
	}

	@Override
	public void onTextColorSelected(int color) {
		// A color equal to the parsed #123123 is not applied; a full picker seeded with Color.RED
		// opens instead. Any other color goes straight to textPreview.
		if (Color.parseColor("#123123") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					CollageEditorActivity.this, Color.RED, true,
					new TextColorPickListener4(
							CollageEditorActivity.this));
			dialog.show();
		} else {
			textPreview.setTextColor(color);
		}
	}
	
	@Override
	public void onBackgroundColorSelected(int color) {
		// Opacity resets to 255 on every pick. A #f2f1f0 pick opens the full picker, #123123
		// clears the background to transparent, and any other color is stored in backgroundColor
		// and applied.
		opacitySeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					CollageEditorActivity.this, Color.RED, true,
					new BackgroundColorPickListener3(
							CollageEditorActivity.this));
			dialog.show();
		} else if (Color.parseColor("#123123") == color) {
			backgroundColor=Color.TRANSPARENT;
			textPreview.setBackgroundColor(Color.TRANSPARENT);
		} else {
			backgroundColor=color;
			textPreview.setBackgroundColor(color);
		}
	}

	public static Bitmap captureView(View v) {
		Bitmap screenshot = null;
		// A view with no measured height is measured with UNSPECIFIED specs and laid out at (0, 0)
		// before drawing; a measured view is drawn at its current size. A resulting width or
		// height of 0 makes createBitmap throw.
		if (v.getMeasuredHeight() <= 0) {
			v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			screenshot = Bitmap.createBitmap(v.getMeasuredWidth(),
					v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		} else {
			screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
					Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(screenshot);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
		}
		return screenshot;
	}

	@Override
	public void onShadowColorSelected(int color) {
		// Follows onBackgroundColorSelected but for the text shadow. Radius 0.01 with offset (-3,
		// 3) gives a nearly sharp shadow to the left and below; a radius of 0 would remove the
		// shadow layer altogether.
		shadowSeekBar.setProgress(255);
		if (Color.parseColor("#f2f1f0") == color) {
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(
					CollageEditorActivity.this, Color.RED, true,
					new ShadowColorPickListener3(CollageEditorActivity.this));
			dialog.show();
		} else if (Color.parseColor("#123123") == color) {
			shadowColor=Color.TRANSPARENT;
			textPreview.setShadowLayer(0.01f, -3, 3, Color.TRANSPARENT);
		} else {
			shadowColor=color;
			textPreview.setShadowLayer(0.01f, -3, 3, color);  
		}
	}
}

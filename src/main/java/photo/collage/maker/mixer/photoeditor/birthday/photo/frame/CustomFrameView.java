/*
 * Keeps two kinds of ImageItem in one list: cell photos, which have a clip path and are drawn
 * beneath the frame, and free items (isSticker true), which are drawn above it and can be moved.
 * The editors call setFrameBitmap and then setupFrame, since changeFrame needs the size to lay out
 * frameRect. After that, addItem is followed by placeItem or placeSticker, both of which act on
 * the last item added. Touch input either records freehand strokes into an undo/redo pair of lists
 * or drives a one- or two-finger gesture on the touched item, and taps are reported through two
 * listeners.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * The collage canvas. It draws the photos clipped to their cells, the frame and the texture
 * stretched into frameRect, an add icon on each empty cell, the stickers and text, and the
 * freehand strokes. The frame sits centred with equal margins in the size given to setupFrame, so
 * frame-bitmap pixels map to the view as frameRect.left + x * frameRect.width() / width.
 */
public class CustomFrameView extends View {
    /**
     * Where the frame sits in view coordinates. changeFrame sets it, and add icons and stickers
     * are placed against it.
     */
    public final RectF frameRect = new RectF();
    /**
     * Sets both draw order and hit order: later items are drawn on top and are found first by
     * findItem.
     */
    private final ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Finished strokes. Undo moves the last one to undone, redo moves it back, and a new stroke
     * empties undone.
     */
    private final ArrayList<PathPaintHolder> strokes = new ArrayList<>();
    private final ArrayList<PathPaintHolder> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private ItemActionListener tapListener;
    private SizeChangedListener buttonListener;
    private Bitmap frameBitmap, addIcon, texture;
    private Point size;
    private float[][] centres;
    /**
     * One flag per cell, true once a photo fills it. The array has length 0 until a frame with
     * known centres is loaded.
     */
    private boolean[] filled = new boolean[0];
    private boolean drawMode;
    private int drawColor;
    /**
     * The default of 10 equals the floor that BrushSizeSeekListener5 applies.
     */
    private int brushSize = 10;
    private Path stroke;
    // The touch in progress: the item or empty cell under the first finger, and where the gesture
    // (re)started with the item's matrix at that moment.
    private ImageItem touched;
    /**
     * Index of the empty cell under the first finger, or -1 if there is none.
     */
    private int touchedSlot = -1;
    /**
     * Becomes true once the finger passes the touch slop; a gesture that moved is never reported
     * as a tap.
     */
    private boolean moved;
    private final Matrix startMatrix = new Matrix();
    /**
     * The finger count the current gesture started with. Setting it to 0 forces a restart on the
     * next move.
     */
    private int pointers;
    private float downX, downY, startX, startY, startSpan, startAngle;

    public CustomFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTapListener(ItemActionListener listener) {
        tapListener = listener;
    }

    public void setOnButtonClickListener(SizeChangedListener listener) {
        buttonListener = listener;
    }

    public void setDrawColor(int color) {
        drawColor = color;
    }

    public void setBrushSize(int size) {
        brushSize = size;
    }

    public void setFreHandDrawMode(boolean on) {
        drawMode = on;
    }

    /**
     * Each moved stroke keeps its own paint, so redo restores it in the colour and width it was
     * drawn with.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    public void setFrameBitmap(Bitmap frame) {
        frameBitmap = frame;
    }

    /**
     * Takes the add icon and the size the editor maps frame pixels with, and lays out the frame.
     */
    public void setupFrame(int frameId, Bitmap addIcon, Point size) {
        this.addIcon = addIcon;
        this.size = size;
        // Reuses the bitmap from setFrameBitmap. size must be set before this call because
        // changeFrame reads it.
        changeFrame(frameBitmap, frameId);
    }

    /**
     * Shows another frame with all its cells empty.
     */
    public void changeFrame(Bitmap frame, int frameId) {
        frameBitmap = frame;
        // centres is null for an unknown frame id. In that case, or with a null bitmap, the frame
        // has no cells and no add icons.
        centres = FramePaths.getCentres(frameId);
        // A new array, so every cell starts empty, even when the same frame is loaded again.
        filled = new boolean[centres == null || frame == null ? 0 : centres.length];
        if (frame != null) {
            // The margin is 1/20 of the width on every side, and scale fits the frame into what is
            // left while keeping its aspect ratio. A 1000x1200 size and a 600x600 frame give
            // margin 50 and scale min(900/600, 1100/600) = 1.5, so frameRect is
            // (50,150)-(950,1050).
            float margin = size.x / 20f;
            float scale = Math.min((size.x - 2 * margin) / frame.getWidth(), (size.y - 2 * margin) / frame.getHeight());
            float left = (size.x - scale * frame.getWidth()) / 2;
            float top = (size.y - scale * frame.getHeight()) / 2;
            frameRect.set(left, top, size.x - left, size.y - top);
        }
    }

    /**
     * The frame bitmap at its decoded size.
     */
    public Bitmap getBitmap() {
        return frameBitmap;
    }

    public void setTexture(Bitmap texture) {
        this.texture = texture;
    }

    public void addItem(ImageItem item) {
        images.add(item);
    }

    /**
     * Places the last added item: a photo covers its cell path and is clipped to it; an item
     * without a path (text) sits at its natural size in the middle of rect.
     */
    public void placeItem(Context context, RectF rect, Path path) {
        // Always the newest item, so addItem must be called just before this.
        ImageItem item = images.get(images.size() - 1);
        item.clip = path;
        RectF box = new RectF(rect);
        if (path != null) {
            // With a path, its bounds replace rect as the box to cover.
            path.computeBounds(box, true);
        }
        // The larger ratio covers the box and overflows on one side, where the clip hides the
        // excess. A 400x300 photo in a 200x200 cell gets max(0.5, 0.667), so it is drawn at about
        // 267x200. Text, having no path, keeps scale 1.
        float scale = path == null ? 1 : Math.max(box.width() / item.bitmap.getWidth(), box.height() / item.bitmap.getHeight());
        item.transform.setScale(scale, scale);
        // Translating after scaling puts the centre of the scaled bitmap on the centre of the box.
        item.transform.postTranslate(box.centerX() - scale * item.bitmap.getWidth() / 2,
                box.centerY() - scale * item.bitmap.getHeight() / 2);
    }

    /**
     * Places the last added sticker in the middle of the frame, its pixels taken as pixels of a
     * frame of frameSize (width, height), and kept within the frame.
     */
    public void placeSticker(Context context, boolean fit, int[] frameSize) {
        ImageItem item = images.get(images.size() - 1);
        // The first ratio maps frame pixels to view pixels; the other two keep the whole sticker
        // inside frameRect. With frameRect 900 wide, frameSize 600 and a 300x300 sticker, min(1.5,
        // 3, 3) = 1.5, so the sticker is drawn 450 px wide.
        float scale = Math.min(frameRect.width() / frameSize[0], Math.min(frameRect.width() / item.bitmap.getWidth(),
                frameRect.height() / item.bitmap.getHeight()));
        item.transform.setScale(scale, scale);
        item.transform.postTranslate(frameRect.centerX() - scale * item.bitmap.getWidth() / 2,
                frameRect.centerY() - scale * item.bitmap.getHeight() / 2);
    }

    /**
     * Marks cell slot (0-based) as filled, which hides its add icon.
     */
    public void setSlotIndex(int slot) {
        // A slot outside the current cells throws ArrayIndexOutOfBoundsException. onTouchEvent
        // reports cells as slot + 1.
        filled[slot] = true;
    }

    /**
     * The editors count their photos themselves; the view keeps the filled cells by slot.
     */
    public void setPhotoCount(int count) {
    }

    /**
     * Returns the live list, not a copy, so changes made through it change what is drawn and
     * hit-tested.
     */
    public ArrayList<ImageItem> getImages() {
        return images;
    }

    /**
     * Removes photos, stickers and text alike; strokes and the filled flags are kept.
     */
    public void clearItems() {
        images.clear();
    }

    public CollageItemGroup createGroup(Object item) {
        CollageItemGroup group = new CollageItemGroup();
        group.items.add(item);
        return group;
    }

    /**
     * Removes by equals; an object that is not in the list is ignored.
     */
    public void removeItem(Object item) {
        images.remove(item);
    }

    /**
     * The editors call this only under a mode flag that none of them ever sets, so nothing is
     * replaced.
     */
    public void replaceSticker(int id) {
    }

    public int getNumberOfRectInFrame() {
        return centres == null ? 0 : centres.length;
    }

    /**
     * Layers, bottom to top: cell photos, then frame and texture over them, then add icons, free
     * items, finished strokes, the stroke in progress, and finally a blue outline around a touched
     * free item.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawItems(canvas, false);
        if (frameBitmap != null) {
            canvas.drawBitmap(frameBitmap, null, frameRect, paint);
        }
        if (texture != null) {
            // The texture is stretched into the same frameRect as the frame.
            canvas.drawBitmap(texture, null, frameRect, paint);
        }
        for (int i = 0; i < filled.length; i++) {
            if (!filled[i] && addIcon != null) {
                RectF icon = iconRect(i);
                canvas.drawBitmap(addIcon, icon.left, icon.top, paint);
            }
        }
        drawItems(canvas, true);
        for (PathPaintHolder holder : strokes) {
            canvas.drawPath(holder.getPath(), holder.getPaint());
        }
        if (stroke != null) {
            // The live stroke uses the current colour and width; its paint is fixed only when the
            // stroke ends.
            canvas.drawPath(stroke, strokePaint());
        }
        if (touched != null && touched.isSticker()) {
            // mapRect gives the axis-aligned box around the item, even when the item is rotated.
            RectF bounds = new RectF(0, 0, touched.bitmap.getWidth(), touched.bitmap.getHeight());
            touched.transform.mapRect(bounds);
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(0xFF33B5E5);
            canvas.drawRect(bounds, border);
        }
    }

    private void drawItems(Canvas canvas, boolean free) {
        for (ImageItem item : images) {
            // The free flag picks the layer: false draws cell photos, true draws stickers and
            // text.
            if (item.isSticker() == free) {
                // save and restore keep each clip confined to its own item.
                canvas.save();
                if (item.clip != null) {
                    canvas.clipPath(item.clip);
                }
                canvas.drawBitmap(item.bitmap, item.transform, paint);
                canvas.restore();
            }
        }
    }

    private Paint strokePaint() {
        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(drawColor);
        strokePaint.setStrokeWidth(brushSize);
        return strokePaint;
    }

    /**
     * The add icon of cell i, centred on the cell's centre.
     */
    private RectF iconRect(int i) {
        // Maps frame pixels to the view: with frameRect left 50 and width 900 and a 600-wide
        // frame, a centre x of 300 lands at 50 + 300*1.5 = 500. This is reached only with a frame
        // bitmap set, because filled is empty without one.
        float x = frameRect.left + centres[i][0] * frameRect.width() / frameBitmap.getWidth();
        float y = frameRect.top + centres[i][1] * frameRect.height() / frameBitmap.getHeight();
        return new RectF(x - addIcon.getWidth() / 2f, y - addIcon.getHeight() / 2f, x + addIcon.getWidth() / 2f,
                y + addIcon.getHeight() / 2f);
    }

    /**
     * A freehand stroke while draw mode is on. Otherwise one finger moves a sticker or text, two
     * scale and rotate it; a tap reports an empty cell's add icon (1-based slot) or the item
     * under it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (drawMode) {
            // A finger down starts a new stroke; later moves and the final up extend it.
            if (action == MotionEvent.ACTION_DOWN) {
                stroke = new Path();
                stroke.moveTo(x, y);
            } else if (stroke != null) {
                stroke.lineTo(x, y);
                if (action == MotionEvent.ACTION_UP) {
                    // The paint is built now, so later colour or width changes leave this stroke
                    // as drawn. A new stroke also empties the redo list.
                    strokes.add(new PathPaintHolder(stroke, strokes.size(), drawColor, strokePaint()));
                    undone.clear();
                    stroke = null;
                }
            }
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            // Hit priority: free items first, then an empty cell's add icon, then a cell photo. An
            // add icon covered by a sticker or text cannot be tapped.
            touched = findItem(x, y, true);
            touchedSlot = touched == null ? findSlot(x, y) : -1;
            if (touched == null && touchedSlot < 0) {
                touched = findItem(x, y, false);
            }
            downX = x;
            downY = y;
            moved = false;
            if (touched != null) {
                // Gesture state is captured only when an item was hit; a tap on an add icon needs
                // no matrix.
                startGesture(event);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Once the finger passes the system touch slop, moved stays true for the rest of the
            // gesture.
            moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Only free items move; a cell photo can be tapped but not dragged.
            if (touched != null && touched.isSticker()) {
                // When the finger count changes, the gesture restarts from the current matrix, so
                // adding or lifting a finger does not make the item jump.
                if (event.getPointerCount() != pointers) {
                    startGesture(event);
                }
                // Each move rebuilds the transform from startMatrix, so errors do not build up
                // over many moves.
                touched.transform.set(startMatrix);
                if (pointers > 1) {
                    float midX = (x + event.getX(1)) / 2;
                    float midY = (y + event.getY(1)) / 2;
                    // Scales by the span ratio and rotates by the change in angle about the start
                    // midpoint, then shifts by how far the midpoint moved. Fingers going from 100
                    // px to 150 px apart scale the item by 1.5.
                    touched.transform.postScale(span(event) / startSpan, span(event) / startSpan, startX, startY);
                    touched.transform.postRotate(angle(event) - startAngle, startX, startY);
                    touched.transform.postTranslate(midX - startX, midY - startY);
                } else {
                    touched.transform.postTranslate(x - startX, y - startY);
                }
            }
        } else if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Forces a restart on the next move with the new finger count.
            pointers = 0;
        } else if (action == MotionEvent.ACTION_UP) {
            if (!moved && touchedSlot >= 0 && buttonListener != null) {
                // The cell is reported 1-based, with the touch x as the first argument.
                buttonListener.onSizeChanged((int) x, touchedSlot + 1);
            } else if (!moved && touched != null && tapListener != null) {
                // Taps only; a drag is never reported.
                tapListener.onItemAction(touched, new TouchPoint(x, y), event.getAction());
            }
            // Clearing touched removes the selection outline on the next draw.
            touched = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            touched = null;
        }
        invalidate();
        return true;
    }

    private void startGesture(MotionEvent event) {
        pointers = event.getPointerCount();
        startMatrix.set(touched.transform);
        // With one finger the anchor is that finger; with two it is the midpoint of the first two.
        startX = pointers > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
        startY = pointers > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
        // The one-finger path never reads span or angle.
        startSpan = pointers > 1 ? span(event) : 1;
        startAngle = pointers > 1 ? angle(event) : 0;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Angle of the line from finger 0 to finger 1, in degrees, as postRotate expects.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /**
     * The topmost free item (sticker or text) or cell photo under the point.
     */
    private ImageItem findItem(float x, float y, boolean free) {
        // Searches from the end, so the topmost (last drawn) item wins.
        for (int i = images.size() - 1; i >= 0; i--) {
            ImageItem item = images.get(i);
            if (item.isSticker() == free && contains(item, x, y)) {
                return item;
            }
        }
        return null;
    }

    private static boolean contains(ImageItem item, float x, float y) {
        // Cell photos are hit-tested against their clip path, not their bitmap, so any overflow
        // outside the cell does not count.
        if (item.clip != null) {
            RectF bounds = new RectF();
            item.clip.computeBounds(bounds, true);
            Region region = new Region();
            // Region.setPath takes a clip region; the path's bounds are used, truncated to ints.
            region.setPath(item.clip, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right,
                    (int) bounds.bottom));
            return region.contains((int) x, (int) y);
        }
        Matrix inverse = new Matrix();
        // Otherwise the point is mapped back into bitmap pixels and must fall within 0 to width
        // and 0 to height.
        item.transform.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] < item.bitmap.getWidth() && point[1] < item.bitmap.getHeight();
    }

    private int findSlot(float x, float y) {
        for (int i = 0; i < filled.length; i++) {
            // Only empty cells with an icon can be hit, and where icons overlap, the lowest index
            // wins.
            if (!filled[i] && addIcon != null && iconRect(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }
}

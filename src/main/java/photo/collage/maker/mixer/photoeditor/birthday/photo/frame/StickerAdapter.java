/*
 * Adapter that feeds a grid of sticker drawable ids. Each cell is an image with its own click
 * listener, which passes the cell's id to FrameSelectCallback.onStickerSelected. setStickers swaps
 * the whole array and calls notifyDataSetChanged so the grid redraws with the new set.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid of sticker drawables. A tap reports the sticker's drawable id; setStickers shows another
 * set.
 */
public class StickerAdapter extends BaseAdapter {
    Context context;
    /**
     * Receives the drawable id of the tapped sticker.
     */
    FrameSelectCallback listener;
    private int layoutId;
    private int[] stickers;

    public StickerAdapter(Context context, int layoutId, int[] stickers, FrameSelectCallback listener) {
        this.context = context;
        this.layoutId = layoutId;
        this.stickers = stickers;
        this.listener = listener;
    }

    public void setStickers(int[] stickers) {
        this.stickers = stickers;
        // Redraws the grid so the cells show the new array; getCount now returns its length.
        notifyDataSetChanged();
    }

    public int getCount() {
        return stickers.length;
    }

    public Object getItem(int position) {
        // Clicks reach the listener through each image view, not through the grid's item click, so
        // neither the item nor its id is used.
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every call and convertView is ignored, so each cell gets a
        // fresh ImageView with id imageid.
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        ImageView image = (ImageView) row.findViewById(R.id.imageid);
        int sticker = stickers[position];
        image.setImageResource(sticker);
        // The id is captured in a local variable, so each cell reports its own sticker even after
        // setStickers replaces the array.
        image.setOnClickListener(v -> listener.onStickerSelected(sticker));
        return row;
    }
}

/*
 * Fills a list view with one swatch row per entry in the colour array. Each swatch's image view
 * takes its colour as its view id and gets a ToolClickListener built from this adapter and that
 * view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ColorPaletteAdapter extends BaseAdapter {
    Context context;
    FrameSelectCallback listener;
    private int layoutId;
    private int[] colors;

    public ColorPaletteAdapter(Context context, int layoutId, int[] colors, FrameSelectCallback listener) {
        this.context = context;
        this.listener = listener;
        this.layoutId = layoutId;
        this.colors = colors;
    }

    /**
     * The row count is the array length, so an empty array shows no rows.
     */
    public int getCount() {
        return this.colors.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(int position, View v, ViewGroup parent) {
        // A new row is inflated on each call rather than reusing v, which the ViewHolder lint
        // suppression above allows.
        View row = LayoutInflater.from(this.context).inflate(R.layout.c32, parent, false);
        ImageView swatch = (ImageView) row.findViewById(R.id.imageid);
        // The colour value becomes the view id, so the colour travels with the swatch to its click
        // listener.
        swatch.setId(this.colors[position]);
        // Position 0 shows the palette icon in place of a colour fill, and each later position is
        // filled with its own colour.
        if (position == 0) {
            swatch.setImageResource(R.drawable.adtext_palette);
        } else {
            swatch.setBackgroundColor(this.colors[position]);
        }
        swatch.setOnClickListener(new ToolClickListener(this, swatch));
        return row;
    }
}

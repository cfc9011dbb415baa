/*
 * Grid adapter that inflates one swatch cell for each entry of a color array. It stores each entry
 * as its cell's view id and attaches a ToolImageClickListener that holds this adapter and the
 * cell. The first two cells show icons; the rest show their color.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ColorGridAdapter extends BaseAdapter {
    private int[] colors;
    Context context;
    FrameSelectCallback listener;
    private int size;

    public ColorGridAdapter(Context context, int size, int[] colors, FrameSelectCallback listener) {
        this.context = context;
        this.listener = listener;
        this.size = size;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        // The count is the array length, so the first two entries hold the places of the none and
        // palette cells.
        return this.colors.length;
    }

    @Override
    public Object getItem(int position) {
        // No item or id is exposed per position; the value lives only in the cell's view id set in
        // getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, hence the ViewHolder
        // lint suppression.
        View row = LayoutInflater.from(this.context).inflate(R.layout.c32, parent, false);
        ImageView imageView = (ImageView) row.findViewById(R.id.imageid);
        imageView.setId(this.colors[position]);
        // The first cell means "none", the second opens the color picker.
        if (position == 0) {
            imageView.setImageResource(R.drawable.adtexttilt_icon_none);
        } else if (position == 1) {
            imageView.setImageResource(R.drawable.adtext_palette);
        } else {
            // From position 2 on, the swatch is the entry's color painted as the ImageView
            // background.
            imageView.setBackgroundColor(this.colors[position]);
        }
        imageView.setOnClickListener(new ToolImageClickListener(this, imageView));
        return row;
    }
}

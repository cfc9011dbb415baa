/*
 * List adapter with one row per font asset path, each row's text drawn in that font. The text view
 * of each row carries its path as a tag and gets a TagClickListener built from this adapter and
 * that view.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontListAdapter extends BaseAdapter {
    Context context;
    private int layoutId;
    private String[] fonts;
    private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    FrameSelectCallback listener;

    public FontListAdapter(Context context, int layoutId, String[] fonts, FrameSelectCallback listener) {
        this.context = context;
        this.listener = listener;
        this.layoutId = layoutId;
        this.fonts = fonts;
    }

    /**
     * The row count is the number of paths; a null array throws here.
     */
    public int getCount() {
        return fonts.length;
    }

    /**
     * No item object or id is exposed: getItem gives null and getItemId gives 0 for every
     * position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated from R.layout.c29 on every call and convertView is not used, so
        // each call also loads its typeface again.
        View v = LayoutInflater.from(this.context).inflate(R.layout.c29, parent, false);
        TextView text = (TextView) v.findViewById(R.id.text_id);
        // The tag carries the font's asset path, so a handler holding the view can tell which font
        // the row stands for.
        text.setTag(this.fonts[position]);
        // Each entry must name a font in the app's assets; Typeface.createFromAsset throws a
        // RuntimeException when the asset is missing.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), this.fonts[position]));
        text.setOnClickListener(new TagClickListener(this, text));
        return v;
    }
}

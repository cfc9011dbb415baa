/*
 * Grid adapter that shows one cell per frame thumbnail. Each cell inflates a fresh item layout,
 * asks the shared image loader for the thumbnail path at its position in AppGlobals.imagePaths,
 * and links a progress bar to the load and progress listeners. The row's tag holds its position,
 * so the click listener can recover which frame was chosen.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FrameGridAdapter extends BaseAdapter {
    private ArrayList items;
    final FrameCollageActivity2 activity;
    public FrameGridAdapter(FrameCollageActivity2 activity, ArrayList data) {
        this.activity = activity;
        this.items = data;
    }

    @Override
    public int getCount() {
        // The count comes from the adapter's own list, but getView indexes AppGlobals.imagePaths,
        // so that list needs at least this many entries.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        try {
            // A new row is inflated on every call and convertView is not reused. If inflation
            // throws, the recycled view, which may be null, is returned instead.
            row = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.gridcollage_item, null);
        } catch (Exception e) {
            return convertView;
        }
        try {
            ImageView thumbnail = row.findViewById(R.id.fi);
            ProgressBar progressBar = row.findViewById(R.id.pb1);

            ImageLoader.getInstance().displayImage((String) AppGlobals.imagePaths.get(position),
                    thumbnail, activity.imageOptions, new ThumbnailLoadListener(this,
                    progressBar), new ThumbnailProgressListener(this,
                    progressBar));
            // Stores the position as an Integer tag, which the click listener turns back into an
            // index.
            row.setTag(position);
            row.setOnClickListener(new FrameItemClickListener(this));
        } catch (Exception ignored) {

        }
        return row;
    }
}

/*
 * Base class for the frame-list screens. onCreate sets the frame_list layout and finds the grid.
 * Subclasses then either call showFrames with an array of drawable ids and a click listener, or
 * set their own adapter on frameGrid. Cells are square, each side twice the texture_view_size
 * dimension.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * A list screen: a grid of frames above the native ad slot fl_adplaceholder.
 */
public class FrameListActivity extends Activity {
    UnifiedNativeAd nativeAd;
    GridView frameGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_list);
        frameGrid = findViewById(R.id.frame_grid);
    }

    /**
     * Shows one cell per frame, in the array's order, since the item click listener indexes the
     * same array by position.
     */
    void showFrames(final int[] frames, AdapterView.OnItemClickListener listener) {
        // The dimension is cut to an int before it is doubled, so 40.5 px becomes 40 and then 80.
        final int size = (int) getResources().getDimension(R.dimen.texture_view_size) * 2;
        frameGrid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return frames.length;
            }

            @Override
            public Object getItem(int position) {
                return frames[position];
            }

            @Override
            public long getItemId(int position) {
                // The item id is the position, which is also what the click listener receives.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused, and the cast assumes this grid only ever holds
                // ImageViews made here. Size and image are set again on every call because a
                // recycled cell still shows the frame it last held.
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(FrameListActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                cell.setImageResource(frames[position]);
                return cell;
            }
        });
        frameGrid.setOnItemClickListener(listener);
    }

    /**
     * Fills the ad's view. The stand-in ad has nothing to show.
     */
    void populateAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
    }
}

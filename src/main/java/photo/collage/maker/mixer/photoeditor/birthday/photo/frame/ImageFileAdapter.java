/*
 * Turns image file paths into square grid cells, each side twice texture_view_size. Each cell
 * shows its file rendered by BitmapRenderer at that size and centre-cropped.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

import photo.collage.util.BitmapRenderer;

/**
 * Grid cells of image files, for the picker and the creations list: each cell shows its file.
 */
class ImageFileAdapter extends ArrayAdapter<String> {
    private final int size;

    ImageFileAdapter(Context context, List<String> paths) {
        super(context, 0, paths);
        // The dimension is cut to an int before doubling, the same way as in FrameListActivity, so
        // both grids get the same cell size.
        size = (int) context.getResources().getDimension(R.dimen.texture_view_size) * 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The file is rendered again on every getView call, including for recycled cells, so
        // scrolling back to a cell renders its file once more.
        cell.setImageBitmap(BitmapRenderer.render(getContext(), size, size, true, null, getItem(position)));
        return cell;
    }
}

package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

/**
 * Grid cells of image files, for the picker and the creations list: each cell shows its file.
 */
class ImageFileAdapter extends ArrayAdapter<String> {
    private final int size;

    ImageFileAdapter(Context context, List<String> paths) {
        super(context, 0, paths);
        size = (int) context.getResources().getDimension(R.dimen.texture_view_size) * 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        cell.setLayoutParams(new GridView.LayoutParams(size, size));
        cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.setImageBitmap(decode(getItem(position), size));
        return cell;
    }

    /**
     * Decodes the file, halved while both sides stay at least size; null if it is no image.
     */
    static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}

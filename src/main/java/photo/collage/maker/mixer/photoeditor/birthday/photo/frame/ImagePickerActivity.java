/*
 * onCreate walks DCIM and then Pictures recursively. It collects the absolute path of every
 * non-hidden file whose lower-cased name ends in a listed image extension, then shows them through
 * ImageFileAdapter. Grid positions map directly to indexes in paths, and a tap returns that path
 * as the result and finishes.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;

/**
 * The photo picker: a grid of the images in the photo folders (DCIM and Pictures, with their
 * subfolders). A tap returns the file's absolute path as the extra "path"; back returns
 * RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Filled only during onCreate, before the adapter is built: DCIM files come first, then
     * Pictures, each folder in the unspecified order listFiles returns.
     */
    final ArrayList<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_picker);
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        GridView grid = (GridView) findViewById(R.id.image_grid);
        grid.setAdapter(new ImageFileAdapter(this, paths));
        grid.setOnItemClickListener(this);
    }

    // Hidden folders (thumbnail caches) are skipped.
    private void findImages(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null for a folder that is missing, is not a directory, or cannot be
        // read, so such a folder adds nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                findImages(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position can index paths directly because the adapter was built on this same list.
        setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position)));
        finish();
    }
}

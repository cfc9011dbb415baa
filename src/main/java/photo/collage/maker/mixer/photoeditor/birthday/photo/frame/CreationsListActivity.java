/*
 * Gallery of saved collages: it lists the regular files in the save folder, newest first, and
 * hands their absolute paths to an ImageFileAdapter on the grid.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The saved collages: the files of AppConfig.saveFolder (not its temp folder), newest first,
 * above the native ad slot fl_adplaceholder.
 */
public class CreationsListActivity extends Activity {
    UnifiedNativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creations_list);
        // The File::isFile filter drops subfolders such as temp. listFiles returns null if the
        // folder is missing or cannot be read, and the list then stays empty.
        File[] files = new File(AppConfig.saveFolder).listFiles(File::isFile);
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            // Comparing b to a sorts by modification time, newest first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        ((GridView) findViewById(R.id.creations_grid)).setAdapter(new ImageFileAdapter(this, paths));
    }

    /**
     * Fills the ad's view. The stand-in ad has nothing to show.
     */
    static void populateAdView(CreationsListActivity owner, UnifiedNativeAd ad, UnifiedNativeAdView view) {
    }
}

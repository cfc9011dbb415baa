/*
 * Fills the save folder with two PNGs and the temp folder with one, sets their modification times
 * a minute apart, then opens the list with a bare Intent. It checks that the grid adapter yields
 * only the two saved paths, the newest first.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The creations list as a save task opens it: a bare Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationsListActivityTest {

    @Test
    public void listsTheSavedPngsNewestFirstWithoutTheTempFolder() throws Exception {
        // Clears files left by other tests, so the count of 2 covers only what is written here.
        FileUtils.deleteDirectory(AppConfig.saveFolder);
        String older = ImagePickerActivityTest.writePng(new File(AppConfig.saveFolder, "older.png"));
        String newer = ImagePickerActivityTest.writePng(new File(AppConfig.saveFolder, "newer.png"));
        // This file must not be listed, because the assertions below expect exactly two entries.
        ImagePickerActivityTest.writePng(new File(AppConfig.tempFolder, "filter_1.png"));
        // Times are set after writing because writing a file updates its modification time; newer
        // is 60000 ms later.
        new File(older).setLastModified(1700000000000L);
        new File(newer).setLastModified(1700000060000L);

        Activity list = Robolectric.buildActivity(CreationsListActivity.class, new Intent()).setup().get();
        ListAdapter adapter = ((GridView) list.findViewById(R.id.creations_grid)).getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals(newer, adapter.getItem(0));
        assertEquals(older, adapter.getItem(1));
    }
}

/*
 * Starts whatever activity the package manager reports as the launch target and checks that it is
 * ScreenConfig. It then saves a screenshot and prints every visible, non-empty text on its screen.
 * The launch intent is passed to buildActivity, so the activity starts as a user tap would start
 * it. collectTexts walks the view tree depth-first in child order, so the printed texts follow
 * layout order.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the manifest's launcher activity, writes target/start.png of
 * its screen and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFromTheManifestStarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class is taken from the launch intent, not named directly. A change to the
        // manifest's launcher entry is therefore caught by the class check below.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity. setup()
        // takes the activity through create, start and resume, so its views are laid out before
        // the screenshot.
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(ScreenConfig.class, launcher.getClass());
        AppRunner.screenshot(launcher, "start");
        List<String> texts = new ArrayList<>();
        collectTexts(launcher.getWindow().getDecorView(), texts);
        System.out.println("Screen " + launcher.getTitle() + ": " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Button and EditText extend TextView, so their labels are included. Hidden views and
        // empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited in index order, recursing into nested groups before moving on to
        // later siblings.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

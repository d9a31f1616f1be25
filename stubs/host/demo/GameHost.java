package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: runs MainActivity with Robolectric as its Android host and feeds the engine the game
 * script named by -Dscript, one call a line. After each call the main looper runs, and an activity
 * started for a result is carried out and its result handed back, as Android does on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameHost {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
            if (!line.trim().isEmpty()) {
                activity.mEngine.call(line);
                runLooper(activity);
            }
        }
    }

    /** Runs the main looper, then each activity started for a result, handing its result back. */
    public static void runLooper(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (started.requestCode < 0) {
                continue;
            }
            Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            ShadowActivity screen = shadowOf(Robolectric.buildActivity(type, started.intent).setup().get());
            shadowOf(activity).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

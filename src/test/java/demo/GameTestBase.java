package demo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts MainActivity as the app does, and reads what the script got back. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected MainActivity activity;

    @Before
    public void startActivity() {
        // setup runs create through resume, so each test gets a shown splash and a fresh
        // JSBridge.mMainActivity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the posted work run, as the main looper does. */
    protected void run() throws Exception {
        GameHost.runLooper(activity);
    }

    /** The value of the newest answer to the script for the method, or null without one. */
    protected Object answer(String method) throws Exception {
        Object value = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameEngine")) {
            // Answers are read from the engine's "answer " log lines; substring(7) drops that
            // prefix.
            if (item.msg.startsWith("answer ")) {
                JSONObject answer = new JSONObject(item.msg.substring(7));
                if (answer.getString("method").equals(method)) {
                    // The loop goes on, so the last matching answer wins.
                    value = answer.get("value");
                }
            }
        }
        return value;
    }

    /** Whether a log line of the tag holds the text. */
    protected boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Checks what onCreate sets up and that the script's splash calls reach SplashDialog.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;

public class MainActivityTest extends GameTestBase {

    @Test
    public void startShowsSplashAndGameView() {
        assertSame(activity, JSBridge.mMainActivity);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The game view is the layout's first child, and the layout is the activity's content
        // view.
        assertSame(activity.mEngine.getGameView(), activity.mLayout.getChildAt(0));
        assertSame(activity.mLayout, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void splashFollowsTheScript() throws Exception {
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView text = splash.findViewById(R.id.splash_text);
        // The hex strings must parse to pure red and pure green.
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#00ff00");
        JSBridge.setTips(new JSONArray("[\"first\", \"second\"]"));
        // 57.9 shows as 57, and with two tips 57*2/100 = 1 picks the second; showTextInfo(false)
        // hides the line but keeps its space.
        JSBridge.loading(57.9);
        JSBridge.showTextInfo(false);
        run();
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        assertEquals("second 57%", text.getText().toString());
        assertEquals(View.INVISIBLE, text.getVisibility());

        // Lowering to 10 gives index 10*2/100 = 0, so the line goes back to the first tip;
        // hideSplash dismisses the dialog.
        JSBridge.loading(10);
        JSBridge.showTextInfo(true);
        JSBridge.hideSplash();
        run();
        assertEquals("first 10%", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertFalse(splash.isShowing());
    }
}

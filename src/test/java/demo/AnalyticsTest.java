/*
 * Checks that the script's analytics calls reach both the Zhuge and the Sensors logs, and that the
 * WeChat public-account call depends on WeChat being installed.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AnalyticsTest extends GameTestBase {

    /** Waits for the Sensors worker thread to log the tracked event. */
    private boolean sensorsTracked(String text) throws InterruptedException {
        // Sensors logs from its own worker thread after run() returns, so this polls up to 200
        // times at 50 ms, about ten seconds, before giving up.
        for (int i = 0; i < 200 && !logged("SA.SensorsDataAPI", text); i++) {
            Thread.sleep(50);
        }
        return logged("SA.SensorsDataAPI", text);
    }

    @Test
    public void levelEventReachesZhugeAndSensors() throws Exception {
        JSBridge.UMStartLevel("level-3");
        run();
        assertTrue(logged("ZhugeSDK", "track startLevel {\"levelId\":\"level-3\"}"));
        assertTrue(sensorsTracked("\"event\":\"startLevel\""));
        assertTrue(sensorsTracked("\"levelId\":\"level-3\""));
    }

    @Test
    public void eventAnalyticsTakesAttributesAndSurvivesBadJson() throws Exception {
        JSBridge.UMEventAnalytics("{\"eventId\":\"open_shop\",\"attributes\":{\"shop\":\"gold\"}}");
        JSBridge.UMEventAnalytics("{\"eventId\":\"close_shop\"}");
        // Malformed JSON must be dropped without throwing, which is why exactly two Zhuge lines
        // are expected; an event without attributes logs them as null.
        JSBridge.UMEventAnalytics("{broken");
        run();
        assertTrue(logged("ZhugeSDK", "track open_shop {\"shop\":\"gold\"}"));
        assertTrue(logged("ZhugeSDK", "track close_shop null"));
        assertEquals(2, ShadowLog.getLogsForTag("ZhugeSDK").size());
        assertTrue(sensorsTracked("\"event\":\"open_shop\""));
        assertTrue(sensorsTracked("\"shop\":\"gold\""));
        assertTrue(sensorsTracked("\"event\":\"close_shop\""));
    }

    @Test
    public void weChatPublicNeedsWeChat() throws Exception {
        JSBridge.gotoWeChatPublic();
        run();
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

        // Once a WeChat package with a signature is installed, no second toast appears and the
        // request is sent instead.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(activity.getPackageManager()).installPackage(weChat);
        JSBridge.gotoWeChatPublic();
        run();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10", "sendReq"));
    }
}

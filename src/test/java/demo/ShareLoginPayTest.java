/*
 * Checks that sharing and third-party login need the matching app installed, that a login nobody
 * completes answers "", and that a payment result travels back through MainActivity.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShareLoginPayTest extends GameTestBase {

    /**
     * Registers a package under the name, so installed-app checks see it.
     */
    private void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(app);
    }

    @Test
    public void shareToWeChatNeedsWeChat() throws Exception {
        String share = "{\"platform\":\"wechat\",\"title\":\"Play\",\"httpUrl\":\"https://example.com/g\",\"imageUrl\":\"https://example.com/t.png\"}";
        JSBridge.UMShare(share);
        run();
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        // Without WeChat the share stops at the toast and nothing is logged under ShareAction.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").isEmpty());

        install("com.tencent.mm");
        JSBridge.UMShare(share);
        run();
        assertTrue(logged("ShareAction", "share to WEIXIN: web https://example.com/g title=Play description=null thumb=image https://example.com/t.png"));
    }

    @Test
    public void thirdLoginAnswersEmptyWithoutSignIn() throws Exception {
        JSBridge.thirdLoginWithType("weixin");
        run();
        assertEquals("", answer("thirdLoginWithType"));
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mobileqq");
        JSBridge.thirdLoginWithType("qq");
        run();
        // Two engine lines, one answer per login, and still one toast: with QQ installed the
        // second login answers "" without a warning.
        assertEquals(2, ShadowLog.getLogsForTag("GameEngine").size());
        assertEquals("", answer("thirdLoginWithType"));
        assertEquals(1, ShadowToast.shownToastCount());

        JSBridge.thirdLoginWithType("xiaomi");
        run();
        // The Xiaomi login answers as method login of utils.XiaoMiUtils, not as
        // thirdLoginWithType.
        assertEquals("", answer("login"));
        assertTrue(logged("GameEngine", "\"class\":\"utils.XiaoMiUtils\""));
    }

    @Test
    public void paymentAnswerComesBackThroughTheActivity() throws Exception {
        JSBridge.payByPingPP("{\"id\":\"ch_1\"}");
        // run() carries out the payment screen started for a result and hands its result to
        // onActivityResult, which answers the screen's unpaid.
        run();
        assertEquals("unpaid", answer("payByPingPP"));
    }
}

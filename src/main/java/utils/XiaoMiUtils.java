package utils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

import demo.JSBridge;

import eldetia.game.browser.ExportJavaFunction;

public class XiaoMiUtils {

    // Asks Xiaomi to sign in; the script gets the account's id, or "" when nobody signed in.
    public static void login() {
        MiCommplatform.miLogin(JSBridge.mMainActivity, new MiCommplatform.OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, String uid) {
                // Answered under XiaoMiUtils, not JSBridge, so the script sees method "login" of
                // this class.
                ExportJavaFunction.CallBackToJS(XiaoMiUtils.class, "login",
                        code == MiCommplatform.MI_LOGIN_SUCCESS ? uid : "");
            }
        });
    }
}

package utils;

import android.content.Context;

import demo.JSBridge;

public class SPUtils {

    // The saved resource-version message, or "" when none is saved.
    public static String getResVersionMsg() {
        // Needs JSBridge.mMainActivity set, which MainActivity.onCreate does first.
        return JSBridge.mMainActivity.getSharedPreferences("game", Context.MODE_PRIVATE)
                .getString("resVersionMsg", "");
    }
}

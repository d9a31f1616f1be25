// Stand-in for the Xiaomi game login SDK, a sign-in service that is not rebuilt here: nobody is
// ever signed in.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

public class MiCommplatform {
    public static final int MI_LOGIN_SUCCESS = 0;
    public static final int MI_LOGIN_FAILED = -1;

    public interface OnLoginProcessListener {
        void finishLoginProcess(int code, String uid);
    }

    public static void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i("MiCommplatform", "login asked: not signed in");
        listener.finishLoginProcess(MI_LOGIN_FAILED, null);
    }
}

// Stand-in for the Zhuge analytics SDK, which no registry here serves: each tracked event, its name
// and properties, becomes a log line.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class ZhugeSDK {
    private static final ZhugeSDK instance = new ZhugeSDK();

    public static ZhugeSDK getInstance() {
        return instance;
    }

    public void track(Context context, String eventName, JSONObject properties) {
        Log.i("ZhugeSDK", "track " + eventName + " " + properties);
    }
}

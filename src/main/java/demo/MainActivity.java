package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.pingplusplus.android.Pingpp;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import eldetia.game.browser.ExportJavaFunction;
import eldetia.game.browser.GameEngine;

import utils.ChannelUtils;
import utils.Urls;

/**
 * The start: shows the splash, starts the analytics SDKs and the game engine, whose game view fills
 * the layout that the web view and the video views are added to as well.
 */
public class MainActivity extends Activity {
    public static SplashDialog mSplashDialog = null;
    public AbsoluteLayout mLayout;
    public GameEngine mEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first: JSBridge, SPUtils, ToastUtils and LayaUtils all reach the activity through
        // this static field.
        JSBridge.mMainActivity = this;
        // Kept static so script calls can reach the splash; each new activity replaces it.
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();

        // The channel is the manifest's UMENG_CHANNEL value, or "" when it cannot be read.
        UMConfigure.init(this, Urls.UMENG_APP_KEY, ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_GAME);
        UMGameAgent.init(this);
        SAConfigOptions options = new SAConfigOptions(Urls.SENSORS_SERVER_URL);
        // Sensors logging stays on; the tests look for tracked events in these logs.
        options.enableLog(true);
        SensorsDataAPI.startWithConfigOptions(this, options);

        mLayout = new AbsoluteLayout(this);
        mEngine = new GameEngine(this);
        // The game view is child 0 and fills the layout; the web view and video views are added
        // after it, on top, at index 1.
        mLayout.addView(mEngine.getGameView(), new AbsoluteLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
        setContentView(mLayout);
    }

    // Ping++ hands its payment result back here; the script gets it as the payByPingPP answer.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data the script gets no payByPingPP answer.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && data != null) {
            ExportJavaFunction.CallBackToJS(JSBridge.class, "payByPingPP", data.getStringExtra(Pingpp.PAY_RESULT));
        }
    }
}

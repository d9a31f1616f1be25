/*
 * Drives JSBridge calls that reach the device: toasts, network type, build settings, saved
 * preferences, the web page, dialogs and view intents. Each reply is read through answer() after
 * run() has let the posted work finish, and each test starts from the fresh activity that
 * GameTestBase builds.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import utils.Urls;

public class DeviceJobsTest extends GameTestBase {

    @Test
    public void toastFromTheScriptThreadShowsTheText() throws Exception {
        // The call comes from a plain thread, as from the script; joining it before run() makes
        // sure the toast was posted before the looper drains.
        Thread script = new Thread(new Runnable() {
            @Override
            public void run() {
                JSBridge.toast("hello");
            }
        });
        script.start();
        script.join();
        run();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wifiAnswersTheNetworkType() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Three cases in order: connected Wi-Fi answers true, connected mobile data false, and no
        // active network at all false.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        JSBridge.isWifiConnect();
        run();
        assertEquals(true, answer("isWifiConnect"));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        JSBridge.isWifiConnect();
        run();
        assertEquals(false, answer("isWifiConnect"));

        shadowOf(manager).setActiveNetworkInfo(null);
        JSBridge.isWifiConnect();
        run();
        assertEquals(false, answer("isWifiConnect"));
    }

    @Test
    public void channelDebugFlagAndDensityAreAnswered() throws Exception {
        JSBridge.getAPPChannel();
        JSBridge.getAppDebugEnable();
        JSBridge.getDevicePixel();
        run();
        // "official" is the channel the test build answers; density is compared as a float because
        // the reply is read back as a JSON number.
        assertEquals("official", answer("getAPPChannel"));
        assertEquals(Urls.isDebug, answer("getAppDebugEnable"));
        assertEquals(activity.getResources().getDisplayMetrics().density, ((Number) answer("getDevicePixel")).floatValue(), 0);
    }

    @Test
    public void resVersionIsTheSavedVersionElseZero() throws Exception {
        // With nothing saved the answer is 0, and so it is for a saved message that is not JSON; a
        // saved {"data":{"version":7}} answers 7.
        JSBridge.getResVersion();
        run();
        assertEquals(0, answer("getResVersion"));

        saveResVersion("not json");
        JSBridge.getResVersion();
        run();
        assertEquals(0, answer("getResVersion"));

        saveResVersion("{\"data\":{\"version\":7}}");
        JSBridge.getResVersion();
        run();
        assertEquals(7, answer("getResVersion"));
    }

    /**
     * Writes the same preference file and key the app reads; commit writes before returning, so
     * the next call sees the value.
     */
    private void saveResVersion(String msg) {
        activity.getSharedPreferences("game", Context.MODE_PRIVATE).edit().putString("resVersionMsg", msg).commit();
    }

    @Test
    public void webViewBridgeCarriesMessagesBothWays() throws Exception {
        JSBridge.createWebViewJSBridgeWithNative(true);
        JSBridge.getNativeWebViewUrl();
        run();
        // Index 1, because the game view is child 0 and the page is added after it.
        View page = activity.mLayout.getChildAt(1);
        WebView web = page.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(answer("getNativeWebViewUrl"), shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.web_close).getVisibility());

        Object bridge = shadow.getJavascriptInterface("NativeBridge");
        // The bridge is an anonymous class, so even its public method needs setAccessible before
        // reflection may call it.
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, "from page");
        JSBridge.layaCallWebView("to \"page\"");
        run();
        assertEquals("from page", answer("createWebViewJSBridgeWithNative"));
        // Both directions: the page's text comes back as the script's answer, and the quotes in
        // the outgoing text arrive escaped in the evaluated call.
        assertEquals("onNativeMessage(\"to \\\"page\\\"\")", shadow.getLastEvaluatedJavascript());

        JSBridge.setWebViewVisible(false);
        run();
        assertEquals(View.GONE, page.getVisibility());
        JSBridge.setWebViewVisible(true);
        run();
        assertEquals(View.VISIBLE, page.getVisibility());

        // The close button removes the page from the layout; the no-argument create then builds a
        // page without a close button.
        page.findViewById(R.id.web_close).performClick();
        run();
        assertNull(page.getParent());

        JSBridge.createWebViewJSBridgeWithNative();
        run();
        page = activity.mLayout.getChildAt(1);
        assertEquals(View.GONE, page.findViewById(R.id.web_close).getVisibility());
        JSBridge.closeWebView();
        run();
        // Only the game view is left after closeWebView.
        assertEquals(1, activity.mLayout.getChildCount());
    }

    @Test
    public void finishClosesAtOnceOrAfterConfirm() throws Exception {
        JSBridge.finish("Quit?");
        run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Quit?", shadowOf(dialog).getTitle().toString());
        // A non-empty title asks first: the activity finishes only after the positive button.
        assertTrue(!activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run();
        assertTrue(activity.isFinishing());

        // The first activity is already finishing, so a fresh one is started before checking that
        // an empty title finishes at once.
        startActivity();
        JSBridge.finish("");
        run();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void datePickerAnswersPaddedStrings() throws Exception {
        JSBridge.showDatePickerDialog();
        run();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((DatePicker) shadowOf(dialog).getView()).updateDate(2024, 2, 7);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run();
        JSONObject date = (JSONObject) answer("showDatePickerDialog");
        assertEquals("{\"year\":\"2024\",\"month\":\"03\",\"day\":\"07\"}", date.toString());
    }

    @Test
    public void openUrlAndAppUpdateViewTheUrl() throws Exception {
        JSBridge.openUrl("https://example.com/a");
        run();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/a", open.getDataString());

        JSBridge.appUpdate("https://example.com/app.apk");
        run();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals("https://example.com/app.apk", update.getDataString());

        // From here Robolectric starts only intents that some activity can handle; none handles
        // the market link, so appUpdate must start nothing.
        shadowOf(activity.getApplication()).checkActivities(true);
        JSBridge.appUpdate("market://details?id=demo.game");
        run();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

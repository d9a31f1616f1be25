/*
 * Keeps at most one web page in the two static fields, laid full size over the game in
 * MainActivity's layout. initWebView first closes any current page, then loads the bundled page
 * and wires its NativeBridge. callJs sends text to that page. closeWebView removes and destroys
 * the page and clears both fields, so callJs and setWebViewVisible do nothing until the next
 * initWebView.
 */
package utils;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import demo.JSBridge;
import demo.MainActivity;
import demo.R;

import eldetia.game.browser.ExportJavaFunction;

import org.json.JSONObject;

/**
 * The web view over the game: the page talks to the game through the NativeBridge interface, and
 * the game to the page through its onNativeMessage function.
 */
public class LayaUtils {
    private static View webLayout;
    private static WebView webView;

    public static void initWebView(boolean showCloseBtn) {
        closeWebView();
        MainActivity activity = (MainActivity) JSBridge.mMainActivity;
        webLayout = View.inflate(activity, R.layout.web_view, null);
        webView = webLayout.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page calls postMessage off the UI thread, so the call is posted through
        // JSBridge.m_Handler and then answered to the script as createWebViewJSBridgeWithNative
        // with the page's text.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(final String msg) {
                JSBridge.m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "createWebViewJSBridgeWithNative", msg);
                    }
                });
            }
        }, "NativeBridge");
        webView.loadUrl("file:///android_asset/blockly/index.html");
        View closeBtn = webLayout.findViewById(R.id.web_close);
        closeBtn.setVisibility(showCloseBtn ? View.VISIBLE : View.GONE);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeWebView();
            }
        });
        // Added after the game view, so it sits above it and covers it from 0,0.
        activity.mLayout.addView(webLayout, new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, AbsoluteLayout.LayoutParams.MATCH_PARENT, 0, 0));
    }

    public static void callJs(String msg) {
        if (webView != null) {
            // JSONObject.quote turns the text into a JavaScript string literal, so quotes inside
            // it survive: to "page" is sent as onNativeMessage("to \"page\"").
            webView.evaluateJavascript("onNativeMessage(" + JSONObject.quote(msg) + ")", null);
        }
    }

    public static void setWebViewVisible(boolean visible) {
        if (webLayout != null) {
            webLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static void closeWebView() {
        if (webLayout != null) {
            ((AbsoluteLayout) webLayout.getParent()).removeView(webLayout);
            webView.destroy();
            webLayout = null;
            webView = null;
        }
    }
}

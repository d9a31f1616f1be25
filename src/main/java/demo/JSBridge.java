/*
 * Exposes static entry points that the game's script side calls to drive native Android features:
 * the splash loading screen, an embedded web view, dialogs, analytics events, social share and
 * login, payment, and a few device and app queries. Almost every method posts a Runnable through
 * m_Handler, so the work runs later on the main thread whatever thread the caller is on, and the
 * call itself returns at once. Answers go back asynchronously through
 * ExportJavaFunction.CallBackToJS, keyed by this class and a callback name that matches the
 * calling method's name. The shared mMainActivity must be assigned before any posted Runnable that
 * uses it runs, and the splash methods rely on MainActivity.mSplashDialog already existing.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.DatePicker;

import bean.ResVersionBean;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import eldetia.game.browser.ExportJavaFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.ChannelUtils;
import utils.LayaUtils;
import utils.NetUtils;
import utils.SPUtils;
import utils.ToastUtils;
import utils.Urls;
import utils.XiaoMiUtils;

/**
 * Every member is static, so the class is used without instances and its handler and activity are
 * shared by all callers in the process.
 */
public class JSBridge {
    /**
     * Handler bound to the main looper; each post is queued and runs when the main thread reaches
     * it, in posting order, so two bridge calls made one after the other take effect in that same
     * order.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Context for dialogs, intents, SDK calls and display metrics; it starts null, so it has to be
     * set before any Runnable that dereferences it runs, otherwise that Runnable throws a
     * NullPointerException on the main thread.
     */
    public static Activity mMainActivity = null;

    // 隐藏开始动画
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The dismissal touches the splash view, which is why it happens inside the posted
                // Runnable rather than directly on the caller's thread.
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    // 设置开始动画中提示文案颜色
    public static void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for an unknown string; because this runs inside the
                // Runnable, such an exception is raised on the main thread, not in the caller.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    // 设置启动页面提示
    public static void setTips(final JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the JSON array into a plain String array of the same length for the
                    // splash dialog; a missing or null element makes getString throw, and the
                    // catch below then skips setTips entirely, so no partial array is applied.
                    String[] stringArr = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        stringArr[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(stringArr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置加载页面背景颜色
    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same color parsing rules as setFontColor apply to the background color.
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    // 设置加载进度条进度
    public static void loading(double num) {
        // The cast truncates toward zero before posting, e.g. 42.9 becomes 42 and 99.99 becomes
        // 99, so the dialog only ever receives a whole percentage.
        final int n = (int) num;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setPercent(n);
            }
        });
    }

    // 设置是否显示提示文案
    public static void showTextInfo(boolean showTextInfo) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(showTextInfo);
            }
        });
    }

    // Toast提示
    public static void toast(String str) {
        // Unlike the other bridge methods this does not post through m_Handler; it calls
        // ToastUtils on the caller's thread, and it is also reused from inside posted Runnables
        // below, where it already runs on the main thread.
        ToastUtils.showToastText(str);
    }


    // 创建显示WebViewJSBridge
    public static void createWebViewJSBridgeWithNative() {
        // The no-argument overload delegates with showCloseBtn set to false.
        JSBridge.createWebViewJSBridgeWithNative(false);
    }

    // 创建显示WebViewJSBridge
    public static void createWebViewJSBridgeWithNative(final boolean showCloseBtn) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                LayaUtils.initWebView(showCloseBtn);
            }
        });
    }

    // 向 WebViewJSBridge 发信息
    public static void layaCallWebView(final String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The message is forwarded unchanged; since it is posted on the same queue as
                // createWebViewJSBridgeWithNative, a create followed by a call runs the create
                // first.
                LayaUtils.callJs(msg);
            }
        });
    }

    // 向游戏环境发送原生页面Url
    public static void getNativeWebViewUrl() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Replies with a fixed asset URL for the bundled page rather than asking the web
                // view; the script side receives it under the callback name "getNativeWebViewUrl".
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getNativeWebViewUrl", "file:///android_asset/blockly/index.html");
            }
        });
    }

    // 获取设备像素比
    public static void getDevicePixel() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Fills a DisplayMetrics from the activity's default display; density is the scale
                // relative to 160 dpi, e.g. 3.0 on a 480 dpi screen, and that float is sent back
                // as the pixel ratio.
                DisplayMetrics dm = new DisplayMetrics();
                mMainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getDevicePixel", dm.density);
            }
        });
    }

    /**
     * Toggles the embedded web view's visibility through LayaUtils on the main thread; closing it
     * is the separate closeWebView call below.
     */
    public static void setWebViewVisible(boolean visible) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                LayaUtils.setWebViewVisible(visible);
            }
        });
    }

    // 关闭 WebViewJSBridge
    public static void closeWebView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                LayaUtils.closeWebView();
            }
        });
    }

    // 关闭游戏
    public static void finish(final String title) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // A null or empty title ends the activity straight away; any other title shows a
                // non-cancelable dialog, so back press or outside taps cannot dismiss it and the
                // activity only finishes when the positive button is pressed.
                if (TextUtils.isEmpty(title)) {
                    mMainActivity.finish();
                } else {
                    new AlertDialog.Builder(mMainActivity)
                            .setTitle(title)
                            .setCancelable(false)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @SensorsDataInstrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    mMainActivity.finish();
                                    // Reports the button click to the SensorsData auto-tracking
                                    // helper after finish is requested; the
                                    // @SensorsDataInstrumented annotation marks this listener for
                                    // that SDK's click tracking.
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                }
                            })
                            .show();
                }
            }
        });
    }

    // 打开时间选择器
    public static void showDatePickerDialog() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                final DatePicker picker = new DatePicker(mMainActivity);
                // Caps the picker at the current moment so no future date can be selected; earlier
                // dates are not limited here.
                picker.setMaxDate(new Date().getTime());
                new AlertDialog.Builder(mMainActivity)
                        .setView(picker)
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                String year = "" + picker.getYear();
                                // Zero-pads the month to two digits through integer division and
                                // remainder; DatePicker months are 0-based, so March gives
                                // getMonth() 2, plus 1 is 3, 3/10 is 0 and 3%10 is 3, and string
                                // concatenation yields "03", while December gives 12, producing
                                // "1" then "2", i.e. "12".
                                String month = "" + (picker.getMonth() + 1) / 10 + (picker.getMonth() + 1) % 10;
                                // Same padding for the day: 7 becomes "07" and 25 stays "25"; the
                                // year is used as is without padding.
                                String day = "" + picker.getDayOfMonth() / 10 + picker.getDayOfMonth() % 10;
                                JSONObject date = new JSONObject();
                                try {
                                    date.put("year", year);
                                    date.put("month", month);
                                    date.put("day", day);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The callback receives an object whose year, month and day values
                                // are strings, not numbers; pressing the neutral button sends no
                                // callback at all because its listener is null.
                                ExportJavaFunction.CallBackToJS(JSBridge.class, "showDatePickerDialog", date);
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        })
                        .setNeutralButton("取消", null)
                        .show();
            }
        });
    }

    // 友盟开始关卡
    public static void UMStartLevel(String levelId) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Reports the level start to three analytics back ends in turn: UMGameAgent with
                // the raw id, then Zhuge and SensorsData with the event name "startLevel" and a
                // {"levelId": id} object.
                UMGameAgent.startLevel(levelId);
                JSONObject levelObject = new JSONObject();
                try {
                    levelObject.put("levelId", levelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Zhuge is given the application context instead of the activity itself, so it
                // does not hold on to the activity.
                ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "startLevel", levelObject);
                SensorsDataAPI.sharedInstance().track("startLevel", levelObject);
            }
        });
    }

    // 友盟完成关卡
    public static void UMFinishLevel(String levelId) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same three-back-end pattern as UMStartLevel, under the event name "finishLevel".
                UMGameAgent.finishLevel(levelId);
                JSONObject levelObject = new JSONObject();
                try {
                    levelObject.put("levelId", levelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "finishLevel", levelObject);
                SensorsDataAPI.sharedInstance().track("finishLevel", levelObject);
            }
        });
    }

    // 友盟关卡失败
    public static void UMFailLevel(String levelId) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same pattern again, under the event name "failLevel".
                UMGameAgent.failLevel(levelId);
                JSONObject levelObject = new JSONObject();
                try {
                    levelObject.put("levelId", levelId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "failLevel", levelObject);
                SensorsDataAPI.sharedInstance().track("failLevel", levelObject);
            }
        });
    }

    // 事件统计
    public static void UMEventAnalytics(final String json) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {

                // 友盟 begin
                try {
                    JSONObject msg = new JSONObject(json);
                    // The payload is read as {"eventId": ..., "attributes": {...}}; a missing
                    // eventId becomes the empty string, and a missing or non-object attributes
                    // becomes null.
                    String eventId = msg.optString("eventId", "");
                    JSONObject attributes = msg.optJSONObject("attributes");
                    if (attributes == null) {
                        UMGameAgent.onEvent(mMainActivity, eventId);
                    } else {
                        // This UMGameAgent overload takes a Map of strings, so every attribute
                        // value is flattened with optString, e.g. the number 5 becomes "5" and a
                        // nested object becomes its JSON text.
                        Iterator<String> iterator = attributes.keys();
                        HashMap<String, String> map = new HashMap<>();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            map.put(key, attributes.optString(key, ""));
                        }
                        UMGameAgent.onEvent(mMainActivity, eventId, map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 友盟 end

                // 诸葛 begin
                try {
                    JSONObject msg = new JSONObject(json);
                    String eventId = msg.optString("eventId", "");
                    JSONObject attributes = msg.optJSONObject("attributes");
                    // Zhuge and SensorsData receive the attributes object itself, so numeric
                    // values keep their types there, and null is passed when attributes are
                    // absent.
                    ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), eventId, attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 诸葛 end

                // 神策 begin
                try {
                    JSONObject msg = new JSONObject(json);
                    String eventId = msg.optString("eventId", "");
                    JSONObject attributes = msg.optJSONObject("attributes");
                    SensorsDataAPI.sharedInstance().track(eventId, attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 神策 end


            }
        });
    }

    // 第三方登陆回调
    private static UMAuthListener authListener = new UMAuthListener() {
        // onStart sends nothing; the script callback fires only once, from complete, error or
        // cancel.
        @Override
        public void onStart(final SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(final SHARE_MEDIA platform, final int action, final Map<String, String> map) {
            // The user-info map from getPlatformInfo is turned into a JSON object string before
            // posting, and the reply goes to "thirdLoginWithType", the same callback name the
            // login method uses for its failure replies.
            final String json = new JSONObject(map).toString();
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "thirdLoginWithType", json);
                }
            });
        }

        @Override
        public void onError(final SHARE_MEDIA platform, final int action, final Throwable throwable) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    // Error and cancel both reply with an empty string, so the script side tells
                    // success from failure only by whether the string is empty; the throwable's
                    // details are not passed on.
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "thirdLoginWithType", "");
                }
            });
        }

        @Override
        public void onCancel(final SHARE_MEDIA platform, final int action) {
            m_Handler.post(new Runnable() {
                @Override
                public void run() {
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "thirdLoginWithType", "");
                }
            });
        }
    };

    // 友盟分享
    public static void UMShare(final String json) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ShareAction shareAction = new ShareAction(mMainActivity);
                    JSONObject shareMsg = new JSONObject(json);
                    // optString with a default keeps platform non-null, which the string switch
                    // needs, since switching on a null String throws.
                    String platform = shareMsg.optString("platform", "");
                    String title = shareMsg.optString("title", "");
                    String description = shareMsg.optString("description", "");
                    String imageUrl = shareMsg.optString("imageUrl", "");
                    String httpUrl = shareMsg.optString("httpUrl", "");
                    // Platform keys map as "wechat" to WEIXIN, "wechat_circle" to WEIXIN_CIRCLE,
                    // "qq" to QQ, "qqzone" to QZONE and "sina" to SINA; any other value, including
                    // an empty one, falls back to WEIXIN without the install check.
                    switch (platform) {
                        case "wechat":
                            if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.WEIXIN)) {
                                toast("微信未安装");
                                // Returning from the Runnable after the toast ends the call, so no
                                // share is attempted when the app is missing.
                                return;
                            }
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                            break;
                        case "wechat_circle":
                            if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.WEIXIN)) {
                                toast("微信未安装");
                                return;
                            }
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                            break;
                        case "qq":
                            if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.QQ)) {
                                toast("QQ未安装");
                                return;
                            }
                            shareAction.setPlatform(SHARE_MEDIA.QQ);
                            break;
                        case "qqzone":
                            // QZONE sharing is gated on the QQ app being installed, the same check
                            // as the "qq" case.
                            if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.QQ)) {
                                toast("QQ未安装");
                                return;
                            }
                            shareAction.setPlatform(SHARE_MEDIA.QZONE);
                            break;
                        case "sina":
                            shareAction.setPlatform(SHARE_MEDIA.SINA);
                            break;
                        default:
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                            break;
                    }
                    // Content precedence: a non-empty httpUrl makes a web card with optional
                    // thumbnail, title and description; otherwise an image if imageUrl is set,
                    // else plain text from title; description is only used for web cards, and if
                    // all three are empty share() is still called with nothing attached.
                    if (!TextUtils.isEmpty(httpUrl)) {
                        UMWeb web = new UMWeb(httpUrl);
                        if (!TextUtils.isEmpty(imageUrl)) {
                            UMImage thumb = new UMImage(mMainActivity, imageUrl);
                            web.setThumb(thumb);
                        }
                        if (!TextUtils.isEmpty(title)) {
                            web.setTitle(title);
                        }
                        if (!TextUtils.isEmpty(description)) {
                            web.setDescription(description);
                        }
                        shareAction.withMedia(web);
                    } else {
                        if (!TextUtils.isEmpty(imageUrl)) {
                            UMImage image = new UMImage(mMainActivity, imageUrl);
                            shareAction.withMedia(image);
                        } else if (!TextUtils.isEmpty(title)) {
                            shareAction.withText(title);
                        }
                    }
                    shareAction.share();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // PingPP支付
    public static void payByPingPP(final String chargeStr) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The charge string is handed to Pingpp.createPayment with the activity; this
                // method sends no reply to the script side.
                Pingpp.createPayment(mMainActivity, chargeStr);
            }
        });
    }

    // 第三方登陆
    public static void thirdLoginWithType(String loginType) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // "xiaomi" delegates to XiaoMiUtils.login and any other unknown type falls through
                // silently; this method sends no reply in either case.
                switch (loginType) {
                    case "weixin":
                        if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.WEIXIN)) {
                            // When the app is missing, the empty-string reply matches the failure
                            // reply of authListener, so the script side's pending callback still
                            // fires.
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "thirdLoginWithType", "");
                            toast("微信未安装");
                            return;
                        }
                        // The result arrives later through authListener, which posts the reply
                        // back onto the main thread.
                        UMShareAPI.get(mMainActivity).getPlatformInfo(mMainActivity, SHARE_MEDIA.WEIXIN, authListener);
                        break;
                    case "qq":
                        if (!UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.QQ)) {
                            ExportJavaFunction.CallBackToJS(JSBridge.class, "thirdLoginWithType", "");
                            toast("QQ未安装");
                            return;
                        }
                        UMShareAPI.get(mMainActivity).getPlatformInfo(mMainActivity, SHARE_MEDIA.QQ, authListener);
                        break;
                    case "xiaomi":
                        XiaoMiUtils.login();
                        break;

                }
            }
        });
    }

    // 友盟玩家等级
    public static void UMSetPlayerLevel(double level) {
        // Umeng gets the truncated int level, e.g. 12.7 becomes 12, while Zhuge and SensorsData
        // receive the original double 12.7 under "level", so the reported values differ for
        // non-whole input.
        final int playerLevel = (int) level;
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                UMGameAgent.setPlayerLevel(playerLevel);
                JSONObject levelObject = new JSONObject();
                try {
                    levelObject.put("level", level);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "playerLevel", levelObject);
                SensorsDataAPI.sharedInstance().track("playerLevel", levelObject);
            }
        });
    }

    // 设置登陆
    public static void UMLogin(String userInfo) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject user = new JSONObject(userInfo);
                    // The type defaults to "phone" when absent; the Umeng sign-in is skipped when
                    // userid is empty, but the whole user object, with any other fields, is still
                    // sent to Zhuge and SensorsData as "userLogin".
                    String type = user.optString("type", "phone");
                    String userid = user.optString("userid", "");
                    if (!TextUtils.isEmpty(userid)) {
                        UMGameAgent.onProfileSignIn(type, userid);
                    }
                    ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "userLogin", user);
                    SensorsDataAPI.sharedInstance().track("userLogin", user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 设置退出
    public static void UMLoginOut() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                UMGameAgent.onProfileSignOff();
                // Sends "userLoginOut" with no properties; the cast makes the call resolve to the
                // track overload that takes a JSONObject.
                ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "userLoginOut", (JSONObject) null);
                SensorsDataAPI.sharedInstance().track("userLoginOut", null);
            }
        });

    }

    // 是否已联Wi-Fi
    public static void isWifiConnect() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Replies with NetUtils' Wi-Fi result for the activity under "isWifiConnect".
                ExportJavaFunction.CallBackToJS(JSBridge.class, "isWifiConnect", NetUtils.isWifiConnect(mMainActivity));
            }
        });
    }

    // 读取APP渠道
    public static void getAPPChannel() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Replies with the channel string that ChannelUtils reads for this activity.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getAPPChannel", ChannelUtils.getChannel(mMainActivity));
            }
        });
    }

    // 前往微信服务号
    public static void gotoWeChatPublic() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the share SDK's WeChat install check before building the WeChat API and
                // sending the subscribe request; nothing is sent back to the script side on either
                // path.
                if (UMShareAPI.get(mMainActivity).isInstall(mMainActivity, SHARE_MEDIA.WEIXIN)) {
                    IWXAPI api = WXAPIFactory.createWXAPI(mMainActivity, "YOUR_WECHAT_APP_ID");
                    SubscribeMessage.Req req = new SubscribeMessage.Req();
                    req.scene = 1000;
                    req.templateID = "YOUR_SUBSCRIBE_TEMPLATE_ID";
                    api.sendReq(req);
                } else {
                    JSBridge.toast("微信未安装");
                }
            }
        });
    }

    // 友盟发出道具充值请求
    public static void UMPay(String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject info = new JSONObject(msg);
                    // Field defaults are money 0, source 1, coin 0, item "" and amount 0; note the
                    // call order cash, item, coin, amount, source, while the unchanged object goes
                    // to the other two SDKs as "pay".
                    double cash = info.optDouble("money", 0);
                    int source = info.optInt("source", 1);
                    int coin = info.optInt("coin", 0);
                    String item = info.optString("item", "");
                    double amount = info.optDouble("amount", 0);
                    UMGameAgent.pay(cash, item, coin, amount, source);
                    ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "pay", info);
                    SensorsDataAPI.sharedInstance().track("pay", info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 友盟道具消耗
    public static void UMVirtualCoinBuy(String msg) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject info = new JSONObject(msg);
                    String item = info.optString("item", "");
                    // optInt truncates a fractional amount, e.g. 2.9 becomes 2, for the Umeng call
                    // only; Zhuge and SensorsData get the raw object.
                    int amount = info.optInt("amount", 0);
                    double price = info.optDouble("price", 0);
                    UMGameAgent.buy(item, amount, price);
                    ZhugeSDK.getInstance().track(mMainActivity.getApplicationContext(), "virtualCoinBuy", info);
                    SensorsDataAPI.sharedInstance().track("virtualCoinBuy", info);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // 升级APP
    public static void appUpdate(String httpUrl) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // ACTION_VIEW with the parsed URL lets the system pick an app to handle it; if
                // none matches, startActivity throws ActivityNotFoundException, which the catch
                // prints so the main thread keeps running.
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(httpUrl));
                try {
                    mMainActivity.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 打开浏览器并转往指定Url
    public static void openUrl(String httpUrl) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Same intent and failure handling as appUpdate.
                Intent it = new Intent();
                it.setAction(Intent.ACTION_VIEW);
                it.setData(Uri.parse(httpUrl));
                try {
                    mMainActivity.startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 获取已保存的资源版本号，无则返回0
    public static void getResVersion() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Reads the stored version message, parses it with Gson into ResVersionBean and
                // returns early with the value at data.version.
                String resVersion = SPUtils.getResVersionMsg();
                if (!TextUtils.isEmpty(resVersion)) {
                    try {
                        ExportJavaFunction.CallBackToJS(JSBridge.class, "getResVersion",
                                new Gson().fromJson(resVersion, ResVersionBean.class).getData().getVersion());
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getResVersion", 0);
            }
        });
    }

    // 获取App调试开关
    public static void getAppDebugEnable() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Replies with Urls.isDebug as it reads when the Runnable runs, not when
                // getAppDebugEnable was called.
                ExportJavaFunction.CallBackToJS(JSBridge.class, "getAppDebugEnable", Urls.isDebug);
            }
        });
    }

}

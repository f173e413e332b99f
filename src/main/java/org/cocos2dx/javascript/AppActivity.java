/*
 * Bridges the game's JS to WeChat login and to the ad SDK. onCreate publishes the activity, the
 * WeChat API and the two ad objects in static fields, and every static entry point dereferences
 * them, so none may be called before onCreate. Ad calls hop to the UI thread, and outcomes go back
 * as JS strings built here and run on the GL thread.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.javascript.ad.MRewardVideo;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. The game's JS calls its static methods to show ads and log in with WeChat,
 * and hears every outcome through the listener methods, each of which evaluates one JS call of the
 * same name on the GL thread.
 */
public class AppActivity extends Cocos2dxActivity {
    public static AppActivity activity;
    public static IWXAPI wxApi;
    public static int ReqState = -1;                         // 0 while a WeChat login waits for its answer
    private static MRewardVideo mRewardVideo;
    private static MInterstitialView mInterstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId);
        wxApi.registerApp(AppConfig.wxAppId);
        // This only starts the config fetch: AppActivityTest shows configLoadSuccess stays false
        // until the main looper runs.
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        mRewardVideo = new MRewardVideo();
        mRewardVideo.init();
        mInterstitialView = new MInterstitialView();
    }

    public static void showMSDK_Video(final String user, final String extra) {
        // runOnUiThread runs at once when already on the UI thread and posts otherwise, so in
        // AdsTest a show called from the main thread plays without idling.
        activity.runOnUiThread(() -> mRewardVideo.showView(user, extra));
    }

    public static void loadMSDK_InsertAd(final boolean autoShow) {
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showMSDK_InsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    public static void login_weiXin() {
        // Set before sending so the handler of WeChat's answer can tell an asked-for answer.
        // WXEntryActivityTest shows an unasked answer reaches the game as nothing, and that
        // ReqState returns to -1 once an answer is handled.
        ReqState = 0;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void listener_weiXin(String code) {
        evalString("listener_weiXin('" + code + "')");
    }

    public static void listenerMSDK_Video(String type) {
        listenerMSDK_Video(type, "{}");
    }

    public static void listenerMSDK_Video(String type, String data) {
        // data is spliced in unquoted as a JS object literal: type show with data {'ecpm':'0'}
        // evaluates listenerMSDK_Video('show',{'ecpm':'0'}), and the one-argument form passes {}.
        evalString("listenerMSDK_Video('" + type + "'," + data + ")");
    }

    public static void listenerMSDK_InsertAd(String type) {
        listenerMSDK_InsertAd(type, "{}");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        evalString("listenerMSDK_InsertAd('" + type + "'," + data + ")");
    }

    private static void evalString(final String script) {
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }
}

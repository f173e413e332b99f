/*
 * Loads and shows a mediated interstitial ad through TTMediationAdSdk. loadView records whether to
 * show the ad as soon as it arrives. It then loads at once if the SDK config is present, or
 * registers a config callback that loads later. Each load creates a new TTInterstitialAd and
 * reports the outcome to AppActivity.listenerMSDK_InsertAd as loadSuccess or loadFail. On success
 * with autoShow set, it calls showView. showView only shows when the load flag is set and the ad
 * reports ready. Show, click and close events from the display listener go to the same AppActivity
 * method.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    /**
     * Replaced on every load. The display listener reads platform ID, slot ID and eCPM from
     * whichever instance is current.
     */
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set by the two load callbacks and not reset when a new load starts. showView requires it
     * together with isReady().
     */
    private boolean isLoadSuccess = false;
    /**
     * Overwritten by every loadView call and read only when a load finishes, so the value at that
     * time decides.
     */
    public boolean  autoShow = true;

    public void loadView(Boolean autoShowAd){
        autoShow = autoShowAd;
        // 判断config配置是否存在，不存在注册监听，等待加载
        if (TTMediationAdSdk.configLoadSuccess()) {
            //直接加载广告
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            // Here the load is deferred: the SDK later calls mSettingConfigCallback.configLoad,
            // which runs loadInteractionAd.
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config配置加载监听，等待config配置加载完成请求广告
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void showView(){
        if (mInterstitialAd!=null) {
            Log.e(AppConfig.TAG, "isLoadSuccess="+isLoadSuccess +",mInterstitialAd.isload="+mInterstitialAd.isReady());
        }
        // All three checks must hold. A call before any load, or with a loaded ad that is not
        // ready, only logs.
        if(isLoadSuccess&&mInterstitialAd!=null&&mInterstitialAd.isReady()){
            // The listener is attached just before showing, so show, click and close events reach
            // listenerMSDK_InsertAd.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);
        } else {
            Log.d(AppConfig.TAG,"显示插屏失败");
        }
    }

    /**
     * Builds a fresh ad object and an AdSlot with style type 1, the shared video options and the
     * 600 by 900 image size. It then starts an asynchronous load whose result arrives in one of
     * the two callbacks below.
     */
    private void loadInteractionAd(){
        //1. 创建插屏Ad
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        //2. 视频配置
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        //3.创建ad请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)  //插屏广告类型
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight)  //需要设置image的width和height，单位像素
                .build();
        //4. 加载广告
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果：" + (mInterstitialAd.isReady() ? "有" : "没有"));
                // isReady() can still be false after a success callback. In that case the game
                // gets a plain loadFail with no error detail, unlike the two-argument form sent on
                // a real failure.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");
                    // autoShow holds the argument of the latest loadView call.
                    if (autoShow){
                        showView();
                    }
                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
            @Override
            public void onInterstitialLoadFail(AdError adError) {
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + adError.code + ", " + adError.message);
                // The error is sent as a single-quoted JSON-like string. For code 3 and message x,
                // the payload is {'code':'3','message':'x'}.
                AppActivity.listenerMSDK_InsertAd("loadFail","{'code':'"+adError.code+"','message':'"+ adError.message+"'}");
            }
        });
    }

    //配置加载回调监听
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            // Runs once the SDK has the config that loadView found missing.
            loadInteractionAd();
        }
    };

    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener(){

        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG,"插屏广告show onInterstitialShow");
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId(); //聚合广告平台id
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId(); //聚合广告位id,详见联盟平台配置
            String preEcpm = mInterstitialAd.getPreEcpm();  //竞价广告返回价格
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            // platformId is left unquoted because it is an int. Slot 12, eCPM 5 and platform 1
            // give {'adId':'12','ecpm':'5','platformId':1}.
            AppActivity.listenerMSDK_InsertAd("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }
        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG,"插屏广告click onInterstitialAdClick");
            AppActivity.listenerMSDK_InsertAd("click");
        }
        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG,"插屏广告close onInterstitialClosed");
            AppActivity.listenerMSDK_InsertAd("close");
        }
        @Override
        public void onAdOpened() {
            // Only logs; nothing is forwarded to the game for this event or for
            // onAdLeftApplication.
            Log.d(AppConfig.TAG,"插屏广告onAdOpened onAdOpened");
        }
        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG,"插屏广告onAdLeftApplication");

        }
    };
}

/*
 * Loads and plays a mediated rewarded video through TTMediationAdSdk and reports each stage to
 * AppActivity.listenerMSDK_Video. init resets the user data and picks orientation from
 * AppConfig.VERTICAL. showView stores the user ID and extra data, then plays a ready ad at once or
 * starts a load. That load waits behind a config callback when the SDK config is absent.
 * isAutoPlayer makes onRewardVideoCached play the newly cached ad. It is cleared on close, after
 * which a new ad is preloaded. loadSuccess and mttRewardAd are shared by the load callbacks,
 * showAd and the display listener.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardedAdListener;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

//激励视频的封装逻辑
public class MRewardVideo {
    /**
     * Replaced by each loadAd call. The display listener reads ad details from whichever instance
     * is current.
     */
    private TTRewardAd mttRewardAd;
    /**
     * Passed to AdSlot.setOrientation. It stays at 1 until init runs.
     */
    private int orientation = 1;                           //1：竖型视频 2：横型视频
    /**
     * userId and media_extra are copied into the AdSlot when loadAd builds it. Changes made after
     * a load apply only to the next load.
     */
    public String userId = "";                             //userID（发奖的回调请求用到参数）
    public String media_extra = "";                        //额外参数（发奖的回调请求用到参数）
    /**
     * Set by the load and cache callbacks and cleared only on load failure. Every play path also
     * checks isReady().
     */
    private boolean loadSuccess = false;
    /**
     * True from a showView request until the ad closes. It decides whether caching triggers
     * playback and whether video errors reach the game.
     */
    private boolean isAutoPlayer = false;

    /**
     * Leaves loadSuccess and mttRewardAd untouched, so an ad already loaded survives init.
     */
    public void init(){
        userId = "";
        media_extra = "";
        isAutoPlayer = false;
        if (AppConfig.VERTICAL){
            orientation = 1;
        } else {
            orientation = 2;
        }
    }

    public void showView(String user,String extra){
        // Set before the ready check, so if a load is needed, onRewardVideoCached will play the
        // result.
        isAutoPlayer = true;
        userId = user;
        media_extra = extra;
        //已加载好广告则直接播放
        if(loadSuccess&&mttRewardAd!=null&& mttRewardAd.isReady()){
            Log.d(AppConfig.TAG,"有缓存，开始播放");
            mttRewardAd.showRewardAd(AppActivity.activity,mTTRewardedAdListener);
        }else{
            // The user and extra values just stored go into the new AdSlot, because loadAd reads
            // the fields when it builds the slot.
            Log.d(AppConfig.TAG,"无缓存，加载");
            //加载广告，缓存完成后播放
            loadAdWithCallback();
        }
    }

    /******************************************
     * 激励视频广告核心方法(展示广告)
     *
     * @param cacheCallbackAfterFail
     *                 false:广告未就绪时重新加载广告
     *                 true:广告未就绪时不再加载
     *******************************************/
    private void showAd(boolean cacheCallbackAfterFail) {
        // Plays only when the load flag, a non-null ad and isReady() all hold.
        if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
            mttRewardAd.showRewardAd(AppActivity.activity, mTTRewardedAdListener);
        } else {
            //没有缓存的对象去播放
            Log.d(AppConfig.TAG, "请先加载广告 loadSuccess="+loadSuccess+",mttRewardAd="+mttRewardAd+", " +
                    "mttRewardAd.isReady():"+(mttRewardAd!= null && mttRewardAd.isReady()));
            // The cache callback passes true, so an ad that is still not ready there only logs and
            // does not start another load.
            if (!cacheCallbackAfterFail) {
                //加载且缓存完成激励视频广告与展示激励视频广告
                loadAdWithCallback();
            }
        }
    }

    /**
     * 调用激励视频广告异步请求接口
     * 1. 判断config配置文件是否存在，存在，直接加载广告，不存在则注册监听，等待config配置文件请求拉取完成并回调，收到回调后再加载广告
     */
    private void loadAdWithCallback() {
        //判断config配置，如果存在，直接加载广告
        if (TTMediationAdSdk.configLoadSuccess()) {
            // With config present the ad loads now. Otherwise mSettingConfigCallback.configLoad
            // calls loadAd later.
            loadAd();
        } else {
            //注册config配置加载监听，等待config配置加载完成请求广告
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /******************************************
     * 激励视频广告核心方法(加载广告)
     *
     * 1. 设置广告位id、激励名称、激励数量、用户id等必要信息，具体请参照接入文档
     * 2. 加载广告是异步请求
     *******************************************/
    private void loadAd() {
        //创建激励Ad
        mttRewardAd = new TTRewardAd(AppActivity.activity, AppConfig.ARewardedVideoID);
        // Shares the video options with MInterstitialView through VideoOptionUtil.
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();

        Map<String, String> extraMap = new HashMap<>();
        // The same extra string goes under both the pangle and gdt keys of the custom data map.
        extraMap.put("pangle", media_extra);
        extraMap.put("gdt", media_extra);

        // The reward is fixed at 1 unit named 金币 per view. userId and orientation are taken from
        // the fields at this moment.
        AdSlot.Builder adBuilder = new AdSlot.Builder()
                .setTTVideoOption(ttVideoOption)
                .setRewardName("金币")
                .setRewardAmount(1)
                .setUserID(userId)
                .setCustomData(extraMap)//透传参数到服务器
                .setOrientation(orientation);
        AdSlot adSlot = adBuilder.build();
        mttRewardAd.loadRewardAd(adSlot, new TTRewardedAdLoadCallback() {
            /**
             * 广告加载失败
             */
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // Any earlier ready state is dropped, so showView will trigger a new load next
                // time.
                loadSuccess = false;
                Log.e(AppConfig.TAG, "加载失败 load RewardVideo ad error : " + adError.code + ", " + adError.message);
                AppActivity.listenerMSDK_Video("loadFail","{'code':'"+adError.code+"','message':'"+ adError.message+"'}");
            }

            /**
             * 广告加载成功，广告素材不一定拉取完毕，所以此回调后不可以立即展示广告，否则有可能会出现广告无法展示或者黑屏等问题
             */
            @Override
            public void onRewardVideoAdLoad() {
                loadSuccess = true;
                Log.e(AppConfig.TAG, "加载成功 load RewardVideo ad success !" + mttRewardAd.isReady());
                // isReady() can be false here even after success. The game then gets a plain
                // loadFail with no error detail.
                if (loadSuccess && mttRewardAd != null && mttRewardAd.isReady()) {
                    AppActivity.listenerMSDK_Video("loadSuccess");
                } else {
                    Log.e(AppConfig.TAG, "视频加载不成功");
                    AppActivity.listenerMSDK_Video("loadFail");
                }
            }

            /**
             * 广告素材加载到物料缓存到本地的回调,只有视频广告才有该回调
             * 这时广告已经预加载成功,在需要播放的时候展示广告
             */
            @Override
            public void onRewardVideoCached() {
                Log.d(AppConfig.TAG, "激励视频素材缓存成功！ onRewardVideoCached....缓存成功" + mttRewardAd.isReady());
                // Set here as well, so the flag holds once the material is cached.
                loadSuccess = true;
                 //缓存成功，展示广告, 只播放一次
                if (isAutoPlayer){
                    // showAd(true) plays the ad if ready. Otherwise it only logs and does not
                    // reload.
                    showAd(true);
                }
            }
        });
    }

    /**
     * 激励视频广告交互回调
     */
    private TTRewardedAdListener mTTRewardedAdListener = new TTRewardedAdListener() {

        /**
         * 激励视频广告的整体展示状态回调：
         * 广告页面展示
         */
        @Override
        public void onRewardedAdShow() {
            Log.d(AppConfig.TAG, "激励视频广告展示onRewardedAdShow");
            int adNetworkPlatformId = mttRewardAd.getAdNetworkPlatformId(); //聚合广告平台id
            String adNetworkRitId = mttRewardAd.getAdNetworkRitId(); //聚合广告位id,详见联盟平台配置
            String preEcpm = mttRewardAd.getPreEcpm();  //竞价广告返回价格
            Log.e(AppConfig.TAG, "视频广告  信息 adNetworkPlatformId: " + adNetworkPlatformId+"   adNetworkRitId："+adNetworkRitId+"   preEcpm: "+preEcpm);
            // The payload has the same shape as the interstitial one. For example, slot 12, eCPM 5
            // and platform 1 give {'adId':'12','ecpm':'5','platformId':1}.
            AppActivity.listenerMSDK_Video("show","{'adId':'"+adNetworkRitId+"','ecpm':'"+preEcpm+"','platformId':"+adNetworkPlatformId+"}");
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 跳过广告时的回调
         */
        @Override
        public void onSkippedVideo() {
            // Only logs; nothing is sent to the game when a video is skipped.
            Log.d(AppConfig.TAG, "激励视频广告不存在该回调");
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 广告页面关闭，整体展示流程结束，开始下一次广告加载
         */
        @Override
        public void onRewardedAdClosed() {
            Log.d(AppConfig.TAG, "激励视频广告关闭 onRewardedAdClosed");
            AppActivity.listenerMSDK_Video("close");
            // Cleared before the reload, so the next ad is only cached and not played on its own.
            // That reload calls loadAd directly, without the config check in loadAdWithCallback,
            // and reuses the stored userId and media_extra.
            isAutoPlayer = false;
            //关闭后加载下一段视频
            loadAd();
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 广告视频播放完毕
         */
        @Override
        public void onVideoComplete() {
            Log.d(AppConfig.TAG, "激励视频播放完毕 onVideoComplete");
            // Sent when playback ends, whether or not the reward is later verified.
            AppActivity.listenerMSDK_Video("finish");
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 广告views点击时的回调
         */
        @Override
        public void onRewardClick() {
            Log.d(AppConfig.TAG, "激励视频广告点击onRewardClick");
            AppActivity.listenerMSDK_Video("click");
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 广告播放视频错误的回调
         */
        @Override
        public void onVideoError() {
            Log.d(AppConfig.TAG, "激励视频播放失败onVideoError");
            // Errors reach the game only while a showView request is active.
            if (isAutoPlayer) {
                AppActivity.listenerMSDK_Video("error");
            }
        }

        /**
         * 激励视频广告的整体展示状态回调：
         * 获取激励视频广告验证的结果
         */
        @Override
        public void onRewardVerify(RewardItem rewardItem) {
            // The custom data is only logged, and only when the network name is gdt.
            Map customData = rewardItem.getCustomData();
            if (customData != null) {
                String adnName = (String) customData.get("adnName");
                if ("gdt".equals(adnName)) {
                    Logger.d(AppConfig.TAG, "rewardItem gdt: " + customData.get("transId"));
                }
            }
            // reward is sent only when rewardVerify() is true. finish from onVideoComplete does
            // not depend on it.
            Log.d(AppConfig.TAG, "激励视频播放完毕，验证是否有效发放奖励的回调 onRewardVerify");
            // The reward event is sent only when the ad network verified the reward.
            if (rewardItem.rewardVerify()) {
                AppActivity.listenerMSDK_Video("reward");
            }
        }
    };

    //配置加载回调
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            // Loads directly. If isAutoPlayer is still set when the material is cached, the ad
            // then plays.
            loadAd();
        }
    };
}

/*
 * Holds the app's fixed settings: ad slot IDs, banner and interstitial sizes, keys and channel
 * names for outside SDKs, and the game's name, code and package. It also has two mutable settings,
 * VERTICAL and wxAppId. The ad classes read these values when they build a request.
 * MInterstitialView uses AInterstitialID with AInsertWidth by AInsertHeight, and MRewardVideo uses
 * ARewardedVideoID with VERTICAL.
 */
package org.cocos2dx.javascript;

public class AppConfig {
    /**
     * Used as the log tag by the WeChat callback and both ad classes.
     */
    public static final String TAG = "AD_TAG";
    public static final String AppId                = "YOUR_APP_ID";                //广告专用-AppId
    public static final String AppName              = "橡皮人魔仙堡";                //广告专用-AppName
    public static final String Organization         = "YOUR_ORGANIZATION";          //机构码
    public static final String AppKey               = "";
    public static final String PublicKey            = "";
    public static final String fairguardkey         = "YOUR_FAIRGUARD_KEY";
    public static final String alyidkey             = "YOUR_ALIYUN_KEY";            //阿里云市场用到的Key
    /**
     * Declared as a boxed Boolean, so using it in a condition unboxes it.
     */
    public static final Boolean isDebugLog          = false;                                  //发布版打包改成false
    public static final String JLInitId             = "YOUR_JL_INIT_ID";            //极光的Key
    public static final String JLChannel            = "xiangpirenmoxianbao";                   //极光渠道
    public static final String GameCode             = "5";                          //游戏编码
    public static final String GameCodeName         = "1.0.5";                          //游戏版本
    public static final String UMInitId             = "YOUR_UM_INIT_ID";
    public static final String GameName             = "橡皮人魔仙堡";                    //游戏名称
    public static final String GamePackageName      = "com.zenvezo.xprmxb";       //游戏包名

    public static final String ASplash_CSJ_ID       = "YOUR_CSJ_APP_ID";                        //联运穿山甲广告APPID
    public static final String ASplash_CSJ_AD_ID    = "693079";                              //联运开屏广告ID
    public static final String ASplash_CSJ_Code_ID  = "";                              //联运开屏广告Code

    public static final String ASplashID            = "887565212";                      //开屏广告位
    public static final String ABannerID            = "946611049";                      //Banner广告位
    /**
     * MInterstitialView passes this slot ID to each new TTInterstitialAd it creates.
     */
    public static final String AInterstitialID      = "946703284";                      //插屏广告位
    /**
     * MRewardVideo passes this slot ID to each new TTRewardAd it creates.
     */
    public static final String ARewardedVideoID     = "946703285";                      //激励视频广告位
    public static final String FullvideoID          = "946703286";                      //全屏视频广告位
    public static final String ANativeID            = "";                               //原生广告位
    public static final int ABannerWidth            = 600;
    public static final int ABannerHeight           = 90;
    /**
     * AInsertWidth and AInsertHeight go to AdSlot.setImageAdSize for interstitials as pixels,
     * giving 600 by 900.
     */
    public static final int AInsertWidth            = 600;
    public static final int AInsertHeight           = 900;
    //参数配置管理
    public static boolean VERTICAL = true;                                  //true-竖屏 false-横屏

    public static String wxAppId = "YOUR_WX_APP_ID";

    public static final String shumeisetAppId = "default";                  //数美Appid


}

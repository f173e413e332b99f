/*
 * Drives the rewarded video and the interstitial through AppActivity's static entry points and
 * compares, in order, every JS call the game would get, read from the bridge's log. Load outcomes
 * are posted to the main looper, so each test chooses when idle() delivers them. Shows run at once
 * because the tests call from the main thread.
 */
package org.cocos2dx.javascript.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.bytedance.msdk.api.reward.TTRewardAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * adId is the unit id the ad was made with; ecpm '0' and platformId 0 are the values the
     * TTBaseAd getters return.
     */
    private static final String VIDEO_SHOWN = "listenerMSDK_Video('show',{'adId':'" + AppConfig.ARewardedVideoID
            + "','ecpm':'0','platformId':0})";
    private static final String INSERT_SHOWN = "listenerMSDK_InsertAd('show',{'adId':'" + AppConfig.AInterstitialID
            + "','ecpm':'0','platformId':0})";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).create();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void dropNetwork() {
        // With no active network, loads fail with code -1, and a shown reward is not verified.
        shadowOf((ConnectivityManager) AppActivity.activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static List<String> gameCalls() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream().map(log -> log.msg).toList();
    }

    @Test
    public void rewardedVideoRequestedBeforeTheConfigPlaysOnceCachedThenPreloadsTheNext() {
        // The video is asked for before the config has arrived. idle runs the queued config and
        // load, and the video plays once cached.
        AppActivity.showMSDK_Video("player7", "level3");
        idle();

        // After close, a next video is preloaded, which gives the second loadSuccess.
        assertEquals(List.of("listenerMSDK_Video('loadSuccess',{})", VIDEO_SHOWN,
                "listenerMSDK_Video('finish',{})", "listenerMSDK_Video('reward',{})",
                "listenerMSDK_Video('close',{})", "listenerMSDK_Video('loadSuccess',{})"), gameCalls());
        String request = ShadowLog.getLogsForTag(TTRewardAd.TAG).get(0).msg;
        assertTrue(request, request.contains("userID=player7"));
        // The extra is passed as custom data under both the pangle and gdt keys.
        assertTrue(request, request.contains("pangle=level3") && request.contains("gdt=level3"));
    }

    @Test
    public void preloadedRewardedVideoPlaysAtOnce() {
        AppActivity.showMSDK_Video("player7", "level3");
        idle();
        ShadowLog.reset();

        // There is no idle here: the preloaded ad plays at once, and the next preload's
        // loadSuccess stays queued on the looper, so it is not in the list.
        AppActivity.showMSDK_Video("player7", "level4");

        assertEquals(List.of(VIDEO_SHOWN, "listenerMSDK_Video('finish',{})", "listenerMSDK_Video('reward',{})",
                "listenerMSDK_Video('close',{})"), gameCalls());
    }

    @Test
    public void unverifiedRewardIsNotGranted() {
        AppActivity.showMSDK_Video("player7", "level3");
        idle();
        // The network is dropped after the preload succeeded, so the ad still plays, but its
        // reward check fails and no reward call is made.
        dropNetwork();
        ShadowLog.reset();

        AppActivity.showMSDK_Video("player7", "level4");

        assertEquals(List.of(VIDEO_SHOWN, "listenerMSDK_Video('finish',{})", "listenerMSDK_Video('close',{})"),
                gameCalls());
    }

    @Test
    public void interstitialLoadsThenShowsWhenAsked() {
        // Lets the config arrive before the interstitial is requested.
        idle();
        AppActivity.loadMSDK_InsertAd(false);
        idle();
        assertEquals(List.of("listenerMSDK_InsertAd('loadSuccess',{})"), gameCalls());

        AppActivity.showMSDK_InsertAd();

        assertEquals(List.of("listenerMSDK_InsertAd('loadSuccess',{})", INSERT_SHOWN,
                "listenerMSDK_InsertAd('close',{})"), gameCalls());
    }

    @Test
    public void interstitialShowsOnlyALoadedAdAndOnlyOnce() {
        // Nothing is loaded yet, so this show gives the game nothing.
        AppActivity.showMSDK_InsertAd();
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        // The auto-shown ad is used up, so this second show gives nothing.
        AppActivity.showMSDK_InsertAd();

        assertEquals(List.of("listenerMSDK_InsertAd('loadSuccess',{})", INSERT_SHOWN,
                "listenerMSDK_InsertAd('close',{})"), gameCalls());
    }

    @Test
    public void withNoNetworkTheGameHearsLoadFailAndNothingPlays() {
        dropNetwork();
        idle();

        AppActivity.showMSDK_Video("player7", "level3");
        AppActivity.loadMSDK_InsertAd(true);
        idle();
        AppActivity.showMSDK_InsertAd();

        assertEquals(List.of("listenerMSDK_Video('loadFail',{'code':'-1','message':'no active network'})",
                "listenerMSDK_InsertAd('loadFail',{'code':'-1','message':'no active network'})"), gameCalls());
    }
}

// Stand-in for the GroMore ad SDK's TTRewardAd, which no registry serves: a loaded video is cached at
// once, and a show is watched to its end, so the listener hears show, complete, verify, then close.
// The reward is verified only while the device has an active network, as the check needs a server.
// In place of sending the request to an ad server, the load logs its user id and custom data.
package com.bytedance.msdk.api.reward;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTBaseAd;

import java.util.Map;

public class TTRewardAd extends TTBaseAd {
    public static final String TAG = "TTRewardAd";
    private Map<String, String> customData;

    public TTRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadRewardAd(AdSlot adSlot, TTRewardedAdLoadCallback callback) {
        Log.d(TAG, "loadRewardAd userID=" + adSlot.getUserID() + ", customData=" + adSlot.getCustomData());
        customData = adSlot.getCustomData();
        load(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity, TTRewardedAdListener listener) {
        useUp();
        listener.onRewardedAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(new RewardItem(hasActiveNetwork(), customData));
        listener.onRewardedAdClosed();
    }
}

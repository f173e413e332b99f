// Stand-in for the GroMore ad SDK's TTRewardedAdListener, which no registry serves.
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardedAdShow();

    void onSkippedVideo();

    void onRewardedAdClosed();

    void onVideoComplete();

    void onRewardClick();

    void onVideoError();

    void onRewardVerify(RewardItem rewardItem);
}

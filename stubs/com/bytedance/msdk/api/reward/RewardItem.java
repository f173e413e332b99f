// Stand-in for the GroMore ad SDK's RewardItem, which no registry serves: the reward's verification
// tells whether the reward was verified and hands back the custom data that the ad request passed
// through.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean rewardVerify;
    private final Map<String, String> customData;

    public RewardItem(boolean rewardVerify, Map<String, String> customData) {
        this.rewardVerify = rewardVerify;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return rewardVerify;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}

// Stand-in for the GroMore ad SDK's RewardItem, which no registry serves: the reward's verification
// hands back the custom data that the ad request passed through.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final Map<String, String> customData;

    public RewardItem(Map<String, String> customData) {
        this.customData = customData;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }
}

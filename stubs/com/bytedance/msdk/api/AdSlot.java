// Stand-in for the GroMore ad SDK's AdSlot, which no registry serves: an ad request. The stand-in
// serves one kind of ad, so it keeps only the user id and custom data that a request passes on.
package com.bytedance.msdk.api;

import java.util.Map;

public class AdSlot {
    private String userID;
    private Map<String, String> customData;

    public String getUserID() {
        return userID;
    }

    public Map<String, String> getCustomData() {
        return customData;
    }

    public static class Builder {
        private final AdSlot adSlot = new AdSlot();

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption ttVideoOption) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            return this;
        }

        public Builder setUserID(String userID) {
            adSlot.userID = userID;
            return this;
        }

        public Builder setCustomData(Map<String, String> customData) {
            adSlot.customData = customData;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return adSlot;
        }
    }
}

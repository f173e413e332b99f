// Stand-in for the GroMore ad SDK's TTAdConfig, which no registry serves: the app's ad account.
// The stand-in has no ad server to show it to, so it keeps nothing.
package com.bytedance.msdk.api;

public class TTAdConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}

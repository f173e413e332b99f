// Stand-in for the GroMore ad SDK's TTVideoOption, which no registry serves: video settings of an
// ad request, left at their defaults.
package com.bytedance.msdk.api;

public class TTVideoOption {

    public static class Builder {

        public TTVideoOption build() {
            return new TTVideoOption();
        }
    }
}

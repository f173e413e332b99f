// Stand-in for the GroMore ad SDK's TTSettingConfigCallback, which no registry serves.
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}

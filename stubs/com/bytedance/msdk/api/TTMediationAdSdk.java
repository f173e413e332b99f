// Stand-in for the GroMore ad SDK's TTMediationAdSdk, which no registry serves: initialize stands
// for fetching the ad config, which arrives on the main looper and then runs the waiting callbacks.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTMediationAdSdk {
    private static boolean configLoaded;
    private static final List<TTSettingConfigCallback> configCallbacks = new ArrayList<>();

    public static void initialize(Context context, TTAdConfig config) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(configCallbacks);
            configCallbacks.clear();
            for (TTSettingConfigCallback callback : waiting) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        configCallbacks.add(callback);
    }
}

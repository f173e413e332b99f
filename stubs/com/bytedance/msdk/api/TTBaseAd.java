// Stand-in for what the GroMore ad SDK's ads share, which no registry serves: the stand-in serves
// each ad itself, as one network with no bidding, so the unit id is the one the ad was made with.
// A load's outcome is posted to the main looper; it fails when the device has no active network.
// One show uses the ad up.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class TTBaseAd {
    private static final int STAND_IN_NETWORK_ID = 0;
    private static final int NO_NETWORK_ERROR = -1;
    private final Activity activity;
    private final String adUnitId;
    private boolean ready;

    protected TTBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    protected void load(Runnable onLoad, Consumer<AdError> onLoadFail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = hasActiveNetwork();
            if (ready) {
                onLoad.run();
            } else {
                onLoadFail.accept(new AdError(NO_NETWORK_ERROR, "no active network"));
            }
        });
    }

    protected boolean hasActiveNetwork() {
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetworkInfo() != null;
    }

    protected void useUp() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public int getAdNetworkPlatformId() {
        return STAND_IN_NETWORK_ID;
    }

    public String getAdNetworkRitId() {
        return adUnitId;
    }

    public String getPreEcpm() {
        return "0";
    }
}

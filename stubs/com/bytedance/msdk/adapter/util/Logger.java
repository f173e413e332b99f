// Stand-in for the GroMore ad SDK's Logger, which no registry serves: it logs through android.util.Log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

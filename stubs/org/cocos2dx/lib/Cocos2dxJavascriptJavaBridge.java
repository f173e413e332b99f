// Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves: there is no JS
// engine here, so each script that the game would evaluate is logged under TAG instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}

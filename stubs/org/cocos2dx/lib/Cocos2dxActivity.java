// Stand-in for the Cocos2d-x engine's Cocos2dxActivity, which no registry serves: it has no GL
// thread, so runOnGLThread runs the task on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}

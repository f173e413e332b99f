/*
 * Checks what onCreate leaves behind: the static activity and WeChat API, no login pending, and an
 * ad config that arrives only once the main looper runs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.msdk.api.TTMediationAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startJoinsWeChatAndTheAdSdk() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();

        assertSame(controller.get(), AppActivity.activity);
        assertNotNull(AppActivity.wxApi);
        assertEquals(AppConfig.GamePackageName, AppActivity.activity.getPackageName());
        assertEquals(-1, AppActivity.ReqState);
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        // initialize posts the config load to the main looper, so the load completes only when
        // Robolectric idles the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
    }
}

/*
 * Plays a full WeChat login: login_weiXin, then a WeChat answer delivered as an intent to
 * WXEntryActivity. It checks ReqState and the JS calls the game would get, read back from the
 * bridge's log. A success passes the code on, while cancel, denial and an answer with no login
 * pending pass nothing.
 */
package com.zenvezo.xprmxb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).create();
    }

    /** Plays the WeChat app: sends the answer to the app's WXEntryActivity, which handles it. */
    private static WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = AppConfig.GamePackageName;
        // The answer targets the app's package and its wxapi.WXEntryActivity class, which is the
        // class name WeChat delivers answers to.
        args.targetClassName = AppConfig.GamePackageName + ".wxapi.WXEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.token = TOKEN;
        MMessageActV2.send(AppActivity.activity, args);
        // Robolectric records the intent that send starts instead of launching it, so the test
        // adds the token extra and starts WXEntryActivity with that intent itself.
        Intent intent = shadowOf(AppActivity.activity).getNextStartedActivity();
        intent.putExtra("wx_token_key", TOKEN);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    private static List<String> gameCalls() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream().map(log -> log.msg).toList();
    }

    @Test
    public void loginHandsTheGameWeChatsCode() {
        AppActivity.login_weiXin();
        assertEquals(0, AppActivity.ReqState);

        WXEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK, "0a1b2c");

        assertEquals(List.of("listener_weiXin('0a1b2c')"), gameCalls());
        // Handling the answer resets ReqState, so any later answer counts as unasked.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelDenialOrUnaskedAnswerGivesTheGameNothing() {
        for (int errCode : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            AppActivity.login_weiXin();
            assertTrue(answer(errCode, null).isFinishing());
            assertEquals(-1, AppActivity.ReqState);
        }
        // ReqState is -1 here, so this success answers no request and must not reach the game.
        answer(BaseResp.ErrCode.ERR_OK, "0a1b2c");

        assertEquals(List.of(), gameCalls());
    }
}

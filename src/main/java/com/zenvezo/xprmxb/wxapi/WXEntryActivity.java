/*
 * Receives WeChat SDK callbacks for the app. onCreate passes the launching intent to the shared
 * AppActivity.wxApi, which calls back onReq or onResp on this activity. onResp logs the result
 * code. When the code is ERR_OK and AppActivity.ReqState is 0, it takes the login code from the
 * SendAuth response and gives it to AppActivity.listener_weiXin. After any response it sets
 * ReqState to -1 and finishes the activity.
 */
package com.zenvezo.xprmxb.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

/**
 * 微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // handleIntent dispatches the intent to onReq or onResp on this handler. Any exception
            // it throws is printed and not rethrown.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(AppConfig.TAG, "微信回调"+baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(AppConfig.TAG,"发送取消");
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(AppConfig.TAG,"请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 授权成功
                if(AppActivity.ReqState==0) {
                    SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
                    //用户换取access_token的code，仅在ErrCode为0时有效
                    final String code = authResp.code;
                    AppActivity.listener_weiXin(code);
                }
                break;
            default:
                Log.e(AppConfig.TAG,"发送返回");
                break;
        }
        // Runs for every error code, so the next ERR_OK response skips the login branch unless
        // ReqState is set to 0 again first.
        AppActivity.ReqState = -1;
        // Closes the callback activity after each response, whatever its result.
        finish();
    }
}

/*
 * Creates the WeChat API object on each create and passes every intent to handleIntent, both the
 * first and any later one. handleIntent calls back onReq or onResp, and both finish the activity.
 * Only a SendAuth.Resp is forwarded, serialized whole by Gson, and only while JSBridge holds a
 * MainActivity.
 */
package com.dalraria.queen.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dalraria.queen.util.LogUtil;

import demo.JSBridge;

/**
 * WeChat answers here (package + ".wxapi.WXEntryActivity"). A login answer goes to the game as
 * JSON through MainActivity.setWxInfo; then the activity closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored as the current intent, so getIntent matches the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.log("WXEntryActivity", "onResp type=" + resp.getType() + " errCode=" + resp.errCode);
        // Other response types, and any response while no MainActivity is held, are only logged.
        if (resp instanceof SendAuth.Resp && JSBridge.mMainActivity != null) {
            JSBridge.mMainActivity.setWxInfo(new Gson().toJson(resp));
        }
        finish();
    }
}

package com.dordeno.chat.gpt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import f.c.a.c.i0;
import f.c.a.c.j1;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i0.l("WXPayEntryActivity", "onCreate run");
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        i0.l("WXPayEntryActivity", "onResp getType = " + resp.getType());
        // 支付
        if (resp.getType() == 5) {
            i0.l("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + " errStr = " + resp.errStr);
            Message msg = Message.obtain();
            msg.what = 100;
            msg.arg1 = resp.errCode;
            j1.c().i(100, msg);
        }
        finish();
    }
}

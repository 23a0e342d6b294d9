/*
 * Receives WeChat payment results and passes them to the rest of the app as a UI message. onCreate
 * builds an IWXAPI and gives it the launching intent, and onNewIntent does the same for later
 * intents. The API then calls onResp, which for type-5 responses sends message id 100 carrying the
 * error code and then closes the activity.
 */
package com.dordeno.chat.gpt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.UiMessageUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d("WXPayEntryActivity", "onCreate run");
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");

        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent just handled, so later reads do not
        // see the launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.d("WXPayEntryActivity", "onResp getType = " + resp.getType());
        // 支付
        if (resp.getType() == 5) {
            LogUtils.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + " errStr = " + resp.errStr);
            Message msg = Message.obtain();
            // Subscribers registered with UiMessageUtils under id 100 receive this message, with
            // the WeChat errCode in arg1.
            msg.what = 100;
            msg.arg1 = resp.errCode;
            UiMessageUtils.getInstance().send(100, msg);
        }
        // Finishes after every response, not only payment ones, so the activity never stays on
        // screen.
        finish();
    }
}

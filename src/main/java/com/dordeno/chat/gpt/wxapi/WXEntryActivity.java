/*
 * Receives WeChat callbacks through the inherited WXCallbackActivity, adding only debug log lines
 * when the activity is created or handed a new intent, and passes every response straight to the
 * parent's onResp.
 */
package com.dordeno.chat.gpt.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("微信打开APP", "----------");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.d("微信打开APP", "++++++++++");
    }

    @Override
    public void onResp(BaseResp resp) {
        super.onResp(resp);
    }


}

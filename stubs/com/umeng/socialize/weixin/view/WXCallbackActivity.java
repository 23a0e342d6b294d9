// Stand-in for Umeng share's WeChat callback (com.umeng.socialize.weixin.view.WXCallbackActivity): the
// <app package>.wxapi.WXEntryActivity base; it closes on what WeChat sends back (the WeChat stand-in sends it nothing).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {
    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}

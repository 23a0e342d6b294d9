// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a billing stand-in. A pay request is answered
// unpaid (errCode -1) the way WeChat answers: it starts <app package>.wxapi.WXPayEntryActivity with the result,
// whose handleIntent hands it to onResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static final String TYPE = "_wxapi_command_type";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored; the SDK verifies WeChat's signature when it is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only a PayReq with a prepayId goes anywhere; the SDK also sends share, login and
                // other requests.
                if (!(req instanceof PayReq) || ((PayReq) req).prepayId == null) return false;
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(TYPE, req.getType());
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) return false;
                PayResp resp = new PayResp();
                resp.errCode = -1;
                resp.errStr = "未完成支付";
                handler.onResp(resp);
                return true;
            }
        };
    }
}

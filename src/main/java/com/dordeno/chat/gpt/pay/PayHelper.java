package com.dordeno.chat.gpt.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.dordeno.chat.gpt.model.OrderSignInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import app.config2.AppConfig;
import app.http.subscriber.ResultSubscriber;
import app.net.api.Api;
import app.util.AppHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Pays for one goods id: asks the server for a signed order (getOrderInfo), then starts WeChat Pay
 * or Alipay with it. WeChat's answer comes back later through handlePayResult (message 100);
 * Alipay's answer is mapped onto the same codes.
 */
public class PayHelper {

    /**
     * WeChat Pay result codes, used for both ways of paying.
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;
    public static final int CODE_CANCEL = -2;

    public enum PayType {
        wxPay, aliPay
    }

    public interface PayCallback {
        void onPayStarted(PayType payType);

        void onOrderRequested(boolean success, String message);

        void onPayFailed(int code, String message);

        void onPaySuccess(PayType payType);
    }

    private final Activity activity;
    private PayCallback callback;
    private PayType payType;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * @param orderNo the goods id of the chosen card
     */
    public void requestPay(String orderNo, PayType payType) {
        this.payType = payType;
        MultipartBody.Builder params = AppHelper.buildAuthRequestBuilder();
        params.addFormDataPart("goods_id", orderNo);
        params.addFormDataPart("pay_type", payType.name());
        Api.service.getOrderInfo(params.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<OrderSignInfo>() {
                    @Override
                    public void onSuccess(OrderSignInfo order) {
                        callback.onOrderRequested(true, null);
                        if (payType == PayType.wxPay) {
                            payByWeChat(order);
                        } else {
                            payByAlipay(order);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        callback.onOrderRequested(false, msg);
                    }
                });
    }

    private void payByWeChat(OrderSignInfo order) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, AppConfig.WX_APP_ID);
        api.registerApp(AppConfig.WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = order.appId;
        request.partnerId = order.partnerId;
        request.prepayId = order.prepayId;
        request.packageValue = order.packageValue;
        request.nonceStr = order.nonceStr;
        request.timeStamp = order.timeStamp;
        request.sign = order.sign;
        boolean sent = api.sendReq(request);
        callback.onPayStarted(PayType.wxPay);
        if (!sent) {
            handlePayResult(CODE_FAILURE);
        }
    }

    private void payByAlipay(OrderSignInfo order) {
        callback.onPayStarted(PayType.aliPay);
        // payV2 blocks while the cashier is open, so it runs off the main thread.
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(order.orderString, true);
            String status = result.get("resultStatus");
            int code = "9000".equals(status) ? CODE_SUCCESS : "6001".equals(status) ? CODE_CANCEL : CODE_FAILURE;
            activity.runOnUiThread(() -> handlePayResult(code));
        }).start();
    }

    /**
     * A pay result: 0 paid, -2 cancelled by the user, anything else failed.
     */
    public void handlePayResult(int errCode) {
        if (errCode == CODE_SUCCESS) {
            callback.onPaySuccess(payType);
        } else {
            callback.onPayFailed(errCode, null);
        }
    }
}

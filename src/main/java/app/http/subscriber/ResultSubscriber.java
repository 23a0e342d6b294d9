package app.http.subscriber;

import com.dordeno.framework.http.BaseResponse;

import app.config2.AppConfig;

/**
 * Unwraps the BaseResponse envelope: onSuccess(data) for AppConfig.CODE_OK, any other code (and any
 * network error) goes to the failure handling.
 */
public abstract class ResultSubscriber<T> extends ErrorHandlingSubscriber<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == AppConfig.CODE_OK) {
            onSuccess(response.getData());
        } else {
            handleError(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(T data);
}

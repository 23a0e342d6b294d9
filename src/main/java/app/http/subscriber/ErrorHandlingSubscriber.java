package app.http.subscriber;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer that turns every failure into (code, msg): the global errorCallback hears it first,
 * then onErrorMessage (a toast unless overridden), then onFailure.
 */
public abstract class ErrorHandlingSubscriber<T> implements Observer<T> {

    /**
     * Code reported for a failure without a server answer (no connection, timeout, bad body).
     */
    public static final int CODE_NETWORK = -1;

    /**
     * Hears every failure code of every request, e.g. to send the user to login on 112.
     */
    public static ErrorCallback errorCallback;

    public interface ErrorCallback {
        void onError(int code, String msg);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        handleError(CODE_NETWORK, TextUtils.isEmpty(msg) ? e.getClass().getSimpleName() : msg);
    }

    @Override
    public void onComplete() {
    }

    protected void handleError(int code, String msg) {
        if (errorCallback != null) {
            errorCallback.onError(code, msg);
        }
        onErrorMessage(msg);
        onFailure(code, msg);
    }

    public void onErrorMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    public abstract void onFailure(int code, String msg);
}

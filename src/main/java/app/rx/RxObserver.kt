/*
 * Gives implementers such as BaseFragment a default helper that runs a stream's subscription on
 * the io scheduler and delivers results to the subscriber on the main thread.
 */
package app.rx

import app.http.subscriber.ErrorHandlingSubscriber
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

interface RxObserver {

    /**
     * 订阅处理数据
     *
     * @param observable   数据流
     * @param subscriber 回调
     * @param <T>        结果
     */
    fun <T : Any> observeData(observable: Observable<T>, subscriber: ErrorHandlingSubscriber<T>) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
    }
}

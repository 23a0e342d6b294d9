package app.rx

import app.http.subscriber.ErrorHandlingSubscriber
import h.a.c1.b
import h.a.q0.d.a
import h.a.z

interface RxObserver {

    /**
     * 订阅处理数据
     *
     * @param observable   数据流
     * @param subscriber 回调
     * @param <T>        结果
     */
    fun <T : Any> observeData(observable: z<T>, subscriber: ErrorHandlingSubscriber<T>) {
        // The subscriber is passed to the last call in the chain. Every implementer inherits this
        // default.
        observable.J5(b.d()).b4(a.c()).c(subscriber)
    }
}

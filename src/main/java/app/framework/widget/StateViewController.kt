/*
 * Wraps a StateLayout that stacks a content view with loading, empty and exception layers, and
 * offers one call per layer to choose which is shown by its state name. The constructor registers
 * all layers before any show call or retry listener can be used.
 */
package app.framework.widget

import android.view.View
import com.iflytek.elpmobile.widget.stateview.StateLayout
import com.iflytek.elpmobile.widget.stateview.common.EmptyState
import com.iflytek.elpmobile.widget.stateview.common.ExceptionState
import com.iflytek.elpmobile.widget.stateview.common.LoadingState

/**
 * 层叠布局状态管理的快捷封装。用于 管理 [StateLayout] 中的多层布局
 * 批量化的状态管理请使用 [StateLayout.addState] 添加布局 key，使用 [StateLayout.showState] 展示对应布局
 */
class StateViewController(
    val stateLayout: StateLayout, content: View
) {

    /**
     * The show methods below pick these layers by the names passed to showState.
     */
    init {
        stateLayout.addState(LoadingState())
        stateLayout.addState(EmptyState())
        stateLayout.addState(ExceptionState())
        stateLayout.stateManager.setContentView(content)
    }

    /**
     * 重试监听，暂只实现不带参数的监听 [ExceptionState]
     */
    fun setRetryListener(retryListener: () -> Unit) {
        // Events from every state reach this lambda; only those named ExceptionState call
        // retryListener, and the second event argument is ignored.
        stateLayout.setStateEventListener { stateName, _ ->
            if ("ExceptionState" == stateName) {
                retryListener()
            }
        }
    }

    /**
     * 展示核心控件区域
     */
    fun showCoreState() {
        stateLayout.showState("CoreState")
    }

    /**
     * 展示空状态
     */
    fun showEmptyState() {
        stateLayout.showState("EmptyState")
    }

    /**
     * 展示错误状态
     */
    fun showExceptionState() {
        stateLayout.showState("ExceptionState")
    }

    /**
     * 展示加载状态
     */
    fun showLoadingState() {
        stateLayout.showState("LoadingState")
    }
}

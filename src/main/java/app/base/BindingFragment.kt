/*
 * Builds the fragment's content from a ViewBinding inflated for the concrete subclass instead of a
 * layout id, then wraps the binding root in the shared base layout under a StateViewController,
 * like BaseFragment does.
 */
package app.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.framework.widget.StateViewController
import app.util3.ViewBindingInflater
import com.iflytek.elpmobile.widget.stateview.StateLayout
import com.dordeno.framework.R

/**
 * 使用 `ViewBinding` 进行视图绑定的 [Fragment]
 */
abstract class BindingFragment<T : ViewBinding> : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; getBinding's !! throws NullPointerException
     * before the first or after the second.
     */
    private var binding: T? = null

    /**
     * @return 当前 [Fragment] 的根 View 的 binding
     */
    protected fun getBinding() = binding!!

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 创建 binding 并赋值
        binding = ViewBindingInflater.inflateBinding(
            this::class.java, layoutInflater, container, false
        )
        // 使用父 Layout 装载子 Layout
        val parent = inflater.inflate(R.layout.fw_fragment_base, null) as ViewGroup
        // The binding root becomes the content layer, so binding views and state layers share one
        // parent.
        val child = getBinding().root
        loadingHelper = StateViewController(parent as StateLayout, child)
        return parent
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super so the base teardown runs first.
        binding = null
    }

    // 内容由 binding 提供，不需要布局 id
    override fun getLayoutRes() = 0
}

package app.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.framework.widget.StateViewController
import app.rx.RxObserver
import com.iflytek.elpmobile.widget.stateview.StateLayout
import com.dordeno.framework.R
import com.dordeno.framework.dialog.LoadingDialog
import com.blankj.utilcode.util.UiMessageUtils

/**
 * 基础 [Fragment]，包裹 [LoadingDialog] 和 [StateViewController]
 */
abstract class BaseFragment : Fragment(), UiMessageUtils.UiMessageCallback, RxObserver {

    /**
     * 当前 [Fragment] 的 Layout 的根 [View]
     */
    private lateinit var rootView: View

    /**
     * 简化使用的 [View.findViewById] 方法
     *
     * @param id 控件的id
     * @return [T] 控件
     */
    protected fun <T : View> findView(@IdRes id: Int): T = rootView.findViewById(id)

    /**
     * lazy keeps the first dialog it builds. If context is null before onViewCreated has set
     * rootView, this throws UninitializedPropertyAccessException.
     */
    protected val loadingDialog: LoadingDialog by lazy {
        // Fragment 的 context 为空时，使用根 View 的 context
        LoadingDialog(context ?: rootView.context)
    }

    /**
     * 状态控制器，内容排位占满当前 [Fragment]。<br></br>
     * 使用场景：当页面加载出现异常、数据加载完成后展示数据内容控件，控件层叠之后可通过控制显示来切换状态
     */
    protected lateinit var loadingHelper: StateViewController

    /**
     * @return 当前 [Fragment] 的 Layout id
     */
    @LayoutRes
    protected abstract fun getLayoutRes(): Int

    /**
     * 初始化子布局的控件，有需要可以由个子类重写
     */
    protected open fun onInitViews() {}

    /**
     * 注册消息监听，执行父类方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registration here is paired with the removal in onDestroy. A subclass overriding either
        // method must call super to keep the pair balanced.
        UiMessageUtils.getInstance().addListener(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 加载 [Fragment] 基础 Layout，并将子 Layout 装入状态控制器
     *
     * @param inflater           layout 加载器
     * @param container          根容器
     * @param savedInstanceState 缓存
     */
    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 使用父 Layout 装载子 Layout
        val parent = inflater.inflate(R.layout.fw_fragment_base, null) as ViewGroup
        // The content is inflated without a root, so layout params on its XML root element are not
        // applied here.
        val child = inflater.inflate(getLayoutRes(), null)
        // The root of fw_fragment_base must be a StateLayout or this cast throws. loadingHelper
        // exists only from this point onward.
        loadingHelper = StateViewController(parent as StateLayout, child)
        return parent
    }

    /**
     * 解绑消息监听，并执行父类方法
     */
    override fun onDestroy() {
        super.onDestroy()
        // Removal runs after super.onDestroy, which mirrors the order used in onCreate.
        UiMessageUtils.getInstance().removeListener(this)
    }

    /**
     * 记录根 view，并调用 [onInitViews] 初始化控件
     *
     * @param view               根 view
     * @param savedInstanceState 缓存
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is the StateLayout returned by onCreateView, so findView searches both the state
        // layers and the content.
        this.rootView = view
        // rootView is set first so that findView works inside onInitViews.
        onInitViews()
    }

    /**
     * 收到分发的消息
     *
     * @param message 收到的消息
     */
    override fun handleMessage(message: UiMessageUtils.UiMessage) {
        // 默认实现
    }
}

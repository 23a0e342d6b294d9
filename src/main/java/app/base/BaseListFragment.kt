/*
 * Gives subclasses a ready list screen: the fixed layout holds a refresh container and a list,
 * which are looked up and set up once the view exists.
 */
package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dordeno.framework.R

open class BaseListFragment : BaseFragment() {

    protected lateinit var refreshLayout: SmartRefreshLayout
    protected lateinit var recyclerView: RecyclerView

    override fun getLayoutRes() = R.layout.fw_base_list_fragment

    /**
     * Runs from onViewCreated after the root view is stored, so findView works here; overrides
     * must call super before using either field.
     */
    override fun onInitViews() {
        super.onInitViews()
        refreshLayout = findView(R.id.refreshLayout)
        recyclerView = findView(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }
}

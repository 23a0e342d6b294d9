/*
 * Shows the menus returned by Api.service.getModels in a two-column grid, with a full-width group
 * head above the results and split views as header and footer. onInitViews sets margins, the item
 * decoration, header and footer, span lookup, click handling and the refresh and retry hooks, then
 * posts the first load. loadData sends the request, and MenuLoadCallback rebuilds menuList and
 * notifies the adapter. isRefresh decides whether progress and failure go through refreshLayout or
 * through loadingHelper's loading, core and exception states.
 */
package app.menu

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListFragment
import app.http.subscriber.ResultSubscriber
import app.util2.getDimensionPx
import app.net.api.Api
import app.util.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.menus.UseModuleActivity
import com.dordeno.chat.gpt.model.MainMenus
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.CollectionUtils
import java.util.ArrayList

class MainMenuFragment : BaseListFragment() {

    /**
     * menuList is handed to MenuAdapter at construction. The callback changes it in place and then
     * calls notifyDataSetChanged, rather than giving the adapter a new list.
     */
    private val menuList: MutableList<MainMenus> = ArrayList()
    private val adapter = MenuAdapter(menuList)

    /**
     * A first load or a retry (isRefresh false) shows the loading state. A pull-to-refresh or a
     * message-driven reload keeps the current list visible. The request carries the auth builder
     * from AppHelper, and observeData delivers the result to a new MenuLoadCallback.
     */
    private fun loadData(isRefresh: Boolean) {
        if (!isRefresh) {
            loadingHelper.showLoadingState()
        }
        val observable = Api.service.getModels(AppHelper.buildAuthRequestBuilder().build())
        observeData(observable, MenuLoadCallback(isRefresh, this))
    }

    /**
     * Holds the fragment directly and writes to its menuList and adapter, so each response
     * replaces the whole list rather than appending to it.
     */
    class MenuLoadCallback(
        private val isRefresh: Boolean,
        private val fragment: MainMenuFragment
    ) : ResultSubscriber<List<MainMenus>>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(result: List<MainMenus>) {
            when (isRefresh) {
                true -> fragment.refreshLayout.finishRefresh()
                else -> fragment.loadingHelper.showCoreState()
            }

            // Clearing first means a refresh replaces the old entries; an empty result leaves the
            // list empty, with no group head.
            fragment.menuList.clear()

            // The GROUP row goes ahead of the results only when CollectionUtils.isEmpty(result) is false. It
            // spans both columns and is tagged as the sticky head by MenuAdapter.
            if (!CollectionUtils.isEmpty(result)) {
                val info = MainMenus()
                info.itemType = MainMenus.GROUP
                fragment.menuList.add(info)
            }
            fragment.menuList.addAll(result)
            fragment.adapter.notifyDataSetChanged()
        }

        /**
         * On a refresh failure only the spinner stops and the previous menus stay. On a first-load
         * failure the exception state is shown, and its retry listener calls loadData(false)
         * again.
         */
        override fun onFailure(code: Int, message: String?) {
            when (isRefresh) {
                true -> fragment.refreshLayout.finishRefresh()
                else -> fragment.loadingHelper.showExceptionState()
            }
        }
    }

    /**
     * Gives every cell bottom space and splits the horizontal gap by adapter position parity. The
     * row tagged as sticky head gets no side insets, odd positions are treated as right-column
     * cells and even positions as left-column cells.
     */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        val edgeInset = 5.getDimensionPx()

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Add bottom
            outRect.bottom = space
            // Add right and left
            // 有headerView的情况, 要排除
            if (TextUtils.equals(
                    view.getTag(R.id.id_sticky_head_tag) as? CharSequence,
                    StickyHeadMatcher.TAG
                )
            ) {
                outRect.left = 0
                outRect.right = 0
            } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                // any right column
                outRect.right = edgeInset
                // Example with space at 30 units: a right cell gets 15 on its left and its left
                // neighbour 15 on its right, so the gap between them totals 30.
                outRect.left = space / 2
            } else {
                // any left column
                outRect.left = edgeInset
                outRect.right = space / 2
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onInitViews() {
        super.onInitViews()

        val gridManager = GridLayoutManager(context, 2)
        // The cast requires the RecyclerView's parent to give it margin layout params. Assigning
        // layoutParams back afterwards applies the new margins.
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams

        with(params) {
            val px30 = 30.getDimensionPx()
            // The list's side margin is getDimensionPx(30) - getDimensionPx(5). Adding edgeInset
            // on a cell's outer edge brings it back to 30, matching the 15 + 15 inner gap.
            val sideMargin = px30 - 5.getDimensionPx()

            this.leftMargin = sideMargin
            this.rightMargin = sideMargin
            this.bottomMargin = px30
            // set new params
            recyclerView.layoutParams = this
        }

        with(recyclerView) {
            layoutManager = gridManager
            addItemDecoration(SpaceItemDecoration(30.getDimensionPx()))
            // Inflating with a null parent, which the InflateParams suppression covers, means the
            // root's layout_ attributes from XML are not applied.
            val splitView = LayoutInflater.from(this@MainMenuFragment.context)
                .inflate(R.layout.view_px30_split, null, false)
            // The adapter outlives the view, so a re-created view drops the old split rows first.
            this@MainMenuFragment.adapter.removeAllHeaderView()
            this@MainMenuFragment.adapter.addHeaderView(splitView)
            val footerView = LayoutInflater.from(this@MainMenuFragment.context)
                .inflate(R.layout.view_main_footer_view_split, null, false)
            this@MainMenuFragment.adapter.removeAllFooterView()
            this@MainMenuFragment.adapter.addFooterView(footerView)
            adapter = this@MainMenuFragment.adapter
        }

        // the sticky header type spans both columns
        adapter.setGridSpanSizeLookup { _: GridLayoutManager, viewType: Int, _: Int ->
            return@setGridSpanSizeLookup when (viewType) {
                MainMenus.GROUP -> 2
                else -> 1
            }
        }

        // Only TEXT items open UseModuleActivity. A tap on the GROUP head does nothing, and
        // nothing happens while the fragment has no context.
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            context?.let {
                val menu = adapter.getItem(position)
                if (menu.itemType == MainMenus.TEXT) UseModuleActivity.start(it, menu)
            }
        }

        with(refreshLayout) {
            // Only pull-to-refresh is enabled; each refresh reloads the whole list through
            // loadData(true).
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadData(true)
            }
        }

        // Retry uses non-refresh mode, so the loading state replaces the exception state while the
        // request runs.
        loadingHelper.setRetryListener { loadData(false) }

        with(refreshLayout) {
            // Posting queues the first load on refreshLayout's message queue, so it runs after
            // onInitViews has returned and every listener is wired.
            post { loadData(isRefresh = false) }
        }
    }


    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // message code 202 asks for the menus to be reloaded
        if (202 == localMessage.id) {
            // Refresh mode keeps the current menus on screen and, on failure, only ends the
            // refresh instead of showing the exception state.
            loadData(isRefresh = true)
        }
    }
}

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
import app.framework.util.getDimensionPx
import app.net.api.Api
import app.request.CommonParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.menus.UseModuleActivity
import com.dordeno.chat.gpt.model.MainMenus
import f.c.a.c.j1
import f.c.a.c.s
import java.util.ArrayList

class MainMenuFragment : BaseListFragment() {

    private val menuList: MutableList<MainMenus> = ArrayList()
    /**
     * The adapter is built on menuList itself, so changes to menuList are what it displays.
     */
    private val adapter = MenuAdapter(menuList)

    private fun loadData(isRefresh: Boolean) {
        // Only a non-refresh load touches loadingHelper before the request.
        if (!isRefresh) {
            loadingHelper.f()
        }
        val observable = Api.sHttpService.getModels(CommonParams.getCommonBuilder().build())
        observeData(observable, MenuLoadCallback(isRefresh, this))
    }

    class MenuLoadCallback(
        private val isRefresh: Boolean,
        private val fragment: MainMenuFragment
    ) : ResultSubscriber<List<MainMenus>>() {

        @SuppressLint("NotifyDataSetChanged")
        override fun onSuccess(result: List<MainMenus>) {
            when (isRefresh) {
                true -> com.dordeno.chat.gpt.R()
                else -> fragment.loadingHelper.c()
            }

            // Clearing first makes each load replace the list instead of appending to it.
            fragment.menuList.clear()

            // The itemType 1 row goes ahead of the results only when s.r(result) is false. It
            // spans both columns and is tagged as the sticky head by MenuAdapter.
            if (!s.r(result)) {
                val info = MainMenus()
                info.itemType = 1
                fragment.menuList.add(info)
            }
            fragment.menuList.addAll(result)
            fragment.adapter.notifyDataSetChanged()
        }

        override fun onFailure(code: Int, message: String?) {
            when (isRefresh) {
                true -> com.dordeno.chat.gpt.R()
                else -> fragment.loadingHelper.e()
            }
        }
    }

    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

        /**
         * Inset for a cell's outer edge, fixed regardless of space.
         */
        val halfSpace = getDimensionPx(5)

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
                // Head rows get no side insets, so they use the full width.
                outRect.left = 0
                outRect.right = 0;
            } else if (parent.q0(view) % 2 == 1) {
                // any right column
                outRect.right = halfSpace
                // The inner edge gets half the gap, so with space 30 two neighbouring cells sum to
                // 30.
                outRect.left = space / 2
            } else {
                // any left column
                outRect.left = halfSpace
                outRect.right = space / 2
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onInitViews() {
        super.onInitViews()

        val gridManager = GridLayoutManager(context, 2)
        val params = recyclerView.layoutParams as ViewGroup.MarginLayoutParams

        with(params) {
            val px30 = getDimensionPx(30)
            // The list's side margin is getDimensionPx(30) - getDimensionPx(5). Adding halfSpace
            // on a cell's outer edge brings it back to 30, matching the 15 + 15 inner gap.
            val px5 = px30 - getDimensionPx(5)

            this.leftMargin = px5
            this.rightMargin = px5
            this.bottomMargin = px30
            // set new params
            recyclerView.layoutParams = this
        }

        with(recyclerView) {
            layoutManager = gridManager
            m(SpaceItemDecoration(getDimensionPx(30)))
            val splitView = LayoutInflater.from(this@MainMenuFragment.context)
                .inflate(R.layout.view_px30_split, null, false)
            this@MainMenuFragment.adapter.r(splitView)
            val footerView = LayoutInflater.from(this@MainMenuFragment.context)
                .inflate(R.layout.view_main_footer_view_split, null, false)
            this@MainMenuFragment.adapter.n(footerView)
            adapter = this@MainMenuFragment.adapter
        }

        // the sticky header type spans both columns
        adapter.e1 { _: GridLayoutManager, viewType: Int, _: Int ->
            return@e1 when (viewType) {
                1 -> 2
                else -> 1
            }
        }

        adapter.u1 { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            context?.let { it ->
                val menu = adapter.b0(position)
                UseModuleActivity.start(it, menu)
            }
        }

        with(refreshLayout) {
            w0(false)
            // Pull-to-refresh loads with isRefresh true, so loadingHelper is left alone.
            a0 {
                loadData(true)
            }
        }

        // Retrying from the loading helper is a non-refresh load.
        loadingHelper.a { loadData(false) }

        with(refreshLayout) {
            // Posted so the first load runs after onInitViews has finished wiring the list and its
            // listeners.
            post { loadData(isRefresh = false) }
        }
    }


    override fun onMessageEvent(localMessage: j1.c_2) {
        // message code 202 asks for the menus to be reloaded
        if (202 == localMessage.b()) {
            loadData(isRefresh = true)
        }
    }
}

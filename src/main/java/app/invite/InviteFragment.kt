/*
 * Shows the list of invited users returned by the server in a pull-to-refresh list. onViewCreated
 * sets up the adapter, the divider, and the refresh and retry listeners, then makes the first
 * load. Every load goes through loadInvites, and its result replaces the contents of invites, the
 * list the adapter shows. The showLoading and refresh flags decide whether the loading and error
 * states appear and whether the refresh spinner is stopped.
 */
package app.invite

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.base.BaseListFragment
import app.http.subscriber.ResultSubscriber
import app.net.api.Api
import app.util.AppHelper
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.InviteUsersInfo
import com.blankj.utilcode.util.CollectionUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class InviteFragment : BaseListFragment() {
    /**
     * The adapter was built with this same list instance, so clearing and refilling it changes
     * what the adapter shows.
     */
    private val invites = mutableListOf<InviteUsersInfo>()
    private val adapter = InviteUserAdapter(invites)

    private fun loadInvites(showLoading: Boolean, refresh: Boolean) {
        if (showLoading) {
            loadingHelper.showLoadingState()
        }
        val data = AppHelper.buildAuthRequestBuilder().build()
        val observable = Api.service.getXSList(data)
        observeData(observable, object : ResultSubscriber<List<InviteUsersInfo>>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: List<InviteUsersInfo>) {
                if (CollectionUtils.isEmpty(result)) {
                    loadingHelper.showEmptyState()
                } else {
                    loadingHelper.showCoreState()
                }
                // Only a pull-to-refresh load started the refresh animation, so only that kind of
                // load finishes it.
                if (refresh) {
                    refreshLayout.finishRefresh()
                }

                invites.clear()
                invites.addAll(result)
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed pull-to-refresh passes showLoading false, so the rows already on screen
                // stay visible instead of the error state.
                if (showLoading) {
                    loadingHelper.showExceptionState()
                }
                if (refresh) {
                    refreshLayout.finishRefresh()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        val divider = HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.divider_split_color)
            .sizeResId(R.dimen.px1)
            .build()
        recyclerView.addItemDecoration(divider)

        refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh calls loadInvites(false, true) and retry calls loadInvites(true, false),
        // which is the same pair the first load uses.
        refreshLayout.setOnRefreshListener { loadInvites(false, true) }
        loadingHelper.setRetryListener { loadInvites(true, false) }
        loadInvites(true, false)
    }
}

package app.module

import android.annotation.SuppressLint
import android.os.Bundle
import app.base.BaseListFragment
import app.http.subscriber.ResultSubscriber
import app.net.api.Api
import app.util.AppHelper
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.QuestionInfo
import com.dordeno.chat.gpt.search.SearchActivity
import f.c.a.c.j1
import f.c.a.c.s

/**
 * 搜索结果
 */
class SearchFragment : BaseListFragment(), SearchActivity.KeywordListener {
    /**
     * typeMain and typeSub are the values sent as the "type" field; typeMain is the default.
     */
    companion object {
        const val typeMain = "1"
        const val typeSub = "2"

        /**
         * 搜索的类型
         */
        const val searchArgKey = "search_arg"
    }

    private var searchKey: String? = null
    private val questions = mutableListOf<QuestionInfo>()
    private val adapter = QuestionAdapter(questions)
    private var searchType = typeMain

    private fun search(key: String) {
        loadingHelper.showLoading()
        val builder = AppHelper.buildAuthRequestBuilder()
        builder.a("key", key)
        builder.a("type", searchType)
        val data = builder.f()
        val observable = Api.sHttpService.searchQuestion(data)
        observeData(observable, object : ResultSubscriber<List<QuestionInfo>>() {
            override fun onFailure(code: Int, msg: String?) {
                loadingHelper.showError()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: List<QuestionInfo>) {
                // Earlier results are dropped before the new ones are added.
                questions.clear()
                if (s.r(result)) {
                    loadingHelper.showEmpty()
                } else {
                    questions.addAll(result)
                    adapter.notifyDataSetChanged()
                    loadingHelper.showContent()
                }
            }
        })
    }

    override fun onKeywordChanged(key: String) {
        // The key is kept so that the reload action can repeat the last search.
        searchKey = key
        search(key)
    }

    override fun onInitViews() {
        super.onInitViews()
        refreshLayout.w0(false)
        refreshLayout.F(false)
        val divider = f.n.a.b.a(context)
            .l(R.color.divider_split_color)
            .v(R.dimen.px1)
            .y()
        recyclerView.m(divider)
        recyclerView.adapter = adapter
        adapter.u1 { _, _, position ->
            val item = adapter.b0(position)
            // Tapping a result hands the item on under code 201, then finishes the activity.
            j1.c().i(201, item)
            activity?.finish()
        }
        // The !! throws if reload runs before any keyword has been received.
        loadingHelper.setReloadAction { search(searchKey!!) }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            // Falls back to typeMain when the arguments omit searchArgKey; with no arguments at
            // all, the earlier type is kept.
            searchType = args.getString(searchArgKey, typeMain)
        }
    }
}

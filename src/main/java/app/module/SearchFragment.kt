/*
 * Runs a question search for keywords delivered through SearchActivity.KeywordListener and shows
 * the results. The search type comes from the fragment arguments, defaults to typeMain, and is
 * sent with the key in an authenticated form request. Each result replaces the questions list the
 * adapter shows. Tapping a result sends it as UI message 201 and finishes the hosting activity.
 */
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
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.CollectionUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 搜索结果
 */
class SearchFragment : BaseListFragment(), SearchActivity.KeywordListener {
    companion object {
        /**
         * These are the values sent in the "type" form field, and typeMain is the default.
         */
        const val typeMain = "1"
        const val typeSub = "2"

        /**
         * 搜索的类型
         */
        const val searchArgKey = "search_arg"
    }

    /**
     * Holds the last keyword received, so the retry listener can search again with it.
     */
    private var searchKey: String? = null
    private val questions = mutableListOf<QuestionInfo>()
    private val adapter = QuestionAdapter(questions)
    private var searchType = typeMain

    private fun search(key: String) {
        loadingHelper.showLoadingState()
        val builder = AppHelper.buildAuthRequestBuilder()
        builder.addFormDataPart("key", key)
        builder.addFormDataPart("type", searchType)
        val data = builder.build()
        val observable = Api.service.searchQuestion(data)
        observeData(observable, object : ResultSubscriber<List<QuestionInfo>>() {
            override fun onFailure(code: Int, msg: String?) {
                loadingHelper.showExceptionState()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: List<QuestionInfo>) {
                // Old results are cleared even when the new search returns nothing, so the empty
                // state never sits over stale rows.
                questions.clear()
                if (CollectionUtils.isEmpty(result)) {
                    adapter.notifyDataSetChanged()
                    loadingHelper.showEmptyState()
                } else {
                    questions.addAll(result)
                    adapter.notifyDataSetChanged()
                    loadingHelper.showCoreState()
                }
            }
        })
    }

    override fun onKeywordChanged(key: String) {
        searchKey = key
        search(key)
    }

    override fun onInitViews() {
        super.onInitViews()
        refreshLayout.setEnableLoadMore(false)
        // Results come only from keyword changes, so both pull gestures are turned off.
        refreshLayout.setEnableRefresh(false)
        val divider = HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.divider_split_color)
            .sizeResId(R.dimen.px1)
            .build()
        recyclerView.addItemDecoration(divider)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            UiMessageUtils.getInstance().send(201, item)
            activity?.finish()
        }
        // Retries with the last keyword that onKeywordChanged stored.
        loadingHelper.setRetryListener { search(searchKey!!) }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            // Reads the type as soon as arguments are attached, and keeps typeMain when the key is
            // missing.
            searchType = args.getString(searchArgKey, typeMain)
        }
    }
}

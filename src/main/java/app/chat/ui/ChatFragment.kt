/*
 * Drives a chat screen that shows example questions, a "more" row and the user's question and
 * answer history in one list. loadExamples fetches the examples, appends the "more" row, sets
 * clearIndex and then calls loadCachedHistory, which appends the cached history. Typed questions
 * and tapped examples go to the server, and each reply is appended as a question row followed by
 * an answer row. The answers list backs the adapter directly, so every change to it is followed by
 * a matching notify call. saveHistory writes the rows from clearIndex onward to the caches when
 * the fragment pauses or its view is destroyed.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.model.ChatInfo
import com.dordeno.chat.gpt.model.QuestionInfo
import com.dordeno.chat.gpt.search.SearchActivity
import app.module.SearchFragment
import app.base.BaseListFragment
import app.config2.AppConfig
import app.http.subscriber.ResultSubscriber
import app.net.api.Api
import app.util.AppHelper
import app.util.ClickableMovementMethod
import app.util2.showResWithHandlers
import app.util2.showToastRes
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.GsonUtils
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.MojitoBuilder

/**
 * Implements ImageClickListener so that taps on images inside answer text reach onImageClick while
 * the fragment is registered with ClickableMovementMethod.
 */
class ChatFragment : BaseListFragment(), ClickableMovementMethod.ImageClickListener {
    /**
     * Count of leading rows that are not history: the example list plus the HOW_TO_ASK "more" row.
     * History is answers[clearIndex..], e.g. 5 examples give clearIndex 6.
     */
    private var clearIndex = 0
    /**
     * Row order is the examples, then the HOW_TO_ASK row, then question and answer pairs, so every
     * index above clearIndex belongs to history.
     */
    private val answers: MutableList<ChatInfo> = ArrayList()
    /**
     * The adapter holds this same list object, so nothing is copied and each mutation of answers
     * must be reported to the adapter.
     */
    private val adapter = ChatAdapter(answers)

    private lateinit var mTvSend: TextView
    private lateinit var mEdtContent: EditText

    /**
     * The fragment keeps a single watcher instance so onDestroyView can remove the same object
     * that onInitViews added.
     */
    private val inputWatcher: InputWatcher = InputWatcher()

    companion object {
        // The lock sits in the companion object, so it is shared by every instance and orders all
        // cache reads and writes for this key.
        private val lock = Any()
    }

    private inner class InputWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // 监听前的文本
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        /**
         * The send button is enabled only while the field holds at least one character, and
         * whitespace counts as a character.
         */
        override fun afterTextChanged(s: Editable?) {
            // 监听后的文本
            mTvSend.isEnabled = s != null && s.isNotEmpty()
        }
    }

    /**
     * Writes only the history part, or an empty string when there is none. The memory cache is always
     * written; the disk cache only when toDisk is true. The history is copied on the calling thread;
     * the work runs on a background task under lock, which loadCachedHistory also takes.
     */
    private fun saveHistory(toDisk: Boolean) {
        // The snapshot is taken before switching threads, so later edits to answers cannot change
        // what gets serialised; with 10 rows and clearIndex 6, four rows are copied.
        val history = if (answers.size > clearIndex) ArrayList(answers.subList(clearIndex, answers.size)) else null
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Void?>() {
            override fun doInBackground(): Void? {
                synchronized(lock) {
                    // Writing the empty value replaces any earlier saved history, and
                    // loadCachedHistory treats an empty value as having no history.
                    val json = if (history != null) {
                        GsonUtils.toJson(
                            history
                        )
                    } else {
                        ""
                    }
                    // The key has the uid appended, so each user's history is stored separately.
                    CacheMemoryStaticUtils.put(AppHelper.appendUid(AppConfig.DIALOG_MODEL_PREFIX), json)
                    if (toDisk) CacheDiskStaticUtils.put(AppHelper.appendUid(AppConfig.DIALOG_MODEL_PREFIX), json)
                }
                return null
            }

            override fun onSuccess(result: Void?) {}
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun clearAnswers() {
        // The old size is read before clearing to work out the removed range: with 10 rows and
        // clearIndex 6, rows 6 to 9 (four rows) are reported.
        val size = answers.size
        val fixedRows: MutableList<ChatInfo> = ArrayList()
        // The fixed rows are copied out first because subList is a view of answers and clearing
        // answers would invalidate it.
        fixedRows.addAll(answers.subList(0, clearIndex))
        answers.clear()
        answers.addAll(fixedRows)
        adapter.notifyItemRangeRemoved(clearIndex, size - clearIndex)
    }

    // 删除
    private fun confirmDelete(position: Int, info: ChatInfo) {
        // Deletion runs only from the dialog's second handler; the first handler does nothing.
        R.string.str_check_sure_delete.showResWithHandlers(
            recyclerView.context,
            {}, { deleteAnswer(position, info) }
        )
    }

    // 删除
    private fun deleteAnswer(position: Int, info: ChatInfo) {
        // This relies on a question always sitting just before its answer: for an answer at 7,
        // rows 6 and 7 are removed and the two-row range is reported from 6.
        val questionPosition = position - 1
        val question = answers[questionPosition]
        answers.remove(question)
        answers.remove(info)
        adapter.notifyItemRangeRemoved(questionPosition, 2)
    }

    // 点击事件
    private fun setupAdapterListeners() {
        // Only these two child ids raise child clicks, and each one maps to a branch in
        // onChildClick.
        adapter.addChildClickViewIds(R.id.ll_copy, R.id.ll_del)
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onChildClick(view, position)
        }
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemClick(view, position)
        }
    }

    // 子控件点击
    private fun onChildClick(childView: View, position: Int) {
        when (childView.id) {
            R.id.ll_copy -> {
                // The position indexes answers directly because the adapter is built on that list.
                val info = adapter.getItem(position)
                ClipboardUtils.copyText(info.answer)
                R.string.str_copy_success.showToastRes()
            }

            R.id.ll_del -> {
                val info = adapter.getItem(position)
                confirmDelete(position, info)
            }
        }
    }

    // 条目点击
    private fun onItemClick(itemView: View, position: Int) {
        val viewType = adapter.getItemViewType(position)
        // SIMPLE is an example question, ANSWER an answer, HOW_TO_ASK the "more" row.
        if (viewType == ChatInfo.SIMPLE) {
            val info = adapter.getItem(position)
            send(info)
        } else if (ChatInfo.ANSWER == viewType) {
            val answer = adapter.getItem(position)
            // Toggling the flag and passing a payload lets the adapter rebind this row in place
            // instead of redrawing it fully.
            answer.isExpand = !answer.isExpand
            adapter.notifyItemChanged(position, 0)
            // Expanding the last row can push its content below the screen, so the scroll is
            // posted to run after the next layout pass.
            if (position == answers.size - 1) {
                recyclerView.post { scrollToEnd() }
            }
        } else if (ChatInfo.HOW_TO_ASK == viewType) {
            val context = context
            if (context != null) {
                val bundle = Bundle()
                // The search screen opens with the sub-type argument; the chosen question comes
                // back later through handleMessage.
                bundle.putString(SearchFragment.searchArgKey, SearchFragment.typeSub)
                SearchActivity.startWithArgs(context, SearchFragment::class.java, bundle)
            }
        }
    }

    // 滑到最后
    private fun scrollToEnd() {
        recyclerView.smoothScrollToPosition(answers.size - 1)
    }

    // 发送消息
    private fun onSendClick(view: View) {
        // The keyboard is hidden first, and passing null makes send use the typed text.
        KeyboardUtils.hideSoftInput(mEdtContent)
        send(null)
    }

    private fun send(info: ChatInfo?) {
        if (info == null) {
            requestAnswer(mEdtContent.text.toString())
        } else {
            requestExampleAnswer(info)
        }
    }

    // 请求回答
    private fun requestAnswer(question: String) {
        val params = AppHelper.buildAuthRequestBuilder()
        params.addFormDataPart("q", question)
        // This dialog closes itself after 2 × 60 × 1000 = 120000 ms, which is two minutes, if no
        // reply has arrived.
        loadingDialog.showWithOptions(getString(R.string.str_ai_loading), false, 2 * 60 * 1000)
        val observable = Api.service.getGPT(params.build())
        observeData(observable, object : ResultSubscriber<String?>() {
            // On failure only the dialog is dismissed, so the typed text stays in the field and
            // nothing is added to the list.
            override fun onFailure(code: Int, message: String?) {
                loadingDialog.dismiss()
            }

            override fun onSuccess(result: String?) {
                loadingDialog.dismiss()
                val q = ChatInfo()
                // QUESTION marks a question and ANSWER an answer; they are appended as a pair so
                // deleteAnswer can rely on the question sitting just before the answer.
                q.type = ChatInfo.QUESTION
                q.title = question
                val a = ChatInfo()
                a.type = ChatInfo.ANSWER
                a.answer = result
                // The size before adding is where the new pair starts, e.g. with 8 rows the rows
                // inserted are 8 and 9.
                val size = answers.size
                answers.add(q)
                answers.add(a)
                adapter.notifyItemRangeInserted(size, 2)
                recyclerView.post { scrollToEnd() }
                // The input is cleared only after a successful reply.
                mEdtContent.setText("")
            }
        })
    }

    // 请求举例回答
    private fun requestExampleAnswer(info: ChatInfo) {
        // Unlike requestAnswer, this dialog can be cancelled and has no timeout, and the input
        // field is left untouched.
        loadingDialog.showCancelable(getString(R.string.str_ai_loading), false)
        val params = AppHelper.buildAuthRequestBuilder()
        params.addFormDataPart("exampleid", info.id)
        val observable = Api.service.getExampleAnswer(params.build())
        observeData(observable, object : ResultSubscriber<ChatInfo>() {
            override fun onFailure(code: Int, message: String?) {
                loadingDialog.dismiss()
            }

            override fun onSuccess(result: ChatInfo) {
                loadingDialog.dismiss()
                val q = ChatInfo()
                // A new question row is built from the example's id and title; the server result
                // is forced to ANSWER so it renders as an answer.
                q.id = info.id
                q.title = info.title
                q.type = ChatInfo.QUESTION
                // The server object itself becomes the answer row, so only its type is
                // overwritten.
                result.type = ChatInfo.ANSWER
                val size = answers.size
                answers.add(q)
                answers.add(result)
                adapter.notifyItemRangeInserted(size, 2)
                recyclerView.post { scrollToEnd() }
            }
        })
    }

    // load example
    private fun loadExamples() {
        // On failure the exception state is shown, and its retry listener, set in onInitViews,
        // runs this method again.
        loadingHelper.showLoadingState()
        val observable = Api.service.getExampleList(AppHelper.buildAuthRequestBuilder().build())
        observeData(observable, object : ResultSubscriber<List<ChatInfo>>() {
            override fun onFailure(code: Int, message: String?) {
                loadingHelper.showExceptionState()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: List<ChatInfo>) {
                if (result.isNotEmpty()) answers.addAll(result)
                val more = ChatInfo()
                more.type = ChatInfo.HOW_TO_ASK
                answers.add(more)
                // clearIndex has to be set before loadCachedHistory runs so that the restored
                // history lands after the fixed rows.
                clearIndex = result.size + 1
                // The adapter is not notified here; the notifyDataSetChanged in loadCachedHistory
                // covers these rows too.
                loadCachedHistory()
            }
        })
    }

    // 展示历史
    @SuppressLint("NotifyDataSetChanged")
    private fun loadCachedHistory() {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<List<ChatInfo>>() {
            override fun doInBackground(): List<ChatInfo>? {
                val cache: String
                // The read is taken under the same lock as saveHistory, so it cannot interleave
                // with a write that is still running.
                synchronized(lock) { cache = AppHelper.getCachedOrStored(AppHelper.appendUid(AppConfig.DIALOG_MODEL_PREFIX)) ?: "" }
                if (!TextUtils.isEmpty(cache)) {
                    return try {
                        val items: List<ChatInfo> = GsonUtils.fromJson(
                            cache, GsonUtils.getListType(
                                ChatInfo::class.java
                            )
                        )
                        // Restored answers always start collapsed, whatever state they were saved
                        // in.
                        for (item in items) {
                            item.isExpand = false
                        }
                        items
                    } catch (ignored: Exception) {
                        // answers holds no history rows yet at this point, so this writes the
                        // empty value over the unreadable cache.
                        saveHistory(true)
                        null
                    }
                }
                return null
            }

            override fun onSuccess(result: List<ChatInfo>?) {
                // The content state is shown whether or not any history was found.
                loadingHelper.showCoreState()
                val hasHistory = !CollectionUtils.isEmpty(result)
                if (hasHistory) answers.addAll(result!!)
                // A full refresh is needed because the example rows and the "more" row were added
                // without any notify call.
                adapter.notifyDataSetChanged()
                // The jump to the end is immediate rather than smooth and happens only when
                // history was restored.
                if (hasHistory) recyclerView.post { recyclerView.scrollToPosition(answers.size - 1) }
            }
        })
    }

    // 清空历史
    @SuppressLint("NotifyDataSetChanged")
    fun clearHistory() {
        // When no history rows exist there is nothing to clear, so no dialog is shown.
        if (answers.size == clearIndex) return
        val context = context
        if (context != null) {
            R.string.str_check_sure_clear.showResWithHandlers(
                context, {}, { clearAnswers() }
            )
        }
    }

    // 选择举例问题
    override fun handleMessage(message: UiMessageUtils.UiMessage) {
        // Message 201 carries a QuestionInfo, and its question only fills the field with the
        // cursor at the end; it is not sent.
        if (message.id == 201) {
            val data = message.getObject() as QuestionInfo
            mEdtContent.requestFocus()
            mEdtContent.setText(data.question)
            mEdtContent.setSelection(mEdtContent.text.length)
        }
    }

    // 点击图片，显示大图
    private class ImageSpanAction(private val span: ImageSpan) : 
        (MojitoBuilder) -> Unit {

        /**
         * Mojito.start receives this object as its builder callback, and it configures the viewer
         * with the span's source URL.
         */
        override fun invoke(p1: MojitoBuilder) {
            configure(p1)
        }

        fun configure(builder: MojitoBuilder) {
            builder.urls(span.source!!)
        }
    }

    override fun onImageClick(textView: TextView, imageSpan: ImageSpan) {
        // A span with no source is ignored, which also keeps the non-null assertion in configure
        // from failing.
        if (null != imageSpan.source)
            Mojito.start(context, ImageSpanAction(imageSpan))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onInitViews() {
        super.onInitViews()
        // The views are looked up before any listener that touches mTvSend or mEdtContent is
        // attached.
        mTvSend = findView(R.id.txt_send)
        mEdtContent = findView(R.id.edt_content)
        // 关闭刷新布局的功能
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        mEdtContent.addTextChangedListener(inputWatcher)
        mTvSend.setOnClickListener { view: View -> onSendClick(view) }
        // answers outlives the view; a re-created view starts from no rows and loads them again.
        answers.clear()
        recyclerView.adapter = adapter
        // The listener is added to a shared singleton and removed again in onDestroyView, so image
        // taps reach only a fragment whose view still exists.
        ClickableMovementMethod.getInstance().addListener(this)
        setupAdapterListeners()
        loadingHelper.setRetryListener { loadExamples() }
        // Loading starts only after the adapter and listeners are in place, because its callbacks
        // notify the adapter and scroll the recycler.
        loadExamples()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_chat

    override fun onDestroyView() {
        // Leaving the view writes both caches; onPause writes only the memory cache.
        saveHistory(true)
        ClickableMovementMethod.getInstance().removeListener(this)
        // Removing the watcher stops text changes from touching mTvSend once the view is gone.
        mEdtContent.removeTextChangedListener(inputWatcher)
        super.onDestroyView()
    }

    /**
     * Pausing writes only the memory cache, so it stays cheaper than the disk write done in
     * onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        // hide keyboard
        KeyboardUtils.hideSoftInput(mEdtContent)
        // save history on background
        saveHistory(false)
    }
}

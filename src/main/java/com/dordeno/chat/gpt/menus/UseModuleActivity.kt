/*
 * Shows one prompt template (a MainMenus from the intent), sends its question and filled-in label
 * values to the server, and renders the HTML answer that comes back; a second input box sends
 * follow-up questions about the same template. The latest answer lives in mGptAnswer. resumeValue
 * restores it from the cache when the page opens, onPause writes it to the memory cache and
 * onDestroy writes it to the disk cache, all under a key made from the user and the menu id. A
 * switch pins or unpins the template on the server. mTvTop.isSelected holds the confirmed pin
 * state, and onPause compares it with the original isTop.
 */
package com.dordeno.chat.gpt.menus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.kyleduo.switchbutton.SwitchButton
import com.dordeno.chat.gpt.R
import app.net.api.Api
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.chat.gpt.model.QuestionInfo
import com.dordeno.chat.gpt.search.SearchActivity
import app.util.AppHelper
import app.util.HtmlImageGetter
import app.util.ClickableMovementMethod
import com.dordeno.framework.activity.BaseTitleActivity
import app.config2.AppConfig
import app.util3.InputFilters
import app.framework.widget.TextCounterWatcher
import app.http.subscriber.ResultSubscriber
import app.util2.showResWithHandlers
import app.util2.showToast
import app.util2.showToastRes
import app.module.ModuleLabelPanel
import app.module.SearchFragment
import com.blankj.utilcode.util.CacheDiskStaticUtils
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import net.mikaelzero.mojito.Mojito
import org.sufficientlysecure.htmltextview.HtmlTextView

class UseModuleActivity : BaseTitleActivity(), View.OnClickListener, ClickableMovementMethod.ImageClickListener {

    private lateinit var mEdtContent: EditText
    private lateinit var mLLAnswerContainer: LinearLayout
    private lateinit var mNestedScrollView: NestedScrollView
    private lateinit var mTextCounterWatcher: TextCounterWatcher
    private lateinit var mTvCreate: TextView
    private lateinit var mTvTop: TextView
    private lateinit var mVClearContent: View
    private lateinit var mMainMenus: MainMenus
    private lateinit var mTvSend: TextView
    private lateinit var mSwitchButton: SwitchButton
    private lateinit var mSendContent: EditText
    private lateinit var mModuleLabelsHelper: ModuleLabelPanel
    private lateinit var mFtAnswer: HtmlTextView
    /**
     * Raw HTML of the current answer, not the rendered text; this string is what gets cached, and
     * an empty value means there is no answer.
     */
    private var mGptAnswer: String = ""

    /**
     * Enables the follow-up send button only while the follow-up box holds text, so
     * requestGptAnswer is not reached through the button with an empty question.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            mTvSend.isEnabled = s != null && s.isNotEmpty()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with the shared singleton so onImageClick receives image taps in the answer.
        // onDestroy removes it, or the singleton would keep a reference to a destroyed activity.
        ClickableMovementMethod.getInstance().addListener(this)
        // Assigned before super.onCreate so that initTitleBar, which reads the title, finds it
        // set. The cast throws if the extra is missing or is another type; there is no fallback.
        mMainMenus = intent.getParcelableExtra<Parcelable>(EXTRA_MAIN_MENUS) as MainMenus
        super.onCreate(savedInstanceState)
        mNestedScrollView = findViewById(R.id.ns_container)
        mNestedScrollView.isNestedScrollingEnabled = false
        mEdtContent = findViewById(R.id.edt_edit_content)
        // The 1000-character cap must match the limit given to TextCounterWatcher below. It also
        // truncates text put in by setText, such as a question received through message 201.
        mEdtContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1000), InputFilters.emojiFilter)
        mVClearContent = findViewById(R.id.ll_clear_container)
        mVClearContent.setOnClickListener { mEdtContent.setText("") }
        mTvCreate = findViewById(R.id.tv_create)

        mTvTop = findViewById(R.id.tv_set_top)
        // isTop == 1 means pinned. From here on, mTvTop's selected flag changes only after the
        // server confirms a change.
        mTvTop.isSelected = mMainMenus.isTop == 1

        mSwitchButton = findViewById(R.id.sb_ios)
        // The NoEvent variant keeps the initial state from firing the listener, which would
        // otherwise call the server on every open.
        mSwitchButton.setCheckedImmediatelyNoEvent(mTvTop.isSelected)
        // The switch moves at once when tapped, but setOrCancelTop snaps it back to
        // mTvTop.isSelected when the request finishes, so a failed request undoes the toggle.
        mSwitchButton.setOnCheckedChangeListener { _, _ -> setOrCancelTop() }
        // super keeps the base counter updating. The override enables the create button and shows
        // the clear control only while the template text is non-empty. INVISIBLE rather than GONE
        // keeps the control's space in the layout.
        mTextCounterWatcher = object : TextCounterWatcher(mEdtContent, findViewById<TextView>(R.id.txt_content_count), 1000) {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                mTvCreate.isEnabled = s != null && s.isNotEmpty()
                if (s !=null && s.isNotEmpty()) {
                    mVClearContent.visibility = View.VISIBLE
                } else {
                    mVClearContent.visibility = View.INVISIBLE
                }
            }
        }

        mTvCreate.setOnClickListener(this)
        findViewById<View>(R.id.tv_how_to_ask).setOnClickListener(this)

        mModuleLabelsHelper = ModuleLabelPanel(findViewById(R.id.recycler_view))

        mFtAnswer = findViewById(R.id.tv_answer)

        findViewById<View>(R.id.ll_copy).setOnClickListener(this)
        findViewById<View>(R.id.ll_del).setOnClickListener(this)
        mLLAnswerContainer = findViewById(R.id.ll_answer_container)
        mTvSend = findViewById(R.id.txt_send)
        mSendContent = findViewById(R.id.edt_content)
        mSendContent.addTextChangedListener(mTextWatcher)
        mTvSend.setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(mSendContent)
            requestGptAnswer(mSendContent.text.toString())
        }

        mEdtContent.setHint(mMainMenus.tips)
        // A null ext falls back to an empty list, so the panel always gets a list.
        mModuleLabelsHelper.setData(mMainMenus, mMainMenus.ext ?: arrayListOf())

        // Runs last because setGptResult uses views that are assigned above.
        resumeValue()
    }

    override fun onDestroy() {
        ClickableMovementMethod.getInstance().removeListener(this)
        mSendContent.removeTextChangedListener(mTextWatcher)
        mEdtContent.removeTextChangedListener(mTextCounterWatcher)

        // An empty answer left by delete is also written; resumeValue treats an empty value as no
        // answer.
        CacheDiskStaticUtils.put(getCacheKey(), mGptAnswer)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(this@UseModuleActivity)
        // The pinned state changed on this page: let the menu list refresh
        if (mTvTop.isSelected && mMainMenus.isTop != 1) {
            UiMessageUtils.getInstance().send(202)
            // The cache write is the same in all three branches; only the pin-change branches also
            // send 202.
            CacheMemoryStaticUtils.put(getCacheKey(), mGptAnswer)
        } else if (!mTvTop.isSelected && mMainMenus.isTop == 1) {
            UiMessageUtils.getInstance().send(202)
            CacheMemoryStaticUtils.put(getCacheKey(), mGptAnswer)
        } else {
            CacheMemoryStaticUtils.put(getCacheKey(), mGptAnswer)
        }
    }

    /**
     * An empty template question only shows a toast and sends nothing.
     */
    private fun publish() {
        val question = mEdtContent.text.toString()
        if (TextUtils.isEmpty(question)) {
            "请告诉AI，您想要什么".showToast()
            return
        }
        KeyboardUtils.hideSoftInput(this)
        var ext = ""
        // Join the filled-in label values with the server's separator
        mMainMenus.commitContent?.let {
            // Values are read in index order. Example: values "a", "b" and "c" give
            // "a|A**I|b|A**I|c", because index <= size - 2 adds the separator after every value
            // except the last. A null commitContent sends ext as "". A value that is not a String
            // makes the cast throw.
            val size: Int = it.size()
            for (index in 0 until size) {
                ext += it.valueAt(index) as String
                if (index <= size - 2) {
                    ext += "|A**I|"
                }
            }
        }
        Log.v("UseModuleActivity", "push:$ext")
        val auth = AppHelper.buildAuthRequestBuilder()
        auth.addFormDataPart("mid", mMainMenus.id)
        auth.addFormDataPart("q", question)
        auth.addFormDataPart("ext", ext)
        getLoadingDialog().showWithOptions(getString(R.string.str_ai_loading), false, 2 * 60 * 1000)
        observeData(Api.service.getGPTbyModel(auth.build()), object : ResultSubscriber<String?>() {
            override fun onSuccess(data: String?) {
                getLoadingDialog().dismiss()
                // A null reply still shows the answer container, with an empty answer.
                setGptResult(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                // On failure the dialog is dismissed; the previous answer and the typed question
                // stay as they were.
                getLoadingDialog().dismiss()
            }
        })
    }

    /**
     * Messages with any id other than 201 are ignored.
     */
    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // Message 201 carries a QuestionInfo. Its question replaces the template text with the
        // cursor at the end, which also runs TextCounterWatcher's afterTextChanged.
        if (localMessage.id == 201) {
            val quest = localMessage.getObject() as QuestionInfo
            mEdtContent.requestFocus()
            mEdtContent.setText(quest.question)
            mEdtContent.setSelection(mEdtContent.text.length)

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_set_top -> setOrCancelTop()
            R.id.tv_how_to_ask -> {
                val args = Bundle()
                args.putString(SearchFragment.searchArgKey, SearchFragment.typeMain)
                SearchActivity.startWithArgs(this, SearchFragment::class.java, args)
            }
            R.id.ll_copy -> {
                // Copies the rendered text, not the HTML in mGptAnswer.
                ClipboardUtils.copyText(mFtAnswer.text)
                R.string.str_copy_success.showToastRes()
            }
            R.id.ll_del -> {
                // The trailing lambda hides the container and clears both the shown text and
                // mGptAnswer, so the next cache write in onPause and onDestroy stores an empty
                // answer.
                R.string.str_check_sure_delete.showResWithHandlers(this, {}) {
                    mLLAnswerContainer.visibility = View.GONE
                    mFtAnswer.text = ""
                    mGptAnswer = ""
                }
            }
            R.id.tv_create -> publish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_menu_detail
    }

    /**
     * A selected mTvTop calls saveModels, otherwise setModels. Example: the template is pinned and
     * the user switches it off. saveModels is sent. On success the selected flag becomes false and
     * the switch stays off. On failure the switch is set back to on.
     */
    private fun setOrCancelTop() {
        getLoadingDialog().showMessageRes(R.string.fw_str_operation)
        val auth = AppHelper.buildAuthRequestBuilder()
        auth.addFormDataPart("mid", mMainMenus.id)
        if (mTvTop.isSelected) {
            observeData(Api.service.saveModels(auth.build()),
                    object : ResultSubscriber<String?>() {
                        override fun onSuccess(data: String?) {
                            mTvTop.isSelected = !mTvTop.isSelected
                            mSwitchButton.setCheckedImmediatelyNoEvent(mTvTop.isSelected)
                            getLoadingDialog().dismiss()
                            "操作成功".showToast()
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            mSwitchButton.setCheckedImmediatelyNoEvent(mTvTop.isSelected)
                            getLoadingDialog().dismiss()
                        }
                    })
        } else {
            observeData(Api.service.setModels(auth.build()),
                    object : ResultSubscriber<String?>() {
                        override fun onSuccess(data: String?) {
                            mTvTop.isSelected = !mTvTop.isSelected
                            mSwitchButton.setCheckedImmediatelyNoEvent(mTvTop.isSelected)
                            getLoadingDialog().dismiss()
                            "操作成功".showToast()
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            mSwitchButton.setCheckedImmediatelyNoEvent(mTvTop.isSelected)
                            getLoadingDialog().dismiss()
                        }
                    })
        }
    }

    private fun getCacheKey(): String {
        // Gives "<appendUid result>_<menu id>", so each user and template pair keeps its own
        // cached answer.
        return AppHelper.appendUid(AppConfig.GPD_MODULE_PREFIX) + "_" + mMainMenus.id
    }

    private fun resumeValue() {
        val value = AppHelper.getCachedOrStored(getCacheKey())
        if (!value.isNullOrEmpty()) {
            // With nothing cached, the answer container keeps its visibility from the layout.
            setGptResult(value)
        }
    }

    private fun setGptResult(result: String?) {
        mLLAnswerContainer.visibility = View.VISIBLE
        mGptAnswer = result ?: ""
        mFtAnswer.setTag(R.id.id_item_text_hash_code, 0)
        mFtAnswer.setHtml(mGptAnswer, HtmlImageGetter(mFtAnswer, 0))
        mFtAnswer.setMovementMethod(ClickableMovementMethod.getInstance())

        // The 200 ms delay lets layout run after setHtml, so getBottom reflects the new text.
        // Subtracting the send bar's height leaves the end of the answer above that bar.
        mNestedScrollView.postDelayed({
            mNestedScrollView.smoothScrollTo(0, mFtAnswer.getBottom() - mTvSend.height)
        }, 200)

    }

    override fun initTitleBar() {
        super.initTitleBar()
        setTitleText(mMainMenus.title)
    }

    /**
     * Uses getGPT with only q and mid, with no ext, unlike publish.
     */
    private fun requestGptAnswer(content: String) {
        val auth = AppHelper.buildAuthRequestBuilder()
        auth.addFormDataPart("q", content)
        auth.addFormDataPart("mid", mMainMenus.id)
        getLoadingDialog().showWithOptions(getString(R.string.str_ai_loading), false, 2 * 60 * 1000)
        observeData(Api.service.getGPT(auth.build()), object : ResultSubscriber<String?>() {
            override fun onSuccess(data: String?) {
                getLoadingDialog().dismiss()
                setGptResult(data)
                // On success the follow-up box is cleared, which makes mTextWatcher disable the
                // send button. On failure the text stays in the box so the user can resend it.
                mSendContent.setText("")
            }

            override fun onFailure(code: Int, msg: String?) {
                getLoadingDialog().dismiss()
            }
        })
    }

    /**
     * Opens the tapped image's source in the Mojito viewer; an image span with a null source is
     * ignored.
     */
    override fun onImageClick(widget: TextView?, span: ImageSpan) {
        if (span.source != null) {
            Mojito.start(this) { urls(span.source!!) }
        }
    }

    companion object {
        const val EXTRA_MAIN_MENUS = "main_menus_key"

        /**
         * Launches this screen with the menu under EXTRA_MAIN_MENUS, which onCreate reads back.
         * The Parcelable cast throws if MainMenus does not implement Parcelable.
         */
        fun start(context: Context, menu: MainMenus) {
            val intent = Intent(context, UseModuleActivity::class.java)
            intent.putExtra(EXTRA_MAIN_MENUS, menu as Parcelable)
            context.startActivity(intent)
        }
    }
}

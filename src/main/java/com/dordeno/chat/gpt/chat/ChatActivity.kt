/*
 * Shows the chat as ChatFragment inside fl_layout under the base title bar. The title is the app
 * name, and a right-hand text, made visible here, clears the chat history.
 */
package com.dordeno.chat.gpt.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.chat.ui.ChatFragment
import app.ui.binding.ActivityChatBinding
import com.blankj.utilcode.util.FragmentUtils
import com.dordeno.chat.gpt.R
import com.dordeno.framework.activity.BaseTitleActivity

/**
 * The chat screen: ChatFragment in fl_layout, and a title-bar action that clears the history.
 */
class ChatActivity : BaseTitleActivity() {

    /**
     * Built together with the activity, so the instance added in onCreate is the same object the
     * title-bar click clears.
     */
    private val chatFragment = ChatFragment()

    override fun getLayoutId(): Int = R.layout.activity_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentUtils.add(supportFragmentManager, chatFragment, ActivityChatBinding.bind(contentView).flLayout.id)
    }

    override fun initTitleBar() {
        super.initTitleBar()
        titleText = getString(R.string.app_name)
        findViewById<TextView>(R.id.head_right_text).apply {
            text = "清空"
            visibility = View.VISIBLE
            setOnClickListener { chatFragment.clearHistory() }
        }
    }
}

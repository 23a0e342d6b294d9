/*
 * Hosts a fragment, chosen by the starting intent, below a search box. startWithArgs writes the
 * fragment's class name and a Bundle into the intent. onCreate rebuilds the fragment from that
 * name by reflection and hands it the Bundle. If the fragment implements KeywordListener, each
 * non-blank, trimmed text change is forwarded to it. Cancel closes the screen.
 */
package com.dordeno.chat.gpt.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.ui.binding.ActivitySearchLayoutBinding
import com.blankj.utilcode.util.FragmentUtils
import com.dordeno.chat.gpt.R
import com.dordeno.framework.activity.BaseActivity

/**
 * A search box over a result fragment: the fragment (with its arguments) sits in fl_layout and
 * hears each typed keyword through KeywordListener; an empty keyword searches nothing.
 */
class SearchActivity : BaseActivity() {

    interface KeywordListener {
        fun onKeywordChanged(key: String)
    }

    private lateinit var binding: ActivitySearchLayoutBinding
    private var keywordListener: KeywordListener? = null

    override fun getLayoutId(): Int = R.layout.activity_search_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchLayoutBinding.bind(contentView)
        // The extra must be present and the class needs a no-argument constructor; otherwise
        // creating the screen throws.
        val fragment = Class.forName(intent.getStringExtra(EXTRA_FRAGMENT)!!)
            .getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = intent.getBundleExtra(EXTRA_ARGS)
        // A fragment that is not a KeywordListener is still shown, but it never hears keywords.
        keywordListener = fragment as? KeywordListener
        FragmentUtils.add(supportFragmentManager, fragment, binding.flLayout.id)
        binding.txtCancel.setOnClickListener { finish() }
        binding.clearEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                search()
            }
        })
    }

    private fun search() {
        // Each edit resends the whole current text, trimmed: "  ab " is sent as "ab", and text
        // made only of spaces sends nothing.
        val key = binding.clearEdt.text.toString().trim()
        if (key.isNotEmpty()) {
            keywordListener?.onKeywordChanged(key)
        }
    }

    companion object {
        private const val EXTRA_FRAGMENT = "search_fragment"
        private const val EXTRA_ARGS = "search_args"

        /**
         * Opens the search screen with an instance of fragmentClass, given args as its arguments.
         */
        @JvmStatic
        fun startWithArgs(context: Context, fragmentClass: Class<out Fragment>, args: Bundle) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragmentClass.name)
                .putExtra(EXTRA_ARGS, args)
            context.startActivity(intent)
        }
    }
}

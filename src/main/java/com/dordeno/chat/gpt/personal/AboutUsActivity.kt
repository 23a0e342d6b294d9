/*
 * Shows the about screen titled with str_about_us, with the installed package's version name
 * prefixed by "V"; for example, version 1.2.0 is shown as V1.2.0.
 */
package com.dordeno.chat.gpt.personal

import android.content.Context
import android.content.Intent
import app.ui.binding.AboutUsBinding
import com.blankj.utilcode.util.AppUtils
import com.dordeno.chat.gpt.R
import com.dordeno.framework.activity.BaseTitleActivity

/**
 * "About us": the app's name and version.
 */
class AboutUsActivity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initTitleBar() {
        super.initTitleBar()
        titleText = getString(R.string.str_about_us)
    }

    override fun initViews() {
        super.initViews()
        AboutUsBinding.bind(contentView).txtVersion.text = "V" + AppUtils.getAppVersionName()
    }

    companion object {
        /**
         * Called by reflection from BaseMenuInfo.onMenuClick.
         */
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}

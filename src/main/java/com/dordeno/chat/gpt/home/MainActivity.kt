/*
 * Hosts the two-tab home screen: a ViewPager2 with the menu and personal fragments, switched only
 * by a bottom MagicIndicator, plus a button that opens chat. onCreate wires the pager, the
 * indicator and the button, then starts a quiet update check. A UI message with id 203 runs a
 * visible check later. Back presses go through a three-second double-press exit, and each page
 * change recolors the status bar.
 */
package com.dordeno.chat.gpt.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.Utils
import com.umeng.socialize.UMShareAPI
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.chat.ChatActivity
import app.menu.MainMenuFragment
import app.menu.MenuPagerAdapter
import app.personal.PersonalFragment
import com.dordeno.chat.gpt.update.UpdateAppHttpUtil
import app.update.AddCheckCallback
import app.update.checkUpdate
import com.dordeno.framework.activity.BaseActivity
import app.util2.showToast
import app.util2.showToastRes
import app.util2.startActivity
import app.base.BaseFragment
import com.dordeno.framework.tabs.BottomTabsAdapter
import com.dordeno.framework.update.UpdateAppBean
import app.framework.widget.PagerIndicatorBinder
import com.blankj.utilcode.util.PathUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MainActivity : BaseActivity() {

    // 首页
    private lateinit var viewPager: ViewPager2

    // 下面的指示器
    private lateinit var magicIndicator: MagicIndicator

    /**
     * Time of the press that opened the exit window; 0 means no press yet. It is never reset, only
     * overwritten when a later press starts a new window.
     */
    private var firstClickTime: Long = 0

    /**
     * Read by the tab adapter while mFragments is read by the pager adapter, so both lists must
     * keep the same order and length.
     */
    private val mTabsList: List<BottomTabsAdapter.TabInfo> = listOf(
        BottomTabsAdapter.TabInfo("首页", R.drawable.tab_home_nor, R.drawable.tab_home_pre),
        BottomTabsAdapter.TabInfo("我的", R.drawable.tab_me_nor, R.drawable.tab_me_pre)
    )

    private val mFragments = listOf<Class<out BaseFragment>>(
        MainMenuFragment::class.java,
        PersonalFragment::class.java
    )

    /**
     * Created as a field, so it already exists when onCreate attaches it to the pager.
     */
    private var tabsPagerAdapter = MenuPagerAdapter(this, mFragments)

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = tabsPagerAdapter
        // With swiping off, the user changes pages only by tapping a tab.
        viewPager.isUserInputEnabled = false
        // A limit of 2 covers both pages, so each fragment stays attached while the other is
        // shown.
        viewPager.offscreenPageLimit = 2
        // Must run after viewPager is assigned, because the navigator adapter, the binder and the
        // page callback all use it.
        initMagicIndicator()
        findViewById<View>(R.id.img_chat).setOnClickListener { startActivity(ChatActivity::class.java) }
        // The startup check passes isForceCheck as false, so no loading message or up-to-date
        // toast appears.
        checkUpdate()
    }

    /**
     * Builds an updater that saves to the app's external download folder, attaches callbacks, then
     * starts it. isForceCheck only gates the loading message, the up-to-date toast and the
     * dismiss; setShowDialog(true) applies in both cases.
     */
    private fun checkUpdate(isForceCheck: Boolean = false) {
        val downloadPath = PathUtils.getExternalAppDownloadPath()
        val updater = checkUpdate(UpdateAppHttpUtil()) {
            setShowDialog(true)
            setDefaultStyle()
            setTopDrawable(R.drawable.top_8)
            setButtonColor(-0x53A3)
            setTargetPath(downloadPath)
        }
        updater.AddCheckCallback {
            setShowLoading { if (isForceCheck) loadingDialog.showMessageRes(R.string.fw_str_operation) }
            // An empty response becomes a default UpdateAppBean instead of empty text being passed
            // to Gson.
            setParser { if (TextUtils.isEmpty(it)) UpdateAppBean() else GsonUtils.fromJson(it, UpdateAppBean::class.java) }
            setLatestVersion { if (isForceCheck) "当前已是最新版本".showToast() }
            setHideLoading { if (isForceCheck) loadingDialog.dismiss() }
        }
        // Called last so every callback above is registered before the check runs.
        updater.start()
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // message id that requests an update check
        if (localMessage.id == 203) {
            // A forced check shows the loading message and reports when no update exists.
            checkUpdate(true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to UMShareAPI so share flows started from this activity receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Replaces the default, so a single press never closes this activity.
        doubleClick()
    }

    /**
     * Example: a press at 10000 ms and another at 12500 ms are 2500 ms apart, so ActivityUtils.finishAllActivities()
     * runs. A press at 14000 ms would instead restart the window.
     */
    private fun doubleClick() {
        if (firstClickTime == 0L) {
            firstClickTime = System.currentTimeMillis()
            R.string.str_double_click_exit_app.showToastRes()
        } else {
            val now = System.currentTimeMillis()
            if (now - firstClickTime > 3000L) {
                firstClickTime = now
                R.string.str_double_click_exit_app.showToastRes()
            } else {
                // Closes every activity in the app, not only this one.
                ActivityUtils.finishAllActivities()
            }
        }
    }

    private fun initMagicIndicator() {
        magicIndicator = findViewById(R.id.magic_indicator)
        val commonNavigator = CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = BottomTabsAdapter(mTabsList, viewPager)
        }
        magicIndicator.navigator = commonNavigator
        PagerIndicatorBinder.bind(magicIndicator, viewPager)
        // Only positions 0 and 1 exist; any other position would leave the status bar unchanged.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    BarUtils.setStatusBarColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, R.color.main_background))
                } else if (1 == position) {
                    // Page 1 gets a transparent status bar backed by a copy of headForeground.
                    BarUtils.setStatusBarColor(this@MainActivity, ContextCompat.getColor(this@MainActivity, R.color.transparent))
                        .setBackground(headForeground?.constantState?.newDrawable())
                }
            }
        })
    }

    companion object {
        /**
         * This drawable is loaded once per process from the application context; each status bar
         * gets its own copy, so no view holds on to the shared one.
         */
        private val headForeground: Drawable? =
            ContextCompat.getDrawable(Utils.getApp(), R.drawable.shape_head_fg)

        /**
         * Launches with no extras and no flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}

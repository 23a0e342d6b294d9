/*
 * Builds and runs a personal-center menu. onViewCreated fills menuItems with a header, an optional
 * open-VIP row, action rows and a logout row, then binds them through PersonalMenuAdapter. Each
 * row carries a target activity (sometimes with a bundle) or a Runnable, and taps go to
 * BaseMenuInfo.onMenuClick. On every resume, loadCoins fetches the coin balance, pushes it into
 * the adapter and inserts the open-VIP row when the user is not VIP and the row is missing. A
 * rewarded-video helper is created with each view and destroyed with it, and its reward message
 * leads to a delayed server report of the watch.
 */
package app.personal

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dordeno.chat.gpt.R
import com.dordeno.chat.gpt.invite.InviteUsersListActivity
import com.dordeno.chat.gpt.login.LoginActivity
import com.dordeno.chat.gpt.member.OpenMemberActivity
import com.dordeno.chat.gpt.model.BaseMenuInfo
import com.dordeno.chat.gpt.model.CoinInfo
import com.dordeno.chat.gpt.model.ParamsSettingInfo
import com.dordeno.chat.gpt.personal.AboutUsActivity
import com.dordeno.chat.gpt.personal.PersonalMenuInfo
import com.dordeno.framework.activity.WebDetailActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.net.api.Api
import app.base.BaseFragment
import app.http.subscriber.ResultSubscriber
import app.ads.RewardVideoAdHelper
import app.session.UserSession
import app.util.AppHelper
import app.util2.showResWithHandlers
import app.util2.showToast
import app.util2.startActivity

class PersonalFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView

    /**
     * menuItems is handed to the adapter as its data. Any later change made here must be followed
     * by a notify call on the adapter, as loadCoins does.
     */
    private val menuItems = ArrayList<PersonalMenuInfo>()
    private val adapter = PersonalMenuAdapter(menuItems)

    private lateinit var adHelper: RewardVideoAdHelper

    // Guards loadCoins; it is only ever reset to false.
    private var requesting = false

    override fun getLayoutRes(): Int {
        return R.layout.fragment_personal
    }

    /**
     * A detached fragment has no activity, so no dialog is shown. The two handlers are
     * onExitDialogCancel and logoutAndGoToLogin.
     */
    private fun showExitDialog() {
        val activity = activity ?: return

        R.string.fw_str_sure_exit_app.showResWithHandlers(
            activity,
            { onExitDialogCancel() },
            { logoutAndGoToLogin(activity) },
        )
    }

    /**
     * The login screen is started before finishOtherActivities runs, and finishOtherActivities
     * spares only LoginActivity. The WeChat logout is done in between.
     */
    private fun logoutAndGoToLogin(activity: FragmentActivity) {
        activity.startActivity(
            LoginActivity::class.java,
        )

        AppHelper.logoutWeChat(activity)

        ActivityUtils.finishOtherActivities(LoginActivity::class.java)
    }

    private fun onExitDialogCancel() {

    }

    /**
     * The cast holds because every row put into menuItems is a PersonalMenuInfo. Opening the
     * target or running the Runnable is left to BaseMenuInfo.onMenuClick.
     */
    private fun onMenuItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val menuInfo: PersonalMenuInfo =
            adapter.getItem(position) as PersonalMenuInfo

        BaseMenuInfo.onMenuClick(context, menuInfo)
    }

    private fun onVersionClick() {
        postMainTabMessage()
    }

    private fun onLogoutClick() {
        showExitDialog()
    }

    private fun onRewardClick() {
        adHelper.showAd()
    }

    /**
     * Each call asks the server for the balance using an auth request. The result is stored in
     * UserSession and also drives the header refresh and the open-VIP row.
     */
    private fun loadCoins() {
        if (requesting) {
            return
        }

        val observable = Api.service
            .getCoins(
                AppHelper.buildAuthRequestBuilder()
                    .build()
            )

        observeData(
            observable,
            object : ResultSubscriber<CoinInfo?>() {
                override fun onSuccess(info: CoinInfo?) {
                    UserSession.instance.coinInfo = info
                    val myCoins: CharSequence? = info?.myCoins
                    // An empty balance is shown as "0". For example, "" becomes "0" and "12" stays
                    // "12". setStatus then triggers a partial rebind of row 0.
                    adapter.setStatus(if (myCoins?.length == 0) "0" else myCoins.toString())

                    // 免费用户 && 不是第一个VIP项
                    if (UserSession.instance.vipStatus != PersonalMenuAdapter.VIP_STATUS && menuItems[1].itemType != 3) {
                        // Index 1 is the slot just after the header, where onViewCreated puts this
                        // row. Checking the type at menuItems[1] keeps a second copy from being
                        // inserted. onViewCreated always builds more than two rows, so that index
                        // exists.
                        val item = PersonalMenuInfo(0, 3)
                        item.targetClass = OpenMemberActivity::class.java
                        menuItems.add(1, item)
                        adapter.notifyItemInserted(1)
                    }

                    requesting = false
                }

                // On failure only the flag is cleared, and the header keeps whatever it last
                // showed.
                override fun onFailure(code: Int, msg: String?) {
                    requesting = false
                }

                // Intentionally silent
                override fun onErrorMessage(msg: String?) {
                }
            }
        )
    }

    /**
     * The settings result is only stored in UserSession by SettingsCallback, and nothing on screen
     * changes.
     */
    private fun loadSettings() {
        val observable = Api.service
            .getSetting(
                AppHelper.buildAuthRequestBuilder().build()
            )

        observeData(
            observable,
            SettingsCallback()
        )
    }

    private fun postMainTabMessage() {
        UiMessageUtils.getInstance().send(203)
    }

    /**
     * Reports a completed ad watch. A non-empty server string is shown as a toast, otherwise a
     * fixed text is shown.
     */
    private fun reportAdWatch() {
        val request = AppHelper.buildAuthRequestBuilder().build()

        observeData(
            Api.service.setAdWatch(request),
            object : ResultSubscriber<String?>() {
                override fun onSuccess(data: String?) {
                    if (!TextUtils.isEmpty(data)) {
                        data?.let { it.showToast() }
                    } else {
                        "奖励获取成功".showToast()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {

                }
            }
        )
    }

    /**
     * A new helper is made for each created view. loadAd runs up front so that a later showAd from
     * the reward row has an ad to play.
     */
    private fun initAdHelper() {
        adHelper = RewardVideoAdHelper(activity)
        adHelper.codeId = "YOUR_REWARD_AD_CODE_ID"
        adHelper.loadAd()
    }

    override fun handleMessage(localMessage: UiMessageUtils.UiMessage) {
        // Only the reward message is handled. The report runs on the UI thread 500 ms later, not
        // inside the message callback.
        if (RewardVideoAdHelper.MSG_REWARD == localMessage.id) {
            Log.v("handleMessage", "rewardBundleModel")

            ThreadUtils.runOnUiThreadDelayed({
                reportAdWatch()
            }, 500)
        }
    }

    /**
     * This pairs with initAdHelper in onViewCreated, so each view's helper is released with that
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adHelper.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The balance is reloaded each time the fragment resumes, so it can reflect rewards or
        // purchases made elsewhere.
        loadCoins()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = findView(R.id.recycler_view)
        recyclerView.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        val divider = HorizontalDividerItemDecoration.Builder(context)
            .colorResId(R.color.divider_split_color)
            .sizeResId(R.dimen.px1)
            .build()

        recyclerView.addItemDecoration(divider)

        adapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }

        // menuItems and adapter outlive the view, so a re-created view starts from no rows.
        menuItems.clear()

        // In PersonalMenuInfo the first argument is the title resource and the second is the item
        // type. Types 0, 1, 2 and 3 map to the header, plain cell, logout and open-VIP layouts in
        // PersonalMenuAdapter. The header has no title, so it passes 0.
        val headerItem = PersonalMenuInfo(0, 0)
        menuItems.add(headerItem)

        // 免费用户增加 开通VIP功能
        if (UserSession.instance.vipStatus != PersonalMenuAdapter.VIP_STATUS) {
            // When the user is not VIP, this row lands at index 1 right after the header, which is
            // the slot loadCoins inspects.
            val item = PersonalMenuInfo(0, 3)
            item.targetClass = OpenMemberActivity::class.java
            menuItems.add(item)
        }

        // The reward row runs a Runnable that plays the rewarded ad instead of opening an
        // activity.
        val rewardItem = PersonalMenuInfo(
            R.string.str_video_reward,
            1
        )
        rewardItem.leftImg = R.drawable.ic_video_reward
        rewardItem.taskRunnable = Runnable { onRewardClick() }
        menuItems.add(rewardItem)


        val inviteItem = PersonalMenuInfo(
            R.string.str_invite_user,
            1
        )
        inviteItem.leftImg = R.drawable.ic_invite_user
        inviteItem.targetClass = InviteUsersListActivity::class.java
        menuItems.add(inviteItem)

        // 联系我们
        val contactItem = PersonalMenuInfo(
            R.string.str_contact_us,
            1
        )
        contactItem.leftImg = R.drawable.ic_jiaochen
        // The contact, privacy and agreement rows all open WebDetailActivity. The page URL and the
        // title go in through the bundle under its KEY_URL and KEY_TITLE keys.
        val contactBundle = Bundle()
        contactBundle.putString(WebDetailActivity.KEY_URL, "https://site.example/app_contact.php")
        contactBundle.putString(
            WebDetailActivity.KEY_TITLE,
            getString(R.string.str_contact_us),
        )
        contactItem.bundle = contactBundle
        contactItem.targetClass = WebDetailActivity::class.java
        menuItems.add(contactItem)

        val privacyItem = PersonalMenuInfo(
            R.string.str_user_yingsi_txt,
            1
        )
        privacyItem.leftImg = R.drawable.ic_privacy
        val privacyBundle = Bundle()
        privacyBundle.putString(WebDetailActivity.KEY_URL, "https://site.example/app_privacy.php")
        privacyBundle.putString(
            WebDetailActivity.KEY_TITLE,
            getString(R.string.str_user_yingsi_txt)
        )
        privacyItem.bundle = privacyBundle
        privacyItem.targetClass = WebDetailActivity::class.java
        menuItems.add(privacyItem)

        // 用户协议
        val agreementItem = PersonalMenuInfo(
            R.string.str_user_xieyi_txt,
            1
        )
        agreementItem.leftImg = R.drawable.ic_xieyi
        val agreementBundle = Bundle()
        agreementBundle.putString(WebDetailActivity.KEY_URL, "https://site.example/app_agreement.php")
        agreementBundle.putString(
            WebDetailActivity.KEY_TITLE,
            getString(R.string.str_user_xieyi_txt)
        )
        agreementItem.bundle = agreementBundle
        agreementItem.targetClass = WebDetailActivity::class.java
        menuItems.add(agreementItem)

        // 关于我们
        val aboutUsItem = PersonalMenuInfo(R.string.str_about_us, 1)
        aboutUsItem.leftImg = R.drawable.ic_about_us
        aboutUsItem.targetClass = AboutUsActivity::class.java
        menuItems.add(aboutUsItem)

        val versionItem = PersonalMenuInfo(R.string.str_check_version, 1)
        versionItem.leftImg = R.drawable.ic_p_version
        // The adapter shows a subtitle only when it is non-empty, so the version name appears on
        // this row alone.
        versionItem.subTitle = AppUtils.getAppVersionName()
        versionItem.taskRunnable = Runnable { onVersionClick() }
        menuItems.add(versionItem)

        // The logout row has type 2 and no title, and its tap shows the exit dialog.
        val exitItem = PersonalMenuInfo(0, 2)
        exitItem.taskRunnable = Runnable { onLogoutClick() }
        menuItems.add(exitItem)

        val footerView = LayoutInflater.from(context)
            .inflate(R.layout.view_main_footer_view_split, null, false)
        // The adapter outlives the view, so old footers are removed first. Without this, each
        // re-created view would stack another footer.
        adapter.removeAllFooterView()
        adapter.addFooterView(footerView)

        // The adapter is attached only after menuItems is complete, so the first layout shows
        // every row.
        recyclerView.adapter = adapter

        // Settings and the ad helper are set up once per created view, while the coin balance
        // waits for onResume.
        loadSettings()
        initAdHelper()
    }

    /**
     * On failure nothing is stored, so UserSession keeps any settings it already had.
     */
    class SettingsCallback : ResultSubscriber<ParamsSettingInfo>() {
        override fun onSuccess(result: ParamsSettingInfo) {
            UserSession.instance.paramsSetting = result
        }

        override fun onFailure(code: Int, msg: String?) {

        }
    }
}

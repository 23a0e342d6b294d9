/*
 * Tests of the personal (my) tab and of losing the session. my switches a new MainActivity to page
 * 1 and returns the PersonalFragment's view. tap clicks the nearest clickable ancestor of the view
 * showing some text. clearStarted drains earlier started intents, so the next one read belongs to
 * the tap just made. The tests cover each row's target, a reward that raises the coin count,
 * logout with its confirmation, and how a token invalidated elsewhere sends the user to login and
 * wipes the saved login.
 */
package com.dordeno.chat.gpt;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.config2.AppConfig;
import app.personal.PersonalFragment;
import app.session.UserSession;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.dordeno.chat.gpt.home.MainActivity;
import com.dordeno.chat.gpt.invite.InviteUsersListActivity;
import com.dordeno.chat.gpt.login.LoginActivity;
import com.dordeno.chat.gpt.member.OpenMemberActivity;
import com.dordeno.chat.gpt.personal.AboutUsActivity;
import com.dordeno.framework.activity.WebDetailActivity;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestBase {

    /** The "my" tab of a new main screen, once getCoins has answered. */
    private static View my(MainActivity main) {
        ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // settle runs pending work, so the page's fragment exists before the search below.
        settle();
        // The fragment is found by type among the activity's fragments.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalFragment) return f.getView();
        }
        // Reaching this line means no PersonalFragment was attached.
        throw new AssertionError("no my tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the row (or button) showing text, as a finger would. */
    private static void tap(View root, String text) {
        // Labels usually sit inside a row whose container owns the click listener, so the walk
        // moves up through the parents until it reaches one.
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling runs whatever the click posted, such as starting an activity or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads started intents until none is left, so later checks see only new ones.
     */
    private static void clearStarted() {
        while (nextStartedIntent() != null) ;
    }

    @Test
    public void myShowsTheUserAndItsRowsOpenTheirScreens() {
        login();
        View my = my(open(MainActivity.class));
        assertEquals(UserSession.getInstance().getUserInfo().getNickname(), text(my, R.id.txt_name));
        // The equity line is a 7-character label followed by the count, which the reward test
        // parses from index 7.
        assertTrue(text(my, R.id.txt_equity_code).startsWith("剩余提问次数："));
        // The monthly VIP badge is hidden for this user.
        assertEquals(View.GONE, my.findViewById(R.id.img_month_vip).getVisibility());
        clearStarted();
        tap(my, "邀请用户");
        assertEquals(InviteUsersListActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        tap(my, "联系我们");
        Intent web = nextStartedIntent();
        assertEquals(WebDetailActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("联系我们", web.getStringExtra(WebDetailActivity.KEY_TITLE));
        tap(my, "关于我们");
        assertEquals(AboutUsActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        tap(my, "开通VIP，畅享不限次数");
        assertEquals(OpenMemberActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        tap(my, "购买次数包");
        // The count-pack row opens OpenMemberActivity with index 1, the count tab.
        assertEquals(1, nextStartedIntent().getIntExtra(OpenMemberActivity.indexKeyExtra, 0));
        tap(my, "检查更新");
        // The update check answers asynchronously, hence the wait for the up-to-date toast.
        waitFor(() -> "当前已是最新版本".equals(toast()));
    }

    @Test
    public void theRewardVideoEarnsCoinsShownOnTheNextGetCoins() {
        login();
        // A controller is kept so the screen can be paused and resumed later, which fetches the
        // coins again.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View my = my(main.get());
        // The coin count from the session before the video is the baseline for the rise.
        int coins = Integer.parseInt(UserSession.getInstance().getUserInfo().getMyCoins());
        tap(my, "看视频领奖励");
        // Half a second of looper time is advanced before waiting for the completion toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> toast() != null && toast().startsWith("观看完成"));
        // Pausing and resuming triggers a new getCoins, whose result updates the count.
        main.pause().resume();
        // Screens left open by other tests hear the reward too, so coins may go up by more than one reward.
        waitFor(() -> Integer.parseInt(text(my, R.id.txt_equity_code).substring(7)) >= coins + 2);
    }

    @Test
    public void logoutAsksThenOpensLoginAndForgetsTheSavedLogin() {
        login();
        MainActivity main = open(MainActivity.class);
        View my = my(main);
        tap(my, "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation text is read from the dialog's extra_text view.
        assertEquals("确定要退出登录吗？", text(dialog.getWindow().getDecorView(), R.id.extra_text));
        clearStarted();
        // The left button cancels: nothing starts, and the saved login stays in the disk cache.
        dialog.findViewById(R.id.dialog_left).performClick();
        assertNull(nextStartedIntent());
        assertFalse(CacheDiskStaticUtils.getString(AppConfig.USER_INFO_KEY).isEmpty());
        tap(my, "退出登录");
        // The right button confirms: login opens, the saved user info is emptied, and the main
        // screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        assertTrue(CacheDiskStaticUtils.getString(AppConfig.USER_INFO_KEY).isEmpty());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aLoginElsewhereSendsAnyScreenToLogin() throws Exception {
        login();
        // The same account logs in on another device: this device's token is no longer valid (112).
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api.php?ac=doLogin")
                .post(new FormBody.Builder().add("unionid", UserSession.getInstance().getUserInfo().getUnionid()).build())
                .build()).execute().close();
        clearStarted();
        // The invite list's load meets the invalid token, so the list finishes, opens login and
        // clears the saved user info.
        InviteUsersListActivity invite = open(InviteUsersListActivity.class);
        waitFor(() -> invite.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStartedIntent().getComponent().getClassName());
        assertTrue(CacheDiskStaticUtils.getString(AppConfig.USER_INFO_KEY).isEmpty());
    }
}

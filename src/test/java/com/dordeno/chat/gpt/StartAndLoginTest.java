/*
 * Checks where the app starts and what login needs. The splash screen sends a first run to login,
 * and after login a restart goes to the main screen with the same token. A saved user without a
 * token still starts at login. Login is refused until the agreement is ticked, while its two links
 * open titled web pages.
 */
package com.dordeno.chat.gpt;

import android.widget.TextView;

import org.junit.Test;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.dordeno.chat.gpt.home.MainActivity;
import com.dordeno.chat.gpt.login.LoginActivity;
import com.dordeno.framework.activity.WebDetailActivity;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppConfig;
import app.session.UserSession;
import app.util.CryptoUtils;
import app.util3.AgreementPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void firstRunShowsLoginThenARestartOpensMain() throws Exception {
        open(SplashActivity.class);
        assertEquals(LoginActivity.class, openNextStarted().getClass());
        login();
        assertEquals(MainActivity.class, openNextStarted().getClass());
        String token = UserSession.getInstance().getToken();
        // Only the in-memory user is cleared, so the equal token checked below must have been read
        // back from what login saved.
        UserSession.getInstance().setUserInfo(null); // a restarted process has no session yet
        open(SplashActivity.class);
        assertTrue(openNextStarted() instanceof MainActivity);
        assertEquals(token, UserSession.getInstance().getToken());
    }

    @Test
    public void aSavedLoginWithoutTokenStartsAtLogin() throws Exception {
        // The record is encrypted the way the app's saved login is, but its JSON holds only a
        // nickname.
        CacheDiskStaticUtils.put(AppConfig.USER_INFO_KEY, CryptoUtils.encryptToHex("{\"nickname\":\"a\"}", "YOUR_ENCRYPTION_KEY"));
        open(SplashActivity.class);
        assertEquals(LoginActivity.class, openNextStarted().getClass());
    }

    @Test
    public void loginNeedsTheTickedAgreementAndTheLinksOpenTheirPages() throws Exception {
        LoginActivity activity = open(LoginActivity.class);
        click(activity, R.id.ll_login);
        click(activity, R.id.ll_agree);
        click(activity, R.id.ll_agree); // a second tap unticks
        click(activity, R.id.ll_login);
        // Two refused taps give two toasts; only the latest is compared with the agreement prompt.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请查看并勾选用户协议", toast());
        assertNull(openNextStarted());
        assertFalse(AgreementPrefs.isAgreed());
        click(activity, R.id.txt_user_xieyi);
        assertEquals("用户协议", title(openNextStarted()));
        click(activity, R.id.txt_user_yinsi);
        assertEquals("隐私政策", title(openNextStarted()));
        login();
        assertEquals(MainActivity.class, openNextStarted().getClass());
        assertTrue(AgreementPrefs.isAgreed());
        assertTrue(UserSession.getInstance().getUserInfo().getNickname().startsWith("微信用户"));
    }

    /**
     * A null activity fails the instanceof assertion instead of throwing on findViewById.
     */
    static CharSequence title(android.app.Activity web) {
        assertTrue(web instanceof WebDetailActivity);
        return ((TextView) web.findViewById(R.id.head_title)).getText();
    }
}

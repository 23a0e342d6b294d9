/*
 * Tests of the main screen's tabs and back-press handling, and of the web detail screen. main()
 * logs in and takes the activity that login started, so the first two tests run against that
 * MainActivity. The web tests start WebDetailActivity through its static start method, then call
 * the WebView's chrome client directly.
 */
package com.dordeno.chat.gpt;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import com.dordeno.chat.gpt.home.MainActivity;
import com.dordeno.framework.activity.WebDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTestBase {

    /**
     * Finds the first view whose text matches the tab title and clicks its parent, which holds the
     * tab's click listener, then lets queued work settle.
     */
    private static void tab(MainActivity main, String title) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        settle();
    }

    /**
     * A successful login starts the main screen, so the next started activity is taken to be
     * MainActivity.
     */
    private static MainActivity main() throws Exception {
        login();
        return (MainActivity) openNextStarted();
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() throws Exception {
        MainActivity main = main();
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        tab(main, "我的");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.txt_name).isShown());
        tab(main, "首页");
        assertEquals(0, pager.getCurrentItem());
        // The first back press only warns with a toast; a second press soon after finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再按一次退出应用", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSecondBackAfterThreeSecondsOnlyWarnsAgain() throws Exception {
        MainActivity main = main();
        main.onBackPressed();
        Thread.sleep(3001); // the window is measured on the wall clock
        main.onBackPressed();
        // Two toasts and no finish: the second press came after the window closed, so it counted
        // as a new first press.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
    }

    @Test
    public void webPageShowsItsTitleAndAJsAlertAsADialog() throws Exception {
        WebDetailActivity.start(RuntimeEnvironment.getApplication(), server.url() + "page", "标题");
        WebDetailActivity web = (WebDetailActivity) openNextStarted();
        assertEquals("标题", web.getTitleText().toString());
        // The X5 jar runs on the system WebView here; Robolectric's runs no script, so the alert comes
        // in through the chrome client X5 set on it, as a page's alert() would.
        WebView system = (WebView) web.webView.getView();
        // The page URL was handed to the underlying system WebView, and mixed HTTP content is
        // refused on it.
        assertEquals(server.url() + "page", shadowOf(system).getLastLoadedUrl());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, system.getSettings().getMixedContentMode());
        boolean[] confirmed = {false};
        // The JsResult callback sets confirmed, and it is already true while the dialog shows, so
        // the alert is confirmed when the dialog appears rather than on a button tap.
        shadowOf(system).getWebChromeClient().onJsAlert(system, server.url(), "你好", new JsResult(r -> confirmed[0] = true));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("你好", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(confirmed[0]);
    }

    @Test
    public void webPageNeedsAUrlAndWithoutATitleTakesThePagesOwn() throws Exception {
        // An empty URL starts nothing, so no activity follows.
        WebDetailActivity.start(RuntimeEnvironment.getApplication(), "", "标题");
        assertNull(openNextStarted());
        // With a null title, the screen shows the title the page reports through onReceivedTitle.
        WebDetailActivity.start(RuntimeEnvironment.getApplication(), server.url() + "page", null);
        WebDetailActivity web = (WebDetailActivity) openNextStarted();
        WebView system = (WebView) web.webView.getView();
        shadowOf(system).getWebChromeClient().onReceivedTitle(system, "页面");
        assertEquals("页面", web.getTitleText().toString());
    }
}

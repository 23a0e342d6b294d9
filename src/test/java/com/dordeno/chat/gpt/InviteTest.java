/*
 * Robolectric tests of the invite list. Each test logs in, makes the server record invitees by
 * requesting the share-link and login endpoints as an invitee would, then opens
 * InviteUsersListActivity and checks the rows, the empty state, the share dialog or a
 * pull-to-refresh. The visits come before the list is opened, or before the refresh, so the list's
 * request sees them.
 */
package com.dordeno.chat.gpt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;

import app.session.UserSession;
import app.share.ShareDialog;
import com.dordeno.chat.gpt.invite.InviteUsersListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InviteTest extends AppTestBase {

    /** One request to the server, as the invitee's browser (the share link) or app (its login) makes it. */
    private static void visit(String path) throws Exception {
        // Reading the whole body before closing lets the request finish on the server before the
        // next step runs; paths here are relative, such as wxlogin.php?..., and are appended to
        // server.url().
        try (InputStream in = new URL(server.url() + path).openStream()) {
            in.readAllBytes();
        }
    }

    /**
     * Finds the view showing the nickname and reads the txt_time TextView in the same row, which
     * the asserts below expect to hold the activation status.
     */
    private static String status(InviteUsersListActivity list, String nickname) {
        return ((TextView) ((View) list.findView(nickname).getParent()).findViewById(R.id.txt_time)).getText().toString();
    }

    @Test
    public void inviteesShowTheirStatusAndAWeChatShareSendsTheLink() throws Exception {
        login();
        String uid = UserSession.getInstance().getUserId();
        // amy and bob both arrive through uid's share link with distinct unionids (a+uid and
        // b+uid); only bob then logs in through doLogin, so only his row should read as activated.
        visit("wxlogin.php?sx_id=" + uid + "&unionid=a" + uid + "&nickname=amy");
        visit("wxlogin.php?sx_id=" + uid + "&unionid=b" + uid + "&nickname=bob");
        visit("api.php?ac=doLogin&unionid=b" + uid);
        InviteUsersListActivity list = open(InviteUsersListActivity.class);
        // The list loads asynchronously, so the asserts wait until bob's row is present.
        waitFor(() -> list.findView("bob") != null);
        assertEquals("未激活", status(list, "amy"));
        assertEquals("已激活", status(list, "bob"));

        // The invite button is found by its label; clicking it shows a ShareDialog, which is read
        // back as the latest dialog.
        list.findView("邀请好友").performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        // The share link is the same wxlogin.php?sx_id=uid URL the invitees used above; the
        // message argument prints the actual URL if the check fails.
        assertTrue(share.shareContent.url, share.shareContent.url.endsWith("wxlogin.php?sx_id=" + uid));
        assertEquals("邀请好友", share.shareContent.description);
        // Tapping the WeChat button should end with a success toast and the dialog dismissed.
        share.findViewById(R.id.btn_wx).performClick();
        waitFor(() -> "分享成功".equals(toast()));
        assertFalse(share.isShowing());
    }

    @Test
    public void noInviteesShowTheEmptyState() {
        // No invitee is recorded in this test, so the placeholder text appears instead of rows.
        login();
        InviteUsersListActivity list = open(InviteUsersListActivity.class);
        waitFor(() -> list.findView("暂无数据") != null);
    }

    @Test
    public void aPullToRefreshReplacesTheRowsAndEnds() throws Exception {
        login();
        String uid = UserSession.getInstance().getUserId();
        // This invitee is recorded without a unionid, unlike those in the first test.
        visit("wxlogin.php?sx_id=" + uid + "&nickname=amy");
        InviteUsersListActivity list = open(InviteUsersListActivity.class);
        waitFor(() -> list.findView("amy") != null);

        // cat is recorded after the first load, so only a refresh can show it.
        visit("wxlogin.php?sx_id=" + uid + "&nickname=cat");
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        // autoRefresh returns true when it starts a refresh; the wait then needs both cat's row
        // and the refresh to have ended.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.findView("cat") != null && !refresh.isRefreshing());
        // Two rows (amy and cat), not three, shows that the refresh replaced the list rather than
        // appending to it.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}

/*
 * Tests of the membership purchase screen: its user header, the scrolling buyer line, the two
 * product tabs with their prices, the choice of payment method, and the payment outcome.
 * openMember opens the screen on a chosen tab and waits for its member info to load. pay taps the
 * pay button and, for WeChat, either opens the started WXPayEntryActivity or delivers a paid
 * response to one. Outcomes are read from toasts, after ShadowToast is reset so that an earlier
 * toast cannot match.
 */
package com.dordeno.chat.gpt;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.UserSession;
import com.dordeno.chat.gpt.member.OpenMemberActivity;
import com.dordeno.chat.gpt.widget.VerticalTextview;
import com.dordeno.chat.gpt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemberTest extends AppTestBase {

    /**
     * Earlier started activities are cleared first, so pay's check of the next started activity
     * sees only ones this screen launched.
     */
    private static OpenMemberActivity openMember(int index) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // index picks the opening tab: 0 is the membership tab and 1 is the count tab, as the
        // second test checks.
        OpenMemberActivity member = open(OpenMemberActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OpenMemberActivity.class).putExtra(OpenMemberActivity.indexKeyExtra, index));
        waitFor(() -> member.memberInfo != null);
        return member;
    }

    private static String text(OpenMemberActivity member, int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }

    /** Taps pay; WeChat answers through WXPayEntryActivity (message 100), Alipay on its own thread. */
    private static void pay(OpenMemberActivity member, String toast) throws Exception {
        pay(member, toast, false);
    }

    /** The WeChat stand-in answers unpaid; a paid answer is made here alone, as WeChat would send it. */
    private static void pay(OpenMemberActivity member, String toast, boolean weChatPays) throws Exception {
        // Reset so that the wait below sees only this payment's toast.
        ShadowToast.reset();
        click(member, R.id.txt_open_mem_btn);
        // Only a WeChat payment goes through a started activity; Alipay goes straight to the toast
        // wait.
        if (member.weixinPayView.isSelected()) {
            waitFor(() -> shadowOf(member).peekNextStartedActivity() != null);
            if (weChatPays) {
                // The started intent is consumed, and a PayResp with errCode 0, WeChat's success
                // code, is delivered directly to a new WXPayEntryActivity.
                shadowOf(member).getNextStartedActivity();
                PayResp paid = new PayResp();
                paid.errCode = 0;
                open(WXPayEntryActivity.class).onResp(paid);
            } else {
                // Otherwise the started WXPayEntryActivity is opened, and its own response leads
                // to the failure toast.
                assertEquals(WXPayEntryActivity.class, openNextStarted().getClass());
            }
        }
        waitFor(() -> toast.equals(toast()));
    }

    @Test
    public void memberCentreShowsUserBuyersAndBothTabsAndEitherPayFails() throws Exception {
        login();
        OpenMemberActivity member = openMember(0);
        assertEquals(UserSession.getInstance().getUserInfo().nickname, text(member, R.id.tv_user_name));
        // The left-count line shows the session's getInfo text unchanged.
        assertEquals(UserSession.getInstance().getInfo(), text(member, R.id.tv_left_count));
        VerticalTextview buyers = member.findViewById(R.id.vtv_adv);
        assertEquals("王** 刚刚开通了会员", ((TextView) buyers.getCurrentView()).getText().toString());
        assertEquals("会员有效期内提问不限次数", text(member, R.id.tv_pay_type_info));
        assertEquals("19.9", text(member, R.id.tv_count_pay_price));
        assertEquals("39.9", text(member, R.id.tv_count_pay_origin_price));

        // Switching to the count tab changes the info text and loads three cards; the third card
        // carries the 59.9 and 99 prices.
        click(member, R.id.tv_type_count);
        assertEquals("次数包永久有效，用完为止", text(member, R.id.tv_pay_type_info));
        RecyclerView cards = member.findViewById(R.id.rcy_member_ship);
        waitFor(() -> cards.getChildCount() == 3);
        cards.getChildAt(2).performClick();
        assertEquals("59.9", text(member, R.id.tv_count_pay_price));
        assertEquals("99", text(member, R.id.tv_count_pay_origin_price));

        // The two payment methods are exclusive: selecting one clears the other.
        click(member, R.id.py_v_ali);
        assertTrue(member.aliPayView.isSelected() && !member.weixinPayView.isSelected());
        pay(member, "支付失败");
        click(member, R.id.py_v_weixin);
        assertTrue(member.weixinPayView.isSelected() && !member.aliPayView.isSelected());
        pay(member, "支付失败");
    }

    @Test
    public void theCountTabOpensByIndexAndAPaidWeChatOrderClosesTheScreenAfterTheDialog() throws Exception {
        login();
        OpenMemberActivity member = openMember(1);
        // Index 1 opens the count tab directly, and its first price is 9.9.
        assertTrue(member.countTypeTab.isSelected());
        assertEquals("9.9", text(member, R.id.tv_count_pay_price));
        pay(member, "支付成功", true);
        // The screen finishes only after the success dialog's right button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        assertTrue(member.isFinishing());
    }
}

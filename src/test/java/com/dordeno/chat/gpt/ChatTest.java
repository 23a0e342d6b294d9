package com.dordeno.chat.gpt;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config2.AppConfig;
import app.util.AppHelper;
import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.CacheMemoryStaticUtils;
import com.dordeno.chat.gpt.chat.ChatActivity;
import com.dordeno.chat.gpt.search.SearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatTest extends AppTestBase {

    /** The chat rows once examples (4), the "more" row and any history are in. */
    private static RecyclerView rows(ChatActivity chat, int count) {
        RecyclerView rv = chat.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getChildCount() == count);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
    }

    @Test
    public void chatAnswersAnExampleAndAQuestionCopiesDeletesTakesAPickKeepsAndClearsHistory() throws Exception {
        login();
        click(openNextStarted(), R.id.img_chat);
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView rv = rows(c.get(), 5);
        assertEquals("推荐三本编程入门书", text(rv, 1, R.id.txt_ques));
        rv.getChildAt(1).performClick();
        rows(c.get(), 7);
        assertEquals("推荐三本编程入门书", text(rv, 5, R.id.tv_question));
        assertTrue(text(rv, 6, R.id.tv_answer).contains("《代码大全》"));

        EditText box = c.get().findViewById(R.id.edt_content);
        box.setText("每天练习英语");
        click(c.get(), R.id.txt_send);
        rows(c.get(), 9);
        assertEquals("每天练习英语", text(rv, 7, R.id.tv_question));
        assertTrue(text(rv, 8, R.id.tv_answer).contains("您的问题：每天练习英语"));
        assertEquals("", box.getText().toString());

        rv.getChildAt(8).performClick();
        assertEquals(View.VISIBLE, rv.getChildAt(8).findViewById(R.id.csl_buttons).getVisibility());
        rv.getChildAt(8).findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = c.get().getSystemService(ClipboardManager.class);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("您的问题：每天练习英语"));
        rv.getChildAt(8).findViewById(R.id.ll_del).performClick();
        confirm();
        assertEquals(7, rv.getChildCount());
        assertTrue(text(rv, 6, R.id.tv_answer).contains("《代码大全》"));

        rv.getChildAt(4).performClick();
        SearchActivity search = (SearchActivity) openNextStarted();
        ((EditText) search.findViewById(R.id.clear_edt)).setText("口语");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        waitFor(() -> box.getText().toString().equals("如何学习英语口语？"));

        c.pause().stop().destroy();
        ChatActivity again = open(ChatActivity.class);
        RecyclerView back = rows(again, 7);
        assertEquals("推荐三本编程入门书", text(back, 5, R.id.tv_question));
        click(again, R.id.head_right_text);
        confirm();
        assertEquals(5, back.getChildCount());
    }

    @Test
    public void sendNeedsTextClearNeedsHistoryAndNoCoinsLeftShowsTheServerMessageKeepingTheQuestion() {
        login();
        ChatActivity chat = open(ChatActivity.class);
        RecyclerView rv = rows(chat, 5);
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(chat, R.id.head_right_text);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        TextView send = chat.findViewById(R.id.txt_send);
        EditText box = chat.findViewById(R.id.edt_content);
        assertFalse(send.isEnabled());
        // A new user has 5 questions (the server's start_coins); examples are free.
        for (int i = 1; i <= 6; i++) {
            box.setText("问题" + i);
            assertTrue(send.isEnabled());
            click(chat, R.id.txt_send);
            if (i < 6) rows(chat, 5 + 2 * i);
        }
        waitFor(() -> "提问次数已用完，请观看视频或购买次数包".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
        assertEquals(15, rv.getChildCount());
        assertEquals("问题6", box.getText().toString());
    }

    @Test
    public void historyComesBackFromDiskCollapsedAndAnUnreadableEntryIsReplaced() {
        login();
        String key = AppHelper.appendUid(AppConfig.DIALOG_MODEL_PREFIX);
        CacheDiskStaticUtils.put(key, "[{\"title\":\"你好\",\"type\":2},{\"answer\":\"<p>您好</p>\",\"type\":1,\"isExpand\":true}]");
        RecyclerView rv = rows(open(ChatActivity.class), 7);
        assertEquals("你好", text(rv, 5, R.id.tv_question));
        assertEquals("您好", text(rv, 6, R.id.tv_answer));
        assertEquals(View.GONE, rv.getChildAt(6).findViewById(R.id.csl_buttons).getVisibility());

        CacheMemoryStaticUtils.put(key, "[{broken");
        rows(open(ChatActivity.class), 5);
        waitFor(() -> "".equals(CacheDiskStaticUtils.getString(key)));
    }
}

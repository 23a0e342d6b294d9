/*
 * Exercises the question search screen: a keyword fills the result list, a tapped row is sent out
 * as a UI message and closes the screen, a blank keyword searches nothing, and an unmatched one
 * shows the empty-state text. search() gives each test a fresh screen.
 */
package com.dordeno.chat.gpt;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.module.SearchFragment;
import com.blankj.utilcode.util.UiMessageUtils;
import com.dordeno.chat.gpt.model.QuestionInfo;
import com.dordeno.chat.gpt.search.SearchActivity;

import static org.junit.Assert.*;

public class SearchTest extends AppTestBase {

    /** The search screen for question type "2", as the chat opens it. */
    private static SearchActivity search() throws Exception {
        Bundle args = new Bundle();
        args.putString(SearchFragment.searchArgKey, SearchFragment.typeSub);
        // The cast below holds only if this launch is the next started activity.
        SearchActivity.startWithArgs(login(), SearchFragment.class, args);
        return (SearchActivity) openNextStarted();
    }

    @Test
    public void aKeywordListsMatchingQuestionsAndATapHandsOneBackAndCloses() throws Exception {
        SearchActivity search = search();
        ((EditText) search.findViewById(R.id.clear_edt)).setText("如何");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        // Results arrive asynchronously after the text change, so the test polls for the row
        // count; the keyword must match exactly two questions.
        waitFor(() -> found.getChildCount() == 2);
        assertEquals("如何提高学习效率？", ((TextView) found.getChildAt(0).findViewById(R.id.txt_ques)).getText().toString());

        List<Object> picked = new ArrayList<>();
        // Id 201 carries the picked QuestionInfo and is recorded by its question; any other id is
        // recorded bare, so a stray message fails the comparison.
        UiMessageUtils.UiMessageCallback listener = msg -> picked.add(msg.getId() == 201 ? ((QuestionInfo) msg.getObject()).question : msg.getId());
        UiMessageUtils.getInstance().addListener(listener);
        found.getChildAt(1).performClick();
        settle();
        // UiMessageUtils is a shared instance, so the listener is removed to keep later tests from
        // adding to this list.
        UiMessageUtils.getInstance().removeListener(listener);
        assertEquals(List.of("如何学习英语口语？"), picked);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aBlankKeywordSearchesNothingAndNoMatchShowsTheEmptyState() throws Exception {
        SearchActivity search = search();
        View screen = search.getWindow().getDecorView();
        EditText box = search.findViewById(R.id.clear_edt);
        box.setText("  ");
        settle();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.recycler_view)).getChildCount());
        // The empty-state text must stay absent until a search has actually run and found nothing.
        assertNull(byText(screen, "暂无数据"));
        box.setText("火星");
        waitFor(() -> byText(screen, "暂无数据") != null);
        assertEquals(View.VISIBLE, byText(screen, "暂无数据").getVisibility());
    }
}

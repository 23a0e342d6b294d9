/*
 * Tests of the AI module screen UseModuleActivity and its label panel. menu fetches the module
 * list from the API with a blocking call. module starts UseModuleActivity from a given activity
 * the way the home grid does, then builds the started intent into a set-up controller. The tests
 * cover generating and following up an answer, copying it, keeping or deleting it across a reopen,
 * picking a sample through search, the emoji filter, and binding of a recycled edit row.
 */
package com.dordeno.chat.gpt;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import app.module.ModuleLabelPanel;
import app.net.api.Api;
import app.util.AppHelper;
import com.dordeno.chat.gpt.menus.UseModuleActivity;
import com.dordeno.chat.gpt.model.MainMenus;
import com.dordeno.chat.gpt.model.ModuleLabelInfo;
import com.dordeno.chat.gpt.search.SearchActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ModuleTest extends AppTestBase {

    /**
     * Blocks on the first emission of getModels with the auth request and returns item i of its
     * data.
     */
    private static MainMenus menu(int i) {
        return Api.service.getModels(AppHelper.buildAuthRequestBuilder().build()).blockingFirst().getData().get(i);
    }

    /** Opens module i of getModels from an activity, as the home grid does. */
    private static ActivityController<UseModuleActivity> module(Activity from, int i) {
        UseModuleActivity.Companion.start(from, menu(i));
        // The intent that start() placed on from is built into the activity, so the extras set by
        // start reach its creation.
        return Robolectric.buildActivity(UseModuleActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aModuleAnswersFollowsUpCopiesPinsKeepsItsAnswerAndTakesAPick() throws Exception {
        Activity login = login();
        ActivityController<UseModuleActivity> c = module(login, 0);
        UseModuleActivity m = c.get();
        EditText box = m.findViewById(R.id.edt_edit_content);
        assertEquals("写下本周完成的主要工作，例如：完成了登录页面的开发", box.getHint().toString());
        // Row 0 of the label list is a choice row with its own inner list; row 1 is an edit row
        // whose txt_hint field takes free text.
        RecyclerView labels = m.findViewById(R.id.recycler_view), choices = labels.getChildAt(0).findViewById(R.id.recycler_view);
        assertEquals(3, choices.getChildCount());
        // Picking the second choice and typing 500字 should both appear in the heading of the
        // generated answer.
        choices.getChildAt(1).performClick();
        ((EditText) labels.getChildAt(1).findViewById(R.id.txt_hint)).setText("500字");
        box.setText("完成登录页");
        click(m, R.id.tv_create);
        // The answer is awaited by its prefix, which echoes the module name, the question and each
        // label value.
        waitFor(() -> text(m, R.id.tv_answer).startsWith("周报助手\n\n您的问题：完成登录页\n\n风格：正式\n\n字数：500字"));

        ((EditText) m.findViewById(R.id.edt_content)).setText("再短一点");
        // A follow-up sent from the lower box is answered in the same view, and the box is
        // cleared.
        click(m, R.id.txt_send);
        waitFor(() -> text(m, R.id.tv_answer).startsWith("周报助手\n\n您的问题：再短一点\n\n1."));
        assertEquals("", text(m, R.id.edt_content));
        click(m, R.id.ll_copy);
        // Copy puts the whole answer text on the clipboard as its first item.
        assertEquals(text(m, R.id.tv_answer), m.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        String answer = text(m, R.id.tv_answer);
        // The first screen is destroyed and a new one is opened on the same module; the new one
        // must show the saved answer.
        c.pause().stop().destroy();
        UseModuleActivity again = module(login, 0).get();
        assertEquals(answer, text(again, R.id.tv_answer));

        // how-to-ask opens search; typing 周报 should leave one result, and tapping it fills the
        // original screen's box with that sample.
        click(again, R.id.tv_how_to_ask);
        SearchActivity search = (SearchActivity) openNextStarted();
        ((EditText) search.findViewById(R.id.clear_edt)).setText("周报");
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor(() -> found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        waitFor(() -> text(again, R.id.edt_edit_content).equals("帮我写一份产品经理的周报"));
    }

    /**
     * Builds an edit-type label (extType 1) with a single hint string.
     */
    private static ModuleLabelInfo editLabel(String hint) {
        ModuleLabelInfo label = new ModuleLabelInfo();
        label.extType = "1";
        label.extText = Collections.singletonList(hint);
        return label;
    }

    @Test
    public void aRecycledEditRowCommitsOnlyIntoItsNewRow() {
        // A bare RecyclerView in a plain activity is enough, since the adapter is driven by hand
        // below.
        RecyclerView rows = new RecyclerView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        MainMenus menus = new MainMenus();
        new ModuleLabelPanel(rows).setData(menus, Arrays.asList(editLabel("3天"), editLabel("300字")));
        RecyclerView.Adapter adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, ModuleLabelInfo.EDIT);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1); // scrolled: the row's holder now shows the second label
        ((EditText) holder.itemView.findViewById(R.id.txt_hint)).setText("500字");
        assertEquals("3天", menus.getCommitContent().get(0));
        assertEquals("500字", menus.getCommitContent().get(1));
    }

    @Test
    public void theBoxRefusesEmojiAndAnEmptyBoxAsksForText() {
        UseModuleActivity m = module(login(), 5).get();
        click(m, R.id.tv_create);
        assertEquals("请告诉AI，您想要什么", toast());
        EditText box = m.findViewById(R.id.edt_edit_content);
        box.setText("鸡蛋西红柿，土豆 ok");
        // The appended emoji is dropped, leaving the text unchanged, while the Chinese comma, the
        // space and ASCII letters are accepted.
        box.append("👍🏻");
        assertEquals("鸡蛋西红柿，土豆 ok", box.getText().toString());
    }

    @Test
    public void aDeletedAnswerStaysDeletedAfterReopening() {
        ActivityController<UseModuleActivity> c = module(login(), 5);
        ((EditText) c.get().findViewById(R.id.edt_edit_content)).setText("鸡蛋");
        click(c.get(), R.id.tv_create);
        View answer = c.get().findViewById(R.id.ll_answer_container);
        waitFor(() -> answer.getVisibility() == View.VISIBLE);
        // Delete asks for confirmation; the right button confirms, and the answer is hidden.
        click(c.get(), R.id.ll_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        c.pause().stop().destroy();
        // The new screen is started from the destroyed screen's activity on module 5 again, and
        // its answer stays hidden.
        assertEquals(View.GONE, module(c.get(), 5).get().findViewById(R.id.ll_answer_container).getVisibility());
    }
}

package com.dordeno.chat.gpt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.menu.MainMenuFragment;
import com.dordeno.chat.gpt.home.MainActivity;
import com.dordeno.chat.gpt.menus.UseModuleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import standin.server.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainMenuFragment) return f.getView();
        return null;
    }

    /** Grid rows: 0 header, 1 group head, 2-7 modules, 8 footer. */
    private static RecyclerView grid() throws Exception {
        login();
        RecyclerView grid = home((MainActivity) openNextStarted()).findViewById(R.id.recycler_view);
        waitFor(() -> grid.getChildCount() == 9);
        return grid;
    }

    private static String title(RecyclerView grid, int row) {
        return ((TextView) grid.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void gridLoadsFollowsAPinChangeAndRefreshes() throws Exception {
        RecyclerView grid = grid();
        assertEquals("周报助手", title(grid, 2));
        assertEquals("菜谱推荐", title(grid, 7));
        assertEquals(Color.parseColor("#E8684A"), ((GradientDrawable) grid.getChildAt(5).getBackground()).getColor().getDefaultColor());
        waitFor(() -> ((ImageView) grid.getChildAt(2).findViewById(R.id.img_left_label)).getDrawable() != null);

        grid.getChildAt(5).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<UseModuleActivity> module = Robolectric.buildActivity(UseModuleActivity.class, intent).setup();
        View pin = module.get().findViewById(R.id.tv_set_top), sw = module.get().findViewById(R.id.sb_ios);
        sw.performClick();
        waitFor(pin::isSelected);
        module.pause();
        waitFor(() -> "写首诗".equals(title(grid, 2)));

        module.resume();
        sw.performClick();
        waitFor(() -> !pin.isSelected());
        module.pause().stop().destroy();
        SmartRefreshLayout refresh = (SmartRefreshLayout) grid.getParent();
        assertTrue(refresh.autoRefresh());
        waitFor(() -> !refresh.isRefreshing() && "周报助手".equals(title(grid, 2)));
    }

    @Test
    public void theGroupHeadRowOpensNoModule() throws Exception {
        grid().getChildAt(1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadShowsTheErrorStateAndRetryReloads() throws Exception {
        login();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        View page;
        try {
            page = home(Robolectric.buildActivity(MainActivity.class, main).setup().get());
            waitFor(() -> byText(page, "重试") != null);
            assertEquals(View.VISIBLE, ((View) byText(page, "重试").getParent()).getVisibility());
        } finally {
            server = ApiServer.start(port);
        }
        login(); // the restarted server knows no one yet
        byText(page, "重试").performClick();
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        waitFor(() -> ((View) grid.getParent()).getVisibility() == View.VISIBLE && grid.getChildCount() == 9);
    }
}

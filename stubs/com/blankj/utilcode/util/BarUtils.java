// Stand-in for Blankj utilcode BarUtils (com.blankj.utilcode.util): colours the status bar with a view laid under it.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class BarUtils {
    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";

    private BarUtils() {
    }

    // Makes the system bar transparent and shows the colour in a fake bar view at the top of the content; returns that view.
    public static View setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup parent = window.findViewById(android.R.id.content);
        View bar = parent.findViewWithTag(TAG_STATUS_BAR);
        if (bar == null) {
            Resources res = Resources.getSystem();
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            bar = new View(activity);
            bar.setTag(TAG_STATUS_BAR);
            parent.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, id > 0 ? res.getDimensionPixelSize(id) : 0));
        }
        bar.setVisibility(View.VISIBLE);
        bar.setBackgroundColor(color);
        return bar;
    }
}

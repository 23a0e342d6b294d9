// Stand-in for Blankj utilcode ScreenUtils (com.blankj.utilcode.util): screen sizes in pixels.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        Point point = new Point();
        display().getRealSize(point);
        return point.x;
    }

    public static int getScreenHeight() {
        Point point = new Point();
        display().getRealSize(point);
        return point.y;
    }

    // Width of the area the app may use (without system decorations).
    public static int getAppScreenWidth() {
        Point point = new Point();
        display().getSize(point);
        return point.x;
    }

    private static Display display() {
        return ((WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}

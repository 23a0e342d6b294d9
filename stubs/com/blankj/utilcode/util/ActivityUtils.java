// Stand-in for Blankj utilcode ActivityUtils (com.blankj.utilcode.util): the top activity and finishing activities, from Utils' list.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Uses only Utils.ACTIVITIES; getTopActivity scans from its end past finishing or destroyed
 * activities, else returns null.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        Iterator<Activity> it = Utils.ACTIVITIES.descendingIterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) {
            if (!activity.getClass().equals(clz)) activity.finish();
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : new ArrayList<>(Utils.ACTIVITIES)) activity.finish();
    }
}

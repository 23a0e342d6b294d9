/*
 * Holds one menu entry and runs its click. onMenuClick calls a launch method on the target
 * Activity class by reflection, and runs the stored task on the UI thread when no class is set.
 * The setters fill the fields before a click.
 */
package com.dordeno.chat.gpt.model;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.Serializable;

public class BaseMenuInfo implements Serializable {
    /**
     * 跳转Class-Activity
     */
    public Class<Activity> targetClass;

    /**
     * 需要传递给其他界面的数据
     */
    public Bundle bundle;

    /**
     * 需要执行的任务
     */
    public Runnable taskRunnable;

    /**
     * 菜单点击响应：有目标界面时通过反射调用其 launch 方法，否则执行任务
     */
    public static void onMenuClick(Context context, BaseMenuInfo item) {
        // The order of checks decides the action. A target with a Bundle calls launch(context,
        // bundle), and a target without one calls launch(context). A Bundle with no target is
        // ignored, and the task is checked instead. With nothing set the click does nothing, and a
        // null item throws.
        if (item.getTargetClass() != null && item.getBundle() != null) {
            try {
                ReflectUtils
                        .reflect(item.getTargetClass())
                        .method("launch", context, item.getBundle());
            } catch (ReflectUtils.ReflectException e) {
                // A missing or mismatched launch method ends up here: the stack trace is printed
                // and the click has no other effect.
                e.printStackTrace();
            }
        } else if (item.getTargetClass() != null) {
            try {
                ReflectUtils
                        .reflect(item.getTargetClass())
                        .method("launch", context);
            } catch (ReflectUtils.ReflectException e) {
                e.printStackTrace();
            }
        } else if (item.getTaskRunnable() != null) {
            ThreadUtils.runOnUiThread(item.getTaskRunnable());
        }
    }

    public Class<Activity> getTargetClass() {
        return targetClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Runnable getTaskRunnable() {
        return taskRunnable;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public <T extends Activity> void setTargetClass(Class<T> targetClass) {
        this.targetClass = (Class<Activity>) targetClass;
    }

    public void setTaskRunnable(Runnable taskRunnable) {
        this.taskRunnable = taskRunnable;
    }
}

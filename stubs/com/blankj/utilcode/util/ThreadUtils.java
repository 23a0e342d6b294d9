// Stand-in for Blankj utilcode ThreadUtils (com.blankj.utilcode.util): main-thread posting and background tasks.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "util-io");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else HANDLER.post(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    // Runs doInBackground on an IO thread, then onSuccess (or onFail) on the main thread.
    public static <T> void executeByIo(Task<T> task) {
        IO_POOL.execute(() -> {
            try {
                T result = task.doInBackground();
                HANDLER.post(() -> task.onSuccess(result));
            } catch (Throwable t) {
                HANDLER.post(() -> task.onFail(t));
            }
        });
    }

    /**
     * Unlike utilcode's Task, there is no onCancel and no way to cancel.
     */
    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);
    }

    public abstract static class SimpleTask<T> extends Task<T> {
        @Override
        public void onFail(Throwable t) {
            Log.e("ThreadUtils", "onFail: ", t);
        }
    }
}

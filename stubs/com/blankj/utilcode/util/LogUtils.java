// Stand-in for Blankj utilcode LogUtils (com.blankj.utilcode.util): logcat lines tagged with the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    private static void log(int priority, Object[] contents) {
        String caller = new Throwable().getStackTrace()[2].getClassName();
        StringBuilder msg = new StringBuilder();
        for (Object content : contents) msg.append(msg.length() == 0 ? "" : " ").append(content);
        // Unlike utilcode, no border and no thread or caller header is printed.
        Log.println(priority, caller.substring(caller.lastIndexOf('.') + 1), msg.toString());
    }
}

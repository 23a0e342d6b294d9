// Stand-in for Blankj utilcode PathUtils (com.blankj.utilcode.util).
package com.blankj.utilcode.util;

import android.os.Environment;

import java.io.File;

public final class PathUtils {
    private PathUtils() {
    }

    // The app's external Download folder, or "" when there is no external storage.
    public static String getExternalAppDownloadPath() {
        File dir = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? "" : dir.getAbsolutePath();
    }
}

// Stand-in for the downloader logger inside the Pangle SDK (com.ss.android.socialbase.downloader.logger.Logger).
package com.ss.android.socialbase.downloader.logger;

import android.util.Log;

public class Logger {
    public static void e(String msg) {
        Log.e("DownloaderLogger", msg);
    }
}

// Stand-in for Glide 4 (com.bumptech.glide): loads bitmaps (HTTP URL, file or drawable resource) off the main thread for this project's callers.
package com.bumptech.glide;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    private static Glide glide;
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final Context context;
    final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    // The request now wanted by each view or target; an older request's result is dropped.
    final Map<Object, Object> active = Collections.synchronizedMap(new WeakHashMap<>());
    private final BitmapPool bitmapPool = (width, height, config) ->
            Bitmap.createBitmap(width, height, config != null ? config : Bitmap.Config.ARGB_8888);

    private Glide(Context context) {
        this.context = context;
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) glide = new Glide(context.getApplicationContext());
        return glide;
    }

    public static RequestManager with(Context context) {
        // A new manager on each call, with no lifecycle, so requests are not paused or cleared
        // when an activity stops, unlike Glide.
        return new RequestManager(get(context), context);
    }

    public static File getPhotoCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_manager_disk_cache");
        return dir.mkdirs() || dir.isDirectory() ? dir : null;
    }

    public BitmapPool getBitmapPool() {
        return bitmapPool;
    }

    public void clearMemory() {
        // No thread check, unlike Glide, which throws off the main thread.
        memoryCache.evictAll();
    }

    public void clearDiskCache() {
        // No thread check, unlike Glide, which throws unless this runs on a background thread.
        File[] files = getPhotoCacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }

    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            memoryCache.evictAll();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
        }
    }
}

// Stand-in for Blankj utilcode CacheMemoryStaticUtils (com.blankj.utilcode.util): an in-memory LRU cache.
package com.blankj.utilcode.util;

import android.util.LruCache;

/**
 * Keeps at most 256 entries, dropping the least recently used.
 */
public final class CacheMemoryStaticUtils {
    private static final LruCache<String, Object> CACHE = new LruCache<>(256);

    private CacheMemoryStaticUtils() {
    }

    public static void put(String key, Object value) {
        CACHE.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        return (T) CACHE.get(key);
    }
}

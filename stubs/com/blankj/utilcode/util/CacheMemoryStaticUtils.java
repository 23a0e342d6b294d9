// Stand-in for Blankj utilcode CacheMemoryStaticUtils (com.blankj.utilcode.util): an in-memory LRU cache whose entries may expire.
package com.blankj.utilcode.util;

import android.util.LruCache;

public final class CacheMemoryStaticUtils {
    private static final LruCache<String, Object[]> CACHE = new LruCache<>(256);

    private CacheMemoryStaticUtils() {
    }

    public static void put(String key, Object value) {
        put(key, value, -1);
    }

    // saveTime in seconds; -1 keeps the entry until evicted.
    public static void put(String key, Object value, int saveTime) {
        CACHE.put(key, new Object[]{value, saveTime < 0 ? -1L : System.currentTimeMillis() + saveTime * 1000L});
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        Object[] entry = CACHE.get(key);
        if (entry == null) return null;
        long due = (Long) entry[1];
        if (due != -1 && due < System.currentTimeMillis()) {
            CACHE.remove(key);
            return null;
        }
        return (T) entry[0];
    }
}

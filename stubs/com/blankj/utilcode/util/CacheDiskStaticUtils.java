// Stand-in for Blankj utilcode CacheDiskStaticUtils (com.blankj.utilcode.util): strings kept as files in the app's cache dir, with expiry.
package com.blankj.utilcode.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stores each value in its own file under cacheDir/cacheUtils, named from the key's MD5 hex, with
 * the expiry millis (-1 for none) on the first line; expired or unreadable files read as null.
 */
public final class CacheDiskStaticUtils {
    private CacheDiskStaticUtils() {
    }

    public static void put(String key, String value) {
        put(key, value, -1);
    }

    // saveTime in seconds; -1 keeps the value until removed. The first line of the file holds the expiry time.
    public static void put(String key, String value, int saveTime) {
        long due = saveTime < 0 ? -1L : System.currentTimeMillis() + saveTime * 1000L;
        try {
            Files.write(file(key).toPath(), (due + "\n" + value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getString(String key) {
        File file = file(key);
        if (!file.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            int nl = text.indexOf('\n');
            long due = Long.parseLong(text.substring(0, nl));
            if (due != -1 && due < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(nl + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static File file(String key) {
        File dir = new File(Utils.getApp().getCacheDir(), "cacheUtils");
        dir.mkdirs();
        try {
            StringBuilder name = new StringBuilder("s_");
            for (byte b : MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Small static helpers for the image loader. They convert dp to pixels, total the bytes under a
 * cache folder and format that count as a readable size, choose a file suffix from an image's
 * decoded header, and check that external storage is mounted.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 图片处理工具类
 */
public class ImageLoaderUtils {

    public static int dp2px(Context context, float dpValue) {
        if (context == null) {
            return 0;
        }
        // density is pixels per dp, and adding 0.5 before the int cast rounds positive results to
        // the nearest pixel: 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, which becomes 21.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取文件夹大小
     *
     * @param file File
     * @return 单位: Byte;
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // listFiles returns null for a non-directory or unreadable path, which counts as 0,
            // and a null file throws inside the try and also gives 0. Subfolders recurse, and a
            // failure part way through returns the bytes counted so far.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File child : fileList) {
                    // 如果下面还有文件
                    if (child.isDirectory()) {
                        size = size + getFolderSize(child);
                    } else {
                        size = size + child.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * 转换文件大小
     *
     * @param fileSize 文件大小
     * @return 带单位的大小
     */
    public static String formatFileSize(double fileSize) {
        double nextUnitSize = 0;
        double kb = 1024;
        // Each step divides by 1024 once more and stops at the first quotient below 1. For
        // example, 1536 gives 1.5, which is not below 1, then about 0.0015, which is, so the
        // result is 1.50KB. Below 1024 the raw double is printed, so 500 becomes 500.0Byte. At
        // 1024 GB and above the value is shown in TB.
        nextUnitSize = fileSize / kb;
        if (nextUnitSize < 1) {
            return fileSize + "Byte";

        } else {
            nextUnitSize = nextUnitSize / kb;
        }
        if (nextUnitSize < 1) {
            return BigDecimal.valueOf(fileSize / kb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "KB";
        } else {
            nextUnitSize = nextUnitSize / kb;
        }
        if (nextUnitSize < 1) {
            return BigDecimal.valueOf(fileSize / kb / kb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "MB";
        } else {
            nextUnitSize = nextUnitSize / kb;
        }
        if (nextUnitSize < 1) {
            return BigDecimal.valueOf(fileSize / kb / kb / kb).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString()
                    + "GB";
        }
        return BigDecimal.valueOf(fileSize / kb / kb / kb / kb).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
                + "TB";

    }

    public static String getImageSuffix(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Only the header is decoded, so outMimeType is null for an undecodable file. substring(6)
        // drops the image/ prefix, so image/gif yields gif, and every other case falls back to
        // .jpg.
        String mimeType = options.outMimeType;
        if (!TextUtils.isEmpty(mimeType)) {
            try {
                String subtype = mimeType.substring(6, mimeType.length());
                if ("gif".equals(subtype)) return ".gif";
            } catch (IndexOutOfBoundsException exception) {
                exception.printStackTrace();
            }
        }

        return ".jpg";
    }

    /**
     * 判断是否存在sdcard
     *
     * @return 存在返回true
     */
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}

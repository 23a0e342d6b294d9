/*
 * A Glide transformation that blurs a bitmap. It downscales the image, applies two separable
 * box-blur passes, and can round the corners through RoundedCornersTransformation.roundCorners.
 * outWidth and outHeight are ignored, so the result has the downscaled size. All four settings
 * form a string key that drives equals, hashCode and the disk cache key, so instances with equal
 * settings share cached results.
 */
package app.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Blurs the image: scales it down by {@code sampling} (and to at most {@code maxSize} px a side),
 * box-blurs it with {@code radius} px, and optionally rounds its corners.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "app.imageloader.transform.BlurTransformation";

    private final int radius;
    private final int sampling;
    private final int cornerRadius;
    private final int maxSize;

    public BlurTransformation(Context context) {
        // The default is a 25 px radius with no downscaling.
        this(context, 25, 1);
    }

    public BlurTransformation(Context context, float radius, int sampling) {
        this(context, radius, sampling, 0, 0);
    }

    public BlurTransformation(Context context, float radius, int sampling, int cornerRadius, int maxSize) {
        // The radius is rounded to the nearest whole pixel with a minimum of 1, so 0.4 becomes 1.
        // A sampling below 1 is raised to 1.
        this.radius = Math.max(1, Math.round(radius));
        this.sampling = Math.max(1, sampling);
        this.cornerRadius = cornerRadius;
        this.maxSize = maxSize;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        float scale = 1f / sampling;
        int longest = Math.max(toTransform.getWidth(), toTransform.getHeight());
        // Example: a 1200x800 image with sampling 2 gives scale 0.5, so the longest side is 600.
        // With maxSize 400 the scale becomes 400/1200, and the output is 400x267.
        if (maxSize > 0 && longest * scale > maxSize) {
            scale = maxSize / (float) longest;
        }
        int width = Math.max(1, Math.round(toTransform.getWidth() * scale));
        int height = Math.max(1, Math.round(toTransform.getHeight() * scale));
        // The ARGB_8888 copy is mutable, so setPixels writes to a new bitmap and the input bitmap
        // is never changed.
        Bitmap bitmap = Bitmap.createScaledBitmap(toTransform, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The horizontal pass writes into buffer and the vertical pass writes back into pixels, so
        // pixels ends up holding the fully blurred image.
        blurPass(pixels, buffer, width, height, true);
        blurPass(buffer, pixels, width, height, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return cornerRadius > 0 ? RoundedCornersTransformation.roundCorners(pool, bitmap, width, height, cornerRadius) : bitmap;
    }

    /**
     * One box-blur pass along the rows (horizontal) or the columns, edges clamped.
     */
    private void blurPass(int[] src, int[] dst, int width, int height, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int lineStep = horizontal ? width : 1;
        int div = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // The window sum starts with the 2r+1 samples centred on index 0. Clamping makes the
            // first pixel count r+1 times.
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is averaged by integer division by 2r+1 (51 for radius 25). The
                // window then slides one step by dropping the oldest sample and adding the next
                // one.
                dst[base + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | b / div;
                int out = src[base + clamp(i - radius, length) * step];
                int in = src[base + clamp(i + radius + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
                g += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
                b += (in & 0xFF) - (out & 0xFF);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(length - 1, index));
    }

    private String key() {
        // ID and radius are joined with no separator, for example "...BlurTransformation25,1,0,0".
        return ID + radius + "," + sampling + "," + cornerRadius + "," + maxSize;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}

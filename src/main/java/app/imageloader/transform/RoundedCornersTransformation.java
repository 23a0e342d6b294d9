/*
 * A Glide transformation that rounds corners. It draws the image through a shader into a pooled
 * bitmap, filling a rounded rectangle. roundCorners is shared with the blur and corner-crop
 * transformations. Equality, hashCode and the cache key depend only on the concrete class and the
 * radius, so a subclass never matches the base class.
 */
package app.imageloader.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the whole image (radius in px), keeping its size.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Package-private so subclasses can pass the radius to roundCorners.
     */
    final int radius;

    public RoundedCornersTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform, toTransform.getWidth(), toTransform.getHeight(), radius);
    }

    /**
     * Draws {@code source} scaled to cover width x height (centre crop) with corners of {@code radius} px.
     */
    static Bitmap roundCorners(BitmapPool pool, Bitmap source, int width, int height, int radius) {
        // A pooled bitmap may still hold old pixels, so it is cleared to transparent to keep the
        // cut-off corners empty.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.eraseColor(Color.TRANSPARENT);
        // The larger ratio makes the image cover the target. A 100x50 source drawn into 80x80 uses
        // max(0.8, 1.6) = 1.6, giving 160x80, which is shifted -40 px in x to centre it.
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((RoundedCornersTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() + radius * 31;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(StandardCharsets.UTF_8));
    }
}

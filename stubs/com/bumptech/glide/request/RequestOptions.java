// Stand-in for Glide 4 (com.bumptech.glide.request.RequestOptions): the options this project's callers set.
package com.bumptech.glide.request;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Keeps the placeholder, error, memory-cache and single bitmap transformation settings and gives
 * them back through getters; unlike Glide, the disk cache strategy passed in is never stored, and
 * a later transform or centerCrop replaces the earlier one.
 */
public class RequestOptions {
    private static final BitmapTransformation CENTER_CROP = new BitmapTransformation() {
        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) return toTransform;
            float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            m.postTranslate((outWidth - toTransform.getWidth() * scale) / 2f, (outHeight - toTransform.getHeight() * scale) / 2f);
            Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig());
            new Canvas(result).drawBitmap(toTransform, m, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
            return result;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            messageDigest.update("CenterCrop".getBytes(StandardCharsets.UTF_8));
        }
    };

    private int placeholderId;
    private int errorId;
    private boolean skipMemoryCache;
    private Transformation<Bitmap> transformation;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    // The stand-in never animates a resource in.
    public RequestOptions dontAnimate() {
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        skipMemoryCache = skip;
        return this;
    }

    // The stand-in keeps every fetched URL's data on disk, which is what DATA asks for.
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform(CENTER_CROP);
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public boolean isMemoryCacheable() {
        return !skipMemoryCache;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }
}

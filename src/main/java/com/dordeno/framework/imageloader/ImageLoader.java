/*
 * A single app-wide enum instance that sends every image request to one ImageStrategy held in
 * mStrategy. This covers loading URLs, drawable resources or GIFs into an ImageView, fetching
 * bitmaps, saving images and managing caches. The strategy is built from TYPE_BASIC when INSTANCE
 * is first used, and setLoadImgStrategy can replace it later. Every method reads the field at the
 * moment it is called, so a replacement affects all later calls from any caller. The URL and
 * resource method groups mirror each other, adding placeholder and then error drawable ids step by
 * step.
 */
package com.dordeno.framework.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import app.imageloader.StrategyFactory;
import app.imageloader.listener.ImageLoadListener;
import app.imageloader.listener.SaveListener;
import app.imageloader.strategy.ImageStrategy;

public enum ImageLoader {
    INSTANCE;

    /**
     * Shared by every method of the singleton; it is public and non-final, so code outside this
     * enum can also reassign it.
     */
    public ImageStrategy mStrategy;
    /**
     * Records only the type chosen at construction; it is final and setLoadImgStrategy never
     * updates it, so after a swap it can differ from the strategy actually in mStrategy.
     */
    @StrategyFactory.StrategyType
    public final int strategyType = StrategyFactory.TYPE_BASIC;

    ImageLoader() {
        // Field initialisers run before the constructor body, so strategyType is already
        // TYPE_BASIC here and a strategy exists before any method can run.
        mStrategy = StrategyFactory.createStrategy(strategyType);
    }

    public void setLoadImgStrategy(@StrategyFactory.StrategyType int strategyType) {
        // The parameter shadows the final field of the same name; only mStrategy changes, and
        // loads already handed to the old strategy are not touched by this assignment.
        mStrategy = StrategyFactory.createStrategy(strategyType);
    }

    /**
     * The level is passed through unchanged to trimMemory.
     */
    public void trimMemory(Context context, int level) {
        mStrategy.trimMemory(context, level);
    }


    public long getCacheSizeByte(Context context) {
        // Returns the strategy's raw byte count, while getCacheSize returns the strategy's
        // formatted text for the cache size instead.
        return mStrategy.getCacheSize(context);
    }

    public String getCacheSize(Context context) {
        return mStrategy.getFormattedCacheSize(context);
    }

    public void clearImageAllCache(Context context) {
        // The caller's context is narrowed to the application context before both clears, so an
        // Activity context is never handed on from here; the disk clear is requested before the
        // memory clear.
        clearImageDiskCache(context.getApplicationContext());
        clearImageMemoryCache(context.getApplicationContext());
    }

    public void clearImageMemoryCache(Context context) {
        // Receives whatever context the caller passes; only clearImageAllCache narrows it to the
        // application context first.
        mStrategy.clearCacheOnMainThread(context);
    }

    public void clearImageDiskCache(Context context) {
        mStrategy.clearCacheInBackground(context);
    }


    /// ///////输入url,输出view///////////////
    public void loadImage(String url, ImageView imageView) {
        // The simplest URL form, with no placeholder or error drawable; later overloads add those
        // as int resource ids and forward to the matching ...WithPlaceholder and
        // ...WithPlaceholderAndError strategy methods.
        mStrategy.loadUrl(url, imageView);
    }

    public void loadRoundRectangleImage(String url, ImageView imageView, int radius) {
        // Plain round-rectangle loads go to the loadRoundedCorners* methods, while the CenterCrop
        // variants below go to loadCorner*; radius is forwarded unchanged in both.
        mStrategy.loadRoundedCornersUrl(url, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(String url, ImageView imageView, int radius) {
        mStrategy.loadCornerUrl(url, imageView, radius);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        // Every loadCircleImage and loadCircleBorderImage overload in this enum delegates to a
        // loadBlur* strategy method.
        mStrategy.loadBlurUrl(url, imageView);
    }

    /**
     * This overload has no placeholder or error drawable and forwards to loadBlurUrlWithRadius, unlike
     * the eight-argument overload.
     */
    public void loadCircleBorderImage(String url, int borderSize, int borderColor, ImageView imageView, float scale, int radius) {
        mStrategy.loadBlurUrlWithRadius(url, borderSize, borderColor, imageView, scale, radius);
    }

    public void loadCircleBorderImage(String url, int borderSize, int borderColor, ImageView imageView, float scale, int radius, int placeholder, int drawError) {
        mStrategy.loadBlurUrlWithParams(url, borderSize, borderColor, imageView, scale, radius, placeholder, drawError);
    }

    public void loadGifImage(String url, ImageView imageView) {
        mStrategy.loadGifUrl(url, imageView);
    }


    /// //////输入url,placeholder//////////////
    public void loadImage(String url, int placeholder, ImageView imageView) {
        mStrategy.loadUrlWithPlaceholder(url, placeholder, imageView);
    }

    public void loadRoundRectangleImage(String url, int placeholder, ImageView imageView, int radius) {
        mStrategy.loadRoundedCornersUrlWithPlaceholder(url, placeholder, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(String url, int placeholder, ImageView imageView, int radius) {
        mStrategy.loadCornerUrlWithPlaceholder(url, placeholder, imageView, radius);
    }

    public void loadCircleImage(String url, int placeholder, ImageView imageView) {
        mStrategy.loadBlurUrlWithPlaceholder(url, placeholder, imageView);
    }

    public void loadGifImage(String url, int placeholder, ImageView imageView) {
        mStrategy.loadGifUrlWithPlaceholder(url, placeholder, imageView);
    }


    /// ///////输入url,placeholder,error//////////////
    public void loadImage(String url, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadUrlWithPlaceholderAndError(url, placeholder, drawError, imageView);
    }

    /**
     * When withCacheStrategy is true, this uses loadUrlWithCacheStrategy. When false, it behaves exactly like
     * the four-argument loadImage.
     */
    public void loadImage(String url, int placeholder, int drawError, ImageView imageView, boolean withCacheStrategy) {
        if (withCacheStrategy) {
            mStrategy.loadUrlWithCacheStrategy(url, placeholder, drawError, imageView);
        } else {
            mStrategy.loadUrlWithPlaceholderAndError(url, placeholder, drawError, imageView);
        }
    }

    public void loadRoundRectangleImage(String url, int placeholder, int drawError, ImageView imageView, int radius) {
        mStrategy.loadRoundedCornersUrlWithPlaceholderAndError(url, placeholder, drawError, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(String url, int placeholder, int drawError, ImageView imageView, int radius) {
        mStrategy.loadCornerUrlWithPlaceholderAndError(url, placeholder, drawError, imageView, radius);
    }

    public void loadCircleImage(String url, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadBlurUrlWithPlaceholderAndError(url, placeholder, drawError, imageView);
    }

    public void loadGifImage(String url, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadGifUrlWithPlaceholderAndError(url, placeholder, drawError, imageView);
    }


    /// ///////获取bitmap////////////
    public Bitmap getImageBitmap(Context context, String url) {
        // Passes Integer.MIN_VALUE for both width and height instead of a real size; this is the
        // same value as Glide's Target.SIZE_ORIGINAL. The strategy's bitmap is returned straight
        // to the caller.
        return mStrategy.getBitmap(context, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public void getImageBitmap(Context context, String url, Target<Bitmap> target) {
        // Unlike the other getImageBitmap overloads this returns nothing; any bitmap reaches the
        // caller only through the supplied Glide Target.
        mStrategy.loadBitmapIntoTarget(context, url, target);
    }

    public Bitmap getImageBitmap(Context context, String url, int width, int height) {
        // Same as the two-argument form, except that the caller's width and height are forwarded
        // as the requested size.
        return mStrategy.getBitmap(context, url, width, height);
    }

    /// ///////保存图片////////////
    public void saveImage(Context context, String url, String fileName, String filePath, SaveListener listener) {
        // The strategy takes filePath before fileName, the reverse of this method's parameter
        // order, so the arguments are swapped here on purpose.
        mStrategy.saveImage(context, url, filePath, fileName, listener);
    }


    public void loadImage(int resource, ImageView imageView) {
        // The resource overloads take an int id where the URL overloads take a String, so the
        // first argument's type alone decides which family a call uses.
        mStrategy.loadRes(resource, imageView);
    }

    public void loadRoundRectangleImage(int resource, ImageView imageView, int radius) {
        mStrategy.loadRoundedCornersRes(resource, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(int resource, ImageView imageView, int radius) {
        mStrategy.loadCornerRes(resource, imageView, radius);
    }

    public void loadCircleImage(int resource, ImageView imageView) {
        mStrategy.loadBlurRes(resource, imageView);
    }

    public void loadGifImage(int resource, ImageView imageView) {
        mStrategy.loadGifRes(resource, imageView);
    }


    /// //////输入resource,placeholder//////////////
    public void loadImage(int resource, int placeholder, ImageView imageView) {
        // The resource placeholder group has no GIF variant; GIF resources with placeholders are
        // covered only by the five-argument form that also takes an error drawable.
        mStrategy.loadResWithPlaceholder(resource, placeholder, imageView);
    }

    public void loadRoundRectangleImage(int resource, int placeholder, ImageView imageView, int radius) {
        mStrategy.loadRoundedCornersResWithPlaceholder(resource, placeholder, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(int resource, int placeholder, ImageView imageView, int radius) {
        mStrategy.loadCornerResWithPlaceholder(resource, placeholder, imageView, radius);
    }

    public void loadCircleImage(int resource, int placeholder, ImageView imageView) {
        mStrategy.loadBlurResWithPlaceholder(resource, placeholder, imageView);
    }


    /// ///////输入resource,placeholder,error//////////////
    public void loadImage(int resource, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadResWithPlaceholderAndError(resource, placeholder, drawError, imageView);
    }

    public void loadRoundRectangleImage(int resource, int placeholder, int drawError, ImageView imageView, int radius) {
        mStrategy.loadRoundedCornersResWithPlaceholderAndError(resource, placeholder, drawError, imageView, radius);
    }

    public void loadRoundRectangleImageCenterCrop(int resource, int placeholder, int drawError, ImageView imageView, int radius) {
        mStrategy.loadCornerResWithPlaceholderAndError(resource, placeholder, drawError, imageView, radius);
    }

    public void loadCircleImage(int resource, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadBlurResWithPlaceholderAndError(resource, placeholder, drawError, imageView);
    }

    public void loadGifImage(int resource, int placeholder, int drawError, ImageView imageView) {
        mStrategy.loadGifResWithPlaceholderAndError(resource, placeholder, drawError, imageView);
    }


    public void loadImage(String url, ImageView imageView, ImageLoadListener listener) {
        // The only load method in this enum that takes an ImageLoadListener; it accepts no
        // placeholder or error drawable.
        mStrategy.loadWithListener(url, imageView, listener);
    }


}

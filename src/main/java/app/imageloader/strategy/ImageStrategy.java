/*
 * Declares every image operation the app routes through a strategy. View loaders vary by source
 * (an int resource id or a URL string), by whether placeholder and error drawable ids are given,
 * and by effect: none, blur, corner, rounded corners or GIF. It also declares blocking fetches,
 * saving to a folder, and cache sizing, trimming and clearing. Callers get an implementation from
 * StrategyFactory, and the Target parameter ties the contract to Glide's types.
 */
package app.imageloader.strategy;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.imageloader.listener.ImageLoadListener;
import app.imageloader.listener.SaveListener;

import com.bumptech.glide.request.target.Target;

/**
 * @Methods 加载图片的策略类 设计模式中的 Strategy Pattern
 */
public interface ImageStrategy {

    /*
    * 加载图片
    * */
    void loadResWithPlaceholder(int resourceId, int placeholderId, ImageView imageView);

    void loadRoundedCornersUrl(String url, ImageView imageView, int radius);

    void loadBlurUrlWithRadius(String url, int placeholderId, int errorId, ImageView imageView, float blurRadius, int sampling);

    void loadGifRes(int resId, ImageView imageView);

    void loadBlurResWithPlaceholder(int resId, int placeholderId, ImageView imageView);

    void loadCornerUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius);

    void loadUrl(String url, ImageView imageView);

    void loadRoundedCornersResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int radius);

    void loadBlurUrlWithPlaceholder(String url, int placeholderId, ImageView imageView);

    void loadGifUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView);

    /**
     * In GlideStrategy the listener's onStart fires before loading begins, and the image still
     * ends up in imageView.
     */
    void loadWithListener(String url, ImageView imageView, ImageLoadListener listener);

    void loadResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView);

    void loadBlurResWithPlaceholderAndError(int resourceId, int placeholderId, int errorResourceId, ImageView imageView);

    void loadRoundedCornersResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int radius);

    void loadUrlWithPlaceholder(String url, int placeholderId, ImageView imageView);

    void loadUrlWithCacheStrategy(String url, int placeholderId, int errorId, ImageView imageView);

    /**
     * Delivers a center-cropped Bitmap to a caller-supplied Glide Target instead of to a view.
     */
    void loadBitmapIntoTarget(Context context, String url, Target<Bitmap> target);

    void loadCornerUrl(String url, ImageView imageView, int radius);

    void loadCornerUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int radius);

    void loadRes(int resId, ImageView imageView);

    void loadBlurRes(int resId, ImageView imageView);

    void loadGifUrl(String url, ImageView imageView);

    void loadRoundedCornersUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius);

    void loadCornerRes(int resId, ImageView imageView, int radius);

    void loadBlurUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView);

    void loadUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView);

    void loadCornerResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int radius);

    void loadGifUrlWithPlaceholder(String url, int placeholderId, ImageView imageView);

    void trimMemory(Context context, int level);

    void loadGifResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView);

    void clearCacheOnMainThread(Context context);

    /**
     * Copies the image into bizPath as fileName plus a .gif or .jpg suffix and reports through
     * listener. GlideStrategy blocks while it downloads.
     */
    void saveImage(Context context, String imageUrl, String bizPath, String fileName, SaveListener listener);

    /**
     * Blocks until decoded, and GlideStrategy returns null on any failure.
     */
    Bitmap getBitmap(Context context, String url, int width, int height);

    /**
     * GlideStrategy measures its photo cache directory and formats the size, for example as
     * 1.50KB.
     */
    String getFormattedCacheSize(Context context);

    void loadCornerResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int radius);

    long getCacheSize(Context context);

    void loadBlurUrl(String url, ImageView imageView);

    void loadBlurUrlWithParams(String url, int placeholderId, int errorId, ImageView imageView, float blurRadius, int sampling, int cornerRadius, int maxSize);

    /**
     * Memory clearing works only on the main thread, while disk clearing is moved off the main
     * thread when called there.
     */
    void clearCacheInBackground(Context context);

    void loadRoundedCornersRes(int resId, ImageView imageView, int radius);

    void loadRoundedCornersUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int radius);
}

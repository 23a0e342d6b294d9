/*
 * Implements the loading strategy on Glide. Each view loader takes the request manager for the
 * ImageView's context and loads either a resource id or the model from buildModel. It applies
 * RequestOptions for placeholder, error drawable, animation, caching and transformation, then
 * hands the result to the view. The other methods block the caller while Glide downloads or
 * decodes (saveImage, getBitmap), measure Glide's photo cache directory through ImageLoaderUtils,
 * or trim and clear Glide's memory and disk caches. No fields are kept, so calls share state only
 * through Glide's own singleton and caches.
 */
package app.imageloader.strategy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dordeno.framework.imageloader.CoreFileProvider;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.imageloader.ImageLoaderUtils;
import app.imageloader.listener.ImageLoadListener;
import app.imageloader.listener.SaveListener;
import app.imageloader.transform.BlurTransformation;
import app.imageloader.transform.CornerTransformation;
import app.imageloader.transform.RoundedCornersTransformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @Methods 加载图片的策略类 设计模式中的 Strategy Pattern
 */
public class GlideStrategy implements ImageStrategy {
    /**
     * Resource-id loaders pass the int id straight to load(), and only URL loaders go through
     * buildModel. With no transform set, into(imageView) still lets Glide pick a crop or fit from
     * the view's scale type.
     */
    @Override
    public void loadResWithPlaceholder(int resourceId, int placeholderId, ImageView imageView) {
        RequestOptions options = new RequestOptions().placeholder(placeholderId);
        Glide.with(imageView.getContext())
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersUrl(String url, ImageView imageView, int radius) {
        // dontAnimate asks Glide for a static resource. Because a transform is set,
        // into(imageView) adds no scale-type crop of its own, so RoundedCornersTransformation
        // alone shapes the bitmap.
        RequestOptions options = new RequestOptions().
                dontAnimate().
                transform(new RoundedCornersTransformation(imageView.getContext(), radius));
        // Every URL loader routes its string through buildModel, so a change in how URLs become
        // load models only has to be made there.
        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurUrlWithRadius(String url, int placeholderId, int errorId, ImageView imageView, float blurRadius, int sampling) {
        // blurRadius and sampling go unchanged to BlurTransformation, and the error drawable is
        // shown if the URL fails to load.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorId)
                .transform(new BlurTransformation(imageView.getContext(), blurRadius, sampling));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifRes(int resId, ImageView imageView) {
        // The GIF loaders call asGif() on the manager before setting the model and add skipMemoryCache(true) and
        // diskCacheStrategy(DiskCacheStrategy.DATA). The static loaders set none of these.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // asGif() must come before load() so the request decodes a GifDrawable rather than a
        // static image.
        Glide.with(imageView.getContext())
                .asGif()
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurResWithPlaceholder(int resId, int placeholderId, ImageView imageView) {
        // The one-argument BlurTransformation constructor uses that class's own radius and
        // sampling. loadBlurUrlWithRadius is the variant that passes explicit values.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadCornerUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius) {
        // Same shape as the rounded-corner loaders but with CornerTransformation. radius is passed
        // as given, so its unit is whatever CornerTransformation expects.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorId)
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrl(String url, ImageView imageView) {
        // No RequestOptions are applied, so Glide's default caching holds and the view's scale
        // type picks the crop or fit.
        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int radius) {
        // Resource-id counterpart of loadRoundedCornersUrl with a placeholder. The id goes
        // straight to load() without buildModel.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .transform(new RoundedCornersTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        // The decoded GIF is kept out of the memory cache, and the disk cache holds only the
        // downloaded bytes, so each display decodes again from them.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(imageView.getContext())
                .asGif()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadWithListener(final String url, final ImageView imageView, final ImageLoadListener listener) {

        // onStart runs on the calling thread before Glide is asked for anything, so it fires even
        // when the load later fails or is cancelled.
        listener.onStart();
        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // onError receives the GlideException exactly as passed in.
                        listener.onError(e);
                        // Returning true marks the failure as handled, so Glide does not pass it
                        // on to the ImageView target. e is @Nullable, so onError must cope with
                        // null.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Any Drawable type is handed on as a Bitmap; returning false lets Glide set
                        // it on imageView too.
                        listener.onResourceReady(ImageUtils.drawable2Bitmap(resource));
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void loadResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurResWithPlaceholderAndError(int resourceId, int placeholderId, int errorResourceId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorResourceId)
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(resourceId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int radius) {
        // error, placeholder and transform are independent settings, so listing them in a
        // different order from other loaders changes nothing.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(errorId)
                .placeholder(placeholderId)
                .transform(new RoundedCornersTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId);

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlWithCacheStrategy(String url, int placeholderId, int errorId, ImageView imageView) {
        // DATA keeps only the original downloaded bytes on disk, not the decoded or resized
        // result, while memory caching stays on.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBitmapIntoTarget(Context context, String imageUrl, Target<Bitmap> target) {
        // Unlike the view loaders, this uses context directly and hands the result to target
        // through into(target) rather than into(imageView).
        RequestOptions options = new RequestOptions()
                .centerCrop();

        // centerCrop runs before the bitmap reaches target. The request follows the lifecycle
        // Glide derives from context rather than from a view.
        Glide.with(context)
                .asBitmap()
                .load(buildModel(imageUrl))
                .apply(options)
                .into(target);
    }

    @Override
    public void loadCornerUrl(String url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadCornerUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRes(int resId, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(resId)
                .into(imageView);
    }

    @Override
    public void loadBlurRes(int resId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifUrl(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(imageView.getContext())
                .asGif()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .error(errorId)
                .placeholder(placeholderId)
                .transform(new RoundedCornersTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadCornerRes(int resId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorId)
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId);

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadCornerResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorId)
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadGifUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(imageView.getContext())
                .asGif()
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void trimMemory(Context context, int level) {
        // level is forwarded unchanged to Glide, which takes the ComponentCallbacks2 level a
        // component receives in onTrimMemory.
        Glide.get(context)
                .trimMemory(level);
    }

    @Override
    public void loadGifResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .error(errorId)
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(imageView.getContext())
                .asGif()
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void clearCacheOnMainThread(Context context) {
        try {
            // Only the main looper passes this check. From any other thread the method returns
            // without clearing and without logging.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 注意：需在主线程调用
                Glide.get(context.getApplicationContext()).clearMemory();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveImage(final Context context, final String imageUrl, final String bizPath, final String fileName, final SaveListener listener) {
        // External storage must be mounted and imageUrl must be non-empty, or the else branch
        // reports onFailure at once without touching Glide. bizPath itself is not checked against
        // external storage.
        if (ImageLoaderUtils.isSdCardMounted() && !TextUtils.isEmpty(imageUrl)) {
            InputStream in = null;
            OutputStream out = null;
            try {
                //下载图片到缓存
                File source = Glide.with(context)
                        .load(buildModel(imageUrl))
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                // The download above blocks until Glide has the source file in its disk cache;
                // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. A null or missing file ends
                // with onFailure, and the finally block still runs with both streams null.
                if (source == null || !source.exists()) {
                    listener.onFailure();
                    return;
                }

                File dir = new File(bizPath);
                if (!dir.exists()) {
                    // mkdirs creates missing parents too, and its result is ignored. If it fails,
                    // opening the output throws and onFailure is called.
                    dir.mkdirs();
                }

                // The suffix comes from the header of the cached file, so a GIF saves as
                // fileName.gif. Every other type, PNG included, gets .jpg, while the bytes are
                // copied unchanged.
                String suffix = ImageLoaderUtils.getImageSuffix(source.getAbsolutePath());

                // FileOutputStream truncates an existing file, so saving again with the same
                // fileName and suffix overwrites it.
                File file = new File(dir, fileName + suffix);
                in = new FileInputStream(source);
                out = new FileOutputStream(file);
                int len = 0;
                byte[] buf = new byte[1024];
                // Copies in 1 KB chunks. read() on a non-empty buffer returns at least one byte or
                // -1, so the loop ends only at end of stream.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                //notification media
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The media scanner broadcast carries the URI that CoreFileProvider.getUriForFile builds for
                // the new file.
                intent.setData(CoreFileProvider.getUriForFile(context, file));
                context.sendBroadcast(intent);

                listener.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from the download, opening the output, the copy, building the URI
                // or the broadcast lands here and reports onFailure. This includes an exception
                // thrown by onSuccess itself.
                listener.onFailure();
            } finally {
                // Each stream closes in its own try, so an IOException while closing the input
                // still lets the output close.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            listener.onFailure();
        }
    }

    @Override
    public Bitmap getBitmap(final Context context, String url, int width, int height) {
        try {
            RequestOptions options = new RequestOptions().centerCrop();
            // submit(width, height) fixes the target size and centerCrop fills it exactly, so 200
            // and 100 give a 200 by 100 bitmap. get() blocks the calling thread, and any failure
            // is printed and becomes the null below.
            return Glide.with(context).asBitmap().load(buildModel(url)).apply(options).submit(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getFormattedCacheSize(Context context) {
        String cacheSize = "";
        try {
            // Returns the empty string only if something throws before formatting. A missing or
            // empty cache directory measures 0 bytes and formats as 0.0Byte.
            cacheSize = ImageLoaderUtils.formatFileSize(ImageLoaderUtils.getFolderSize(Glide.getPhotoCacheDir(context.getApplicationContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void loadCornerResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int radius) {

        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .transform(new CornerTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public long getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            // Byte total of the File returned by Glide.getPhotoCacheDir. It stays 0 only if the call throws
            // before measuring.
            cacheSize = ImageLoaderUtils.getFolderSize(Glide.getPhotoCacheDir(context.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void loadBlurUrl(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .transform(new BlurTransformation(imageView.getContext()));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadBlurUrlWithParams(String url, int placeholderId, int errorId, ImageView imageView, float blurRadius, int sampling, int cornerRadius, int maxSize) {
        // All four tuning values go to the five-argument BlurTransformation constructor.
        // cornerRadius and maxSize are interpreted only there.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholderId)
                .dontAnimate()
                .error(errorId)
                .transform(new BlurTransformation(imageView.getContext(), blurRadius, sampling, cornerRadius, maxSize));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    @Override
    public void clearCacheInBackground(Context context) {
        try {
            // Glide's disk clear must not run on the main thread. From the main looper it moves to
            // a new thread and this method returns before clearing ends; from any other thread it
            // runs inline and blocks the caller.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Thread clearThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                });
                clearThread.start();

            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadRoundedCornersRes(int resId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .transform(new RoundedCornersTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadRoundedCornersUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(placeholderId)
                .transform(new RoundedCornersTransformation(imageView.getContext(), radius));

        Glide.with(imageView.getContext())
                .load(buildModel(url))
                .apply(options)
                .into(imageView);
    }

    /**
     * Single place that builds the model passed to load(). It returns the URL unchanged, null
     * included.
     */
    private Object buildModel(String imgUrl) {
        return imgUrl;
    }
}

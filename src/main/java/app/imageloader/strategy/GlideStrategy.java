package app.imageloader.strategy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dordeno.framework.imageloader.CoreFileProvider;

import e.b.n0;

import f.d.a.p.k.j_2;
import f.d.a.t.g_2;
import f.d.a.t.h_2;
import f.d.a.t.l.p;

import app.imageloader.ImageUtils2;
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
     * Every loader takes its context from imageView, so imageView must not be null.
     */
    @Override
    public void loadResWithPlaceholder(int resourceId, int emptyResourceId, ImageView imageView) {
        // emptyResourceId goes to D0, the slot other loaders fill with placeholderId.
        h_2 options = new h_2().D0(emptyResourceId);
        f.d.a.b.E(imageView.getContext())
                .l(resourceId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadRoundedCornersUrl(String url, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2().
                s().
                R0(new RoundedCornersTransformation(imageView.getContext(), leftTopRight));
        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurUrlWithRadius(String url, int placeholderId, int blurColor, ImageView imageView, float side, int outFilter) {
        // blurColor goes to x, the same setter other loaders give errorId.
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .x(blurColor)
                .R0(new BlurTransformation(imageView.getContext(), side, outFilter));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadGifRes(int main_bottom_one_one, ImageView imageView) {
        // The GIF loaders call x() on the manager before setting the model and add O0(true) and
        // r(j_2.c). The static loaders set none of these.
        h_2 options = new h_2()
                .s()
                .O0(true)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .x()
                .l(main_bottom_one_one)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurResWithPlaceholder(int main_bottom_one_one, int main_bottom_one_one1, ImageView imageView) {
        // main_bottom_one_one is the resource loaded, and main_bottom_one_one1 is passed to D0
        // like a placeholder id.
        h_2 options = new h_2()
                .D0(main_bottom_one_one1)
                .s()
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .l(main_bottom_one_one)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadCornerUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .x(errorId)
                .R0(new CornerTransformation(imageView.getContext(), radius));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadUrl(String url, ImageView imageView) {
        // Bare request with no options, using the model from buildModel.
        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .u1(imageView);
    }

    @Override
    public void loadRoundedCornersResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int radius) {
        h_2 options = new h_2()
                .s()
                .D0(placeholderId)
                .R0(new RoundedCornersTransformation(imageView.getContext(), radius));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadGifUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .x(errorId)
                .O0(true)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .x()
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadWithListener(final String url, final ImageView imageView, final ImageLoadListener listener) {

        // listener must not be null. onStart fires synchronously before the request is built, even
        // if the load later fails.
        listener.onStart();
        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .w1(new g_2<Drawable>() {
                    @Override
                    public boolean c(@n0 GlideException e, Object model, p<Drawable> target, boolean isFirstResource) {
                        // Both callbacks return true. onError receives the GlideException exactly
                        // as passed in.
                        listener.onError(e);
                        return true;
                    }

                    @Override
                    public boolean d(Drawable resource, Object model, p<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The cast requires a BitmapDrawable. Any other Drawable type throws
                        // ClassCastException inside this callback.
                        listener.onResourceReady(((BitmapDrawable) resource).getBitmap());
                        return true;
                    }
                })
                .u1(imageView);
    }

    @Override
    public void loadResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .x(errorId);

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurResWithPlaceholderAndError(int resourceId, int emptyResourceId, int errorResourceId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(emptyResourceId)
                .s()
                .x(errorResourceId)
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .l(resourceId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadRoundedCornersResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int radius) {
        h_2 options = new h_2()
                .s()
                .x(errorId)
                .D0(placeholderId)
                .R0(new RoundedCornersTransformation(imageView.getContext(), radius));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId);

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadUrlWithCacheStrategy(String url, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .x(errorId)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBitmapIntoTarget(Context mContext, String imageUrl, p<Bitmap> target) {
        // Unlike the view loaders, this uses mContext directly and hands the result to target
        // through r1 rather than u1.
        h_2 options = new h_2()
                .i();

        f.d.a.b.E(mContext)
                .u()
                .k(buildModel(imageUrl))
                .a(options)
                .r1(target);
    }

    @Override
    public void loadCornerUrl(String url, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .s()
                .R0(new CornerTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadCornerUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .R0(new CornerTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadRes(int resId, ImageView imageView) {
        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .u1(imageView);
    }

    @Override
    public void loadBlurRes(int resId, ImageView imageView) {
        h_2 options = new h_2()
                .s()
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadGifUrl(String url, ImageView imageView) {
        h_2 options = new h_2()
                .s()
                .O0(true)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .x()
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadRoundedCornersUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView, int radius) {
        h_2 options = new h_2()
                .s()
                .x(errorId)
                .D0(placeholderId)
                .R0(new RoundedCornersTransformation(imageView.getContext(), radius));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadCornerRes(int resId, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .s()
                .R0(new CornerTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .x(errorId)
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadUrlWithPlaceholderAndError(String url, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .x(errorId);

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadCornerResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .x(errorId)
                .R0(new CornerTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadGifUrlWithPlaceholder(String url, int placeholderId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .O0(true)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .x()
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void trimMemory(Context mContext, int level) {
        f.d.a.b.e(mContext)
                .A(level);
    }

    @Override
    public void loadGifResWithPlaceholderAndError(int resId, int placeholderId, int errorId, ImageView imageView) {
        h_2 options = new h_2()
                .D0(placeholderId)
                .x(errorId)
                .s()
                .O0(true)
                .r(j_2.c);

        f.d.a.b.E(imageView.getContext())
                .x()
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void clearCacheOnMainThread(Context context) {
        try {
            // Off the main thread this is a silent no-op, and exceptions are only printed. The
            // application context is used, so an Activity context is never held here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 注意：需在主线程调用
                f.d.a.b.e(context.getApplicationContext()).c();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveImage(final Context mContext, final String imageUrl, final String bizPath, final String fileName, final SaveListener listener) {
        // When storage is not mounted or the URL is null or empty, it reports onFailure at once
        // and downloads nothing.
        if (ImageUtils2.isSdCardMounted() && !TextUtils.isEmpty(imageUrl)) {
            InputStream in = null;
            OutputStream out = null;
            // get() waits for the file, so the whole method blocks the calling thread until the
            // download finishes.
            try {
                //下载图片到缓存
                File source = f.d.a.b.E(mContext)
                        .k(buildModel(imageUrl))
                        .i1(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                // A missing cached file ends with onFailure, and the finally block still runs with
                // both streams null.
                if (source == null || !source.exists()) {
                    listener.onFailure();
                    return;
                }

                File dir = new File(bizPath);
                if (!dir.exists()) {
                    // mkdir creates only the last directory level, and its result is ignored. If a
                    // parent is missing, opening the output throws and onFailure is called.
                    dir.mkdir();
                }

                // The suffix comes from the downloaded bytes, not the URL: ".gif" for GIF data and
                // ".jpg" for everything else.
                String suffix = ImageUtils2.getImageSuffix(source.getAbsolutePath());

                File file = new File(dir, fileName + suffix);
                in = new FileInputStream(source);
                // An existing file with the same name is truncated and overwritten.
                out = new FileOutputStream(file);
                int len = 0;
                byte[] buf = new byte[1024];
                // read returns -1 at end of stream. Each pass copies at most 1024 bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                //notification media
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The media scanner broadcast carries the URI that CoreFileProvider.a builds for
                // the new file.
                intent.setData(CoreFileProvider.a(mContext, file));
                mContext.sendBroadcast(intent);

                listener.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in download, copy or broadcast reports onFailure. A partly written
                // target file is left in place.
                listener.onFailure();
            } finally {
                // Each stream closes in its own try block, so a failing close on one still lets
                // the other close.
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
    public Bitmap getBitmap(final Context mContext, String url, int width, int height) {
        try {
            h_2 options = new h_2().i();
            // Blocks until the bitmap is decoded at width by height. Any exception yields null.
            return f.d.a.b.E(mContext).u().k(buildModel(url)).a(options).q1(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getFormattedCacheSize(Context mContext) {
        String cacheSize = "";
        try {
            // Returns "" if anything here throws. getFolderSize itself prints its errors and
            // returns a partial sum.
            cacheSize = ImageUtils2.formatFileSize(ImageUtils2.getFolderSize(f.d.a.b.l(mContext.getApplicationContext())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void loadCornerResWithPlaceholder(int resId, int placeholderId, ImageView imageView, int leftTopRight) {

        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .R0(new CornerTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public long getCacheSize(Context mContext) {
        long cacheSize = 0;
        try {
            // Byte total of the File returned by f.d.a.b.l. It stays 0 only if the call throws
            // before measuring.
            cacheSize = ImageUtils2.getFolderSize(f.d.a.b.l(mContext.getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void loadBlurUrl(String url, ImageView imageView) {
        h_2 options = new h_2()
                .s()
                .R0(new BlurTransformation(imageView.getContext()));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadBlurUrlWithParams(String url, int placeholderId, int blurColor, ImageView imageView, float side, int outFilter, int leftTopRight, int maxSize) {
        // blurColor is passed to x, and side, outFilter, leftTopRight and maxSize all go to the
        // five-argument BlurTransformation.
        h_2 options = new h_2()
                .D0(placeholderId)
                .s()
                .x(blurColor)
                .R0(new BlurTransformation(imageView.getContext(), side, outFilter, leftTopRight, maxSize));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    @Override
    public void clearCacheInBackground(Context mContext) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread the clear runs on a new, unpooled thread. Exceptions thrown
                // there escape this try block.
                Thread clearThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        f.d.a.b.e(mContext.getApplicationContext()).b();
                    }
                });
                clearThread.start();

            } else {
                // Off the main thread the clear runs inline, blocking the caller until it
                // finishes.
                f.d.a.b.e(mContext.getApplicationContext()).b();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadRoundedCornersRes(int resId, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .s()
                .R0(new RoundedCornersTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .l(resId)
                .a(options)
                .u1(imageView);
    }

    @Override
    public void loadRoundedCornersUrlWithPlaceholder(String url, int placeholderId, ImageView imageView, int leftTopRight) {
        h_2 options = new h_2()
                .s()
                .D0(placeholderId)
                .R0(new RoundedCornersTransformation(imageView.getContext(), leftTopRight));

        f.d.a.b.E(imageView.getContext())
                .k(buildModel(url))
                .a(options)
                .u1(imageView);
    }

    /**
     * Single place that builds the model passed to k(). It returns the URL unchanged, null
     * included.
     */
    private Object buildModel(String imgUrl) {
        return imgUrl;
    }
}

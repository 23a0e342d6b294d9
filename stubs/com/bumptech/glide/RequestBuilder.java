// Stand-in for Glide 4 (com.bumptech.glide.RequestBuilder): decodes the model on a worker thread, applies the
// transformation and hands the result to the view or target on the main thread (or to a future).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class RequestBuilder<TranscodeType> {
    private final Glide glide;
    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private RequestOptions options = new RequestOptions();
    private RequestListener<TranscodeType> listener;

    RequestBuilder(Glide glide, Context context, Class<TranscodeType> transcodeClass) {
        this.glide = glide;
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        // Replaces any earlier options, whereas Glide merges the new ones into those already set.
        options = requestOptions;
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        listener = requestListener;
        return this;
    }

    public Target<TranscodeType> into(ImageView view) {
        // Takes the view's current size, or the original size if it is not laid out yet; Glide
        // waits for layout and applies the view's scale type.
        int w = view.getWidth(), h = view.getHeight();
        return into(new ImageViewTarget<>(view), view, w > 0 && h > 0 ? w : Target.SIZE_ORIGINAL, w > 0 && h > 0 ? h : Target.SIZE_ORIGINAL);
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        // The target is never asked for its size, unlike Glide.
        return into(target, target, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public FutureTarget<TranscodeType> submit() {
        return submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    public FutureTarget<TranscodeType> submit(int width, int height) {
        // The listener is never called for a submitted request, unlike Glide.
        return start(() -> load(width, height));
    }

    public FutureTarget<File> downloadOnly(int width, int height) {
        return start(this::sourceFile);
    }

    private static <R> FutureTarget<R> start(Callable<R> callable) {
        FutureRequest<R> future = new FutureRequest<>(callable);
        Glide.EXECUTOR.execute(future);
        return future;
    }

    private <Y extends Target<TranscodeType>> Y into(Y target, Object key, int width, int height) {
        Object request = new Object();
        glide.active.put(key, request);
        // The placeholder is always shown and the result arrives later, even on a memory cache
        // hit, which Glide delivers at once when the size is known.
        target.onLoadStarted(drawable(options.getPlaceholderId()));
        Glide.EXECUTOR.execute(() -> {
            TranscodeType resource = null;
            GlideException error = null;
            try {
                resource = load(width, height);
            } catch (Exception e) {
                error = e instanceof GlideException ? (GlideException) e : new GlideException("Failed to load resource", e);
            }
            TranscodeType result = resource;
            GlideException failure = error;
            Glide.MAIN.post(() -> {
                if (glide.active.get(key) != request) return;
                glide.active.remove(key);
                if (failure == null) {
                    // The data source is always null and isFirstResource always true here.
                    if (listener == null || !listener.onResourceReady(result, model, target, null, true)) {
                        target.onResourceReady(result, null);
                    }
                } else if (listener == null || !listener.onLoadFailed(failure, model, target, true)) {
                    Log.w("Glide", "Load failed for " + model, failure);
                    int id = options.getErrorId() != 0 ? options.getErrorId() : options.getPlaceholderId();
                    target.onLoadFailed(drawable(id));
                }
            });
        });
        return target;
    }

    @SuppressWarnings("unchecked")
    private TranscodeType load(int width, int height) throws Exception {
        String key = cacheKey(width, height);
        Bitmap bitmap = options.isMemoryCacheable() ? glide.memoryCache.get(key) : null;
        if (bitmap == null) {
            bitmap = decode();
            if (width > 0 && height > 0) {
                // Like Glide's default downsampling: shrink until the bitmap just covers the target size.
                float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                if (scale < 1f) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
                }
            }
            if (options.getTransformation() != null) {
                bitmap = options.getTransformation().transform(context, bitmap,
                        width > 0 ? width : bitmap.getWidth(), height > 0 ? height : bitmap.getHeight());
            }
            if (options.isMemoryCacheable()) glide.memoryCache.put(key, bitmap);
        }
        return transcodeClass == Bitmap.class ? (TranscodeType) bitmap : (TranscodeType) new BitmapDrawable(context.getResources(), bitmap);
    }

    private String cacheKey(int width, int height) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update((model + "|" + width + "x" + height).getBytes(StandardCharsets.UTF_8));
        if (options.getTransformation() != null) options.getTransformation().updateDiskCacheKey(digest);
        return hex(digest.digest());
    }

    private Bitmap decode() throws Exception {
        Bitmap bitmap;
        if (model instanceof Integer) {
            int id = (Integer) model;
            bitmap = BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                // Not a bitmap file (a vector or shape drawable): draw it at its own size.
                Drawable d = context.getDrawable(id);
                bitmap = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(new Canvas(bitmap));
            }
        } else {
            try (InputStream in = new FileInputStream(sourceFile())) {
                // No EXIF orientation is applied, whereas Glide rotates such JPEGs.
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) throw new GlideException("Failed to decode " + model, null);
        return bitmap;
    }

    // The model's data as a file: a URL is fetched once into the disk cache, a path or file:// URI is used as is.
    private File sourceFile() throws Exception {
        if (model == null) throw new GlideException("Received null model", null);
        String s = model.toString();
        if (!s.startsWith("http://") && !s.startsWith("https://")) {
            return new File(s.startsWith("file://") ? Uri.parse(s).getPath() : s);
        }
        // Only fetched URLs are kept on disk; no disk cache strategy is read.
        File file = new File(Glide.getPhotoCacheDir(context), hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))));
        if (file.isFile()) return file;
        HttpURLConnection conn = (HttpURLConnection) new URL(s).openConnection();
        try {
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(10_000);
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new GlideException("Failed to load " + s + ": HTTP " + code, null);
            File tmp = File.createTempFile("glide", ".tmp", file.getParentFile());
            try (InputStream in = conn.getInputStream()) {
                Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } finally {
            conn.disconnect();
        }
        return file;
    }

    private Drawable drawable(int id) {
        return id == 0 ? null : context.getDrawable(id);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static final class ImageViewTarget<Z> implements Target<Z> {
        private final ImageView view;

        ImageViewTarget(ImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadStarted(Drawable placeholder) {
            view.setImageDrawable(placeholder);
        }

        @Override
        public void onResourceReady(Z resource, Transition<? super Z> transition) {
            if (resource instanceof Bitmap) view.setImageBitmap((Bitmap) resource);
            else view.setImageDrawable((Drawable) resource);
        }

        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            view.setImageDrawable(errorDrawable);
        }
    }

    private static final class FutureRequest<R> extends FutureTask<R> implements FutureTarget<R> {
        FutureRequest(Callable<R> callable) {
            super(callable);
        }
    }
}

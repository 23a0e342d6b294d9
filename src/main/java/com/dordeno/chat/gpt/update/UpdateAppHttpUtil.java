/*
 * Implements the update framework's HttpManager with the shared OkHttp client from
 * RetrofitFactory. asyncGet puts the params in the query string and asyncPost puts them in a form
 * body. Both go through enqueue, which reads the answer on OkHttp's thread and posts either the
 * text or an error to the main looper. download streams the body into path/fileName and posts its
 * start, progress, success or error events there as well.
 */
package com.dordeno.chat.gpt.update;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dordeno.framework.update.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import app.http.json.RetrofitFactory;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update check's HTTP on OkHttp. Every url goes through RetrofitFactory.serverUrl (the
 * chat.server setting); answers and download events arrive on the main thread.
 */
public class UpdateAppHttpUtil implements HttpManager {

    /**
     * Every callback in this class is posted through this main-looper Handler, so callers may
     * touch views inside their callbacks.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack) {
        // The url returned by serverUrl is parsed, and each param is added as an encoded query
        // pair; for example, {v: 2} adds ?v=2.
        HttpUrl.Builder builder = HttpUrl.get(RetrofitFactory.serverUrl(url)).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(RetrofitFactory.serverUrl(url)).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, ResponseCallback callBack) {
        RetrofitFactory.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure, timeout or cancellation arrives here, and the exception's
                // message becomes the error text.
                MAIN.post(() -> callBack.onError(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // string() reads and closes the whole body here, off the main thread, before the
                // status is checked.
                String text = response.body().string();
                if (response.isSuccessful()) {
                    MAIN.post(() -> callBack.onResponse(text));
                } else {
                    // A non-2xx status gives an error such as "HTTP 404", and the body text is
                    // dropped.
                    MAIN.post(() -> callBack.onError("HTTP " + response.code()));
                }
            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback) {
        // onStart is posted before the request is queued, so it reaches the main thread ahead of
        // any other event of this download.
        MAIN.post(callback::onStart);
        Request request = new Request.Builder().url(RetrofitFactory.serverUrl(url)).build();
        RetrofitFactory.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // FileOutputStream overwrites any existing file of that name.
                File file = new File(path, fileName);
                try (ResponseBody body = response.body(); InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // The status is checked inside the try block, so a bad status takes the same
                    // delete-and-report path; by then the file has already been created.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and progress is then
                    // skipped until the end.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // One post per read of up to 8192 bytes; for example, 4096 of 16384
                            // bytes gives 0.25.
                            float progress = done / (float) total;
                            MAIN.post(() -> callback.onProgress(progress, total));
                        }
                    }
                    long size = done;
                    // Posted after every progress post, so on the main thread success comes last.
                    // size is the number of bytes actually written.
                    MAIN.post(() -> {
                        if (total <= 0) {
                            // Length unknown: report the end once.
                            callback.onProgress(1f, size);
                        }
                        callback.onSuccess(file);
                    });
                } catch (IOException e) {
                    // Removes the partly written file so that a truncated download is not left
                    // behind.
                    file.delete();
                    MAIN.post(() -> callback.onError(e.getMessage()));
                }
            }
        });
    }
}

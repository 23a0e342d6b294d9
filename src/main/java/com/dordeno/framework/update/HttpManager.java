/*
 * Declares asynchronous GET and POST calls that report a response or error string through
 * ResponseCallback. It also declares file downloads that report start, progress with a total, the
 * finished File, or an error through DownloadCallback. It extends Serializable, so implementations
 * can be passed wherever a Serializable is required.
 */
package com.dordeno.framework.update;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {

    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull ResponseCallback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull DownloadCallback callback);

    interface ResponseCallback {
        void onResponse(String response);

        void onError(String error);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(String error);
    }
}

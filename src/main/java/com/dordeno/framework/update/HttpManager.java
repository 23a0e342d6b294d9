package com.dordeno.framework.update;

import e.b.l0;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

/**
 * Because this extends Serializable, every implementation and its non-transient fields must be
 * serializable for serialization to succeed.
 */
public interface HttpManager extends Serializable {

    void asyncGet(@l0 String url, @l0 Map<String, String> params, @l0 ResponseCallback callBack);

    void asyncPost(@l0 String url, @l0 Map<String, String> params, @l0 ResponseCallback callBack);

    void download(@l0 String url, @l0 String path, @l0 String fileName, @l0 DownloadCallback callback);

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

/*
 * Runs the app update flow. start notifies every check listener, sends url through httpManager
 * with the version name, and lets the listeners parse the reply in order until one returns a bean.
 * If that bean reports an update, a dialog shows the log and an optional top image. Its positive
 * button starts DownloadService, which drives a progress dialog, verifies the file and passes each
 * download event on to the update callbacks. Listeners and callbacks must be added before start,
 * and every dialog uses the activity given to the builder.
 */
package app.framework.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dordeno.framework.update.HttpManager;
import com.dordeno.framework.update.UpdateAppBean;
import com.dordeno.framework.update.service.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The update check: start() asks {@code url} (with this app's version) through the HttpManager;
 * for a newer version it shows the update dialog, then downloads the APK with a progress dialog
 * and hands it to the installer (DownloadService).
 */
public class UpdateConfig {

    /**
     * The check's hooks: before, parse the answer (null: not parsed), no new version, after.
     */
    public interface CheckListener {
        /**
         * Called synchronously inside start, before the request is sent.
         */
        void onBeforeCheck();

        /**
         * Listeners are asked in the order they were added; the first non-null bean wins and the
         * rest are not asked for that reply.
         */
        UpdateAppBean parseJson(String json);

        /**
         * Also called when no listener could parse the reply, not only when the server reports no
         * update.
         */
        void onNoNewVersion();

        /**
         * Called on both a reply and an error, and always before the dialog or onNoNewVersion, so
         * a loading indicator is hidden first.
         */
        void onAfterCheck();
    }

    private final String url;
    private final Activity activity;
    private final HttpManager httpManager;
    private final int topDrawable;
    private final int buttonColor;
    private final String targetPath;
    /**
     * Notification order is insertion order; adding the same listener twice notifies it twice.
     */
    private final List<CheckListener> checkListeners = new ArrayList<>();
    private final List<DownloadService.DownloadCallback> updateCallbacks = new ArrayList<>();

    /**
     * url, activity and httpManager have no defaults and are not checked here, so they must be set
     * on the builder before build.
     */
    private UpdateConfig(Builder builder) {
        url = builder.url;
        activity = builder.activity;
        httpManager = builder.httpManager;
        topDrawable = builder.topDrawable;
        buttonColor = builder.buttonColor;
        targetPath = builder.targetPath;
    }

    public void addCheckCallback(CheckListener callback) {
        checkListeners.add(callback);
    }

    public void addUpdateCallback(DownloadService.DownloadCallback callback) {
        updateCallbacks.add(callback);
    }

    public void start() {
        for (CheckListener listener : checkListeners) {
            listener.onBeforeCheck();
        }
        // The single parameter "version" carries the app's version name, for example "1.2.0".
        httpManager.asyncGet(url, Collections.singletonMap("version", AppUtils.getAppVersionName()),
                new HttpManager.ResponseCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Parsing runs before onAfterCheck, so parsers see the reply while the
                        // loading state is still shown.
                        UpdateAppBean bean = parse(response);
                        for (CheckListener listener : checkListeners) {
                            listener.onAfterCheck();
                        }
                        // A null bean, meaning no listener accepted the reply, is handled the same
                        // way as a reply that reports no update.
                        if (bean != null && bean.isUpdate()) {
                            showUpdate(bean);
                        } else {
                            for (CheckListener listener : checkListeners) {
                                listener.onNoNewVersion();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        for (CheckListener listener : checkListeners) {
                            listener.onAfterCheck();
                        }
                    }
                });
    }

    private UpdateAppBean parse(String json) {
        for (CheckListener listener : checkListeners) {
            UpdateAppBean bean = listener.parseJson(json);
            if (bean != null) {
                return bean;
            }
        }
        return null;
    }

    private void showUpdate(UpdateAppBean bean) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        // Zero means no image. setAdjustViewBounds keeps the image's aspect ratio when it is
        // fitted to the dialog width.
        if (topDrawable != 0) {
            ImageView top = new ImageView(activity);
            top.setAdjustViewBounds(true);
            top.setImageResource(topDrawable);
            content.addView(top);
        }
        TextView log = new TextView(activity);
        // This is 20dp in pixels. At density 3 the padding is 60 px on each side, 30 px on top and
        // none below.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        log.setPadding(padding, padding / 2, padding, 0);
        log.setText(bean.getUpdateLog());
        content.addView(log);
        // For a forced update (isConstraint) the dialog cannot be cancelled by back or an outside
        // tap, and no negative button is added, so the only choice is to update.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.getNewVersion())
                .setView(content)
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("立即更新", (dialog, which) -> download(bean));
        if (!bean.isConstraint()) {
            builder.setNegativeButton("以后再说", null);
        }
        // getButton is only usable once the dialog is shown, so the colour is applied after show;
        // zero keeps the system colour.
        AlertDialog dialog = builder.show();
        if (buttonColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor);
        }
    }

    private void download(UpdateAppBean bean) {
        // The progress dialog is created here but only shown on onStart. Its max of 100 matches
        // percent times 100, and making it non-cancelable keeps it on screen during the download.
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载 " + bean.getNewVersion());
        progress.setMax(100);
        progress.setCancelable(false);
        DownloadService.start(activity, bean, httpManager, targetPath, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                progress.show();
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    callback.onStart();
                }
            }

            @Override
            public void onProgress(float percent, long max) {
                // percent is a fraction from 0 to 1, so 0.42 shows 42. At 1 the dialog closes, and
                // the callbacks still receive that final progress.
                progress.setProgress((int) (percent * 100));
                if (percent >= 1f) {
                    progress.dismiss();
                }
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    callback.onProgress(percent, max);
                }
            }

            @Override
            public boolean onFileCheck(File cacheFile) {
                // The file must match the bean's MD5, compared without regard to case, and every
                // callback must approve it. Once valid is false, && skips the remaining callbacks.
                boolean valid = bean.getNewMd5().equalsIgnoreCase(md5(cacheFile));
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    valid = valid && callback.onFileCheck(cacheFile);
                }
                return valid;
            }

            @Override
            public boolean canDownload(File cacheFile) {
                // Any callback can veto the download, and the first false stops the loop. With no
                // callbacks registered, the download goes ahead.
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    if (!callback.canDownload(cacheFile)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void onSizeReady(long size) {
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    callback.onSizeReady(size);
                }
            }

            @Override
            public void onError(String msg) {
                // The dialog is closed and a short toast shows the message before the callbacks
                // hear the error.
                progress.dismiss();
                ToastUtils.showShort("下载失败：" + msg);
                for (DownloadService.DownloadCallback callback : updateCallbacks) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * Any exception, such as a missing or unreadable file, makes this return "" instead of a
     * digest.
     */
    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, so the loop reads 8 KB blocks until then.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // The BigInteger with signum 1 reads the digest as positive, and %032x pads it with
            // leading zeros, so a digest starting with a zero byte still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Unset int fields stay 0, which showUpdate treats as no top image and the default button
     * colour.
     */
    public static class Builder {
        private String url;
        private Activity activity;
        private HttpManager httpManager;
        private int topDrawable;
        private int buttonColor;
        private String targetPath;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder httpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /**
         * The update dialog is always shown (the one caller asks for it).
         */
        public Builder setShowDialog(boolean showDialog) {
            return this;
        }

        /**
         * The plain dialog: no top image, the system button colour.
         */
        public Builder setDefaultStyle() {
            topDrawable = 0;
            buttonColor = 0;
            return this;
        }

        public Builder setTopDrawable(int topDrawable) {
            this.topDrawable = topDrawable;
            return this;
        }

        public Builder setButtonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        /**
         * The folder the APK is downloaded to.
         */
        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        /**
         * Each build makes a new config with empty listener lists, so listeners must be added to
         * the built object.
         */
        public UpdateConfig build() {
            return new UpdateConfig(this);
        }
    }
}

/*
 * Wraps a ProgressDialog that shows a looping animation and an optional message, with at most one
 * dialog up at a time. The show methods do nothing while a dialog is showing; otherwise showDialog
 * builds a fresh dialog in the current style, and some variants also post a timeout. Every close
 * goes through dismissDialog, which cancels the timeout, stops the animation, clears the dialog
 * and tells the listener the reason: a manual dismiss(), the timeout, or the back key.
 */
package com.dordeno.framework.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dordeno.framework.R;

import androidx.annotation.StringRes;

public class LoadingDialog {

    /**
     * 1000 * 20 = 20,000 ms, so a timed dialog closes itself after 20 seconds.
     */
    public static final int DEFAULT_TIMEOUT = 1000 * 20;
    public static final int REASON_MANUAL = 0;
    public static final int REASON_TIMEOUT = 1;
    public static final int REASON_BACK = 2;

    public final Context context;
    public ProgressDialog progressDialog = null;
    public View contentView = null;
    public TextView messageView = null;
    public AnimationDrawable animationDrawable = null;
    public DismissListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read only in showDialog, so setStyle takes effect on the next show, not on a dialog already
     * up.
     */
    public LoadingDialogStyle style = LoadingDialogStyle.SPECIAL;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog(Context context, LoadingDialogStyle style) {
        this.context = context;
        this.style = style;
    }

    public interface DismissListener {
        void onDismiss(int reason);
    }


    public void setDismissListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * A single shared instance, so removeCallbacks in dismissDialog cancels exactly the timeout
     * that was posted.
     */
    public final Runnable dismissRunnable = () -> dismissDialog(REASON_TIMEOUT);

    public void showMessageRes(@StringRes int resId) {
        showMessage(context.getString(resId));
    }

    public void showMessage(String message) {
        showWithOptions(message, true, DEFAULT_TIMEOUT);
    }

    public void showWithTimeout(String message, int timeoutMs) {
        showWithOptions(message, true, timeoutMs);
    }

    public void showCancelable(String message, boolean cancelable) {
        showWithOptions(message, cancelable, DEFAULT_TIMEOUT);
    }

    public void showWithOptions(String message, boolean cancelable, int timeoutMs) {
        // A second call while a dialog is showing is ignored, along with its message and timeout.
        if (isDialogShowing()) {
            return;
        }
        try {
            showDialog(message, cancelable);
            // Posted only after showDialog returns; if showDialog throws, no timeout is scheduled
            // and the exception is only printed.
            handler.postDelayed(dismissRunnable, timeoutMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showWithOptions this posts no timeout, so the dialog stays until dismiss() is called,
     * and the back key is ignored.
     */
    public void showNonCancelable(String message) {
        if (isDialogShowing()) {
            return;
        }
        try {
            showDialog(message, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showUntimed(String message, boolean cancelable) {
        if (isDialogShowing()) {
            return;
        }
        try {
            showDialog(message, cancelable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        dismissDialog(REASON_MANUAL);
    }

    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public boolean isDialogShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    public void setStyle(LoadingDialogStyle style) {
        this.style = style;
    }

    private void dismissDialog(int reason) {
        try {
            // Nothing happens, and the listener is not called, unless a dialog is showing, so each
            // shown dialog reports at most once.
            if (progressDialog != null && progressDialog.isShowing()) {
                handler.removeCallbacks(dismissRunnable);
                animationDrawable.stop();
                progressDialog.dismiss();
                // Clearing the field makes isShowing() false and forces the next show to build a
                // new dialog.
                progressDialog = null;
                if (listener != null) {
                    listener.onDismiss(reason);
                }
            }
        } catch (IllegalArgumentException ignored) {
        }
    }

    @SuppressLint("InflateParams")
    private void showDialog(String message, final boolean cancelable) {
        // Both styles inflate the same layout; SPECIAL differs only in using the translucent
        // dialog theme.
        switch (style) {
            case SPECIAL:
                contentView = LayoutInflater.from(context).inflate(R.layout.fw_dialog_special_loding_layout, null);
                progressDialog = new ProgressDialog(context, R.style.FWTranslucentLoadingDialog);
                break;
            case NORMAL:
                contentView = LayoutInflater.from(context).inflate(R.layout.fw_dialog_special_loding_layout, null);
                progressDialog = new ProgressDialog(context);
                break;
        }
        messageView = contentView.findViewById(R.id.loading_text);
        animationDrawable = (AnimationDrawable) contentView.findViewById(R.id.big_circle).getBackground();

        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            // A null or empty message hides the text view rather than showing blank text.
            messageView.setVisibility(View.GONE);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        // show() comes before setContentView so the custom view replaces the layout that
        // ProgressDialog installs when it is first shown.
        progressDialog.show();
        progressDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                // For a cancelable dialog, back goes through dismissDialog so the listener gets
                // REASON_BACK. Otherwise returning false leaves the key to the dialog, which
                // ignores it because of setCancelable(false).
                if (cancelable) {
                    dismissDialog(REASON_BACK);
                    return true;
                }
            }
            return false;
        });

        progressDialog.setContentView(contentView);
        // Started through post so the animation begins once the content view is attached.
        contentView.post(() -> animationDrawable.start());
    }

    public enum LoadingDialogStyle {
        SPECIAL(1),
        NORMAL(0);

        public final int define;

        LoadingDialogStyle(int define) {
            this.define = define;
        }

        public int getDefine() {
            return define;
        }
    }
}

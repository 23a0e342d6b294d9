package com.dordeno.framework.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UiMessageUtils;
import com.dordeno.framework.dialog.LoadingDialog;

import app.rx.RxObserver;

/**
 * Base activity: shows getLayoutId(), listens on the UiMessageUtils bus while it exists, owns one
 * LoadingDialog and subscribes requests through RxObserver's observeData.
 */
public abstract class BaseActivity extends FragmentActivity
        implements UiMessageUtils.UiMessageCallback, RxObserver {

    private LoadingDialog loadingDialog;

    /**
     * The inflated getLayoutId() view, set before the subclass's onCreate continues.
     */
    protected View contentView;

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in onDestroy.
        UiMessageUtils.getInstance().addListener(this);
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(wrapContent(contentView));
    }

    /**
     * The view set as the window content; subclasses may wrap the content (title bar, states).
     */
    protected View wrapContent(View content) {
        return content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UiMessageUtils.getInstance().removeListener(this);
    }

    public LoadingDialog getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        return loadingDialog;
    }

    /**
     * A message from the UiMessageUtils bus, on the main thread; subclasses pick the ids they need.
     */
    @Override
    public void handleMessage(@NonNull UiMessageUtils.UiMessage msg) {
    }
}

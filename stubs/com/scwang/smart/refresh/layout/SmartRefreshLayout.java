// Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout): a FrameLayout around its content;
// a downward pull while the content is at its top (or autoRefresh) shows a progress header and calls the
// refresh listener until finishRefresh. Load-more is not offered.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean mEnableRefresh = true;
    private boolean mRefreshing;
    private OnRefreshListener mRefreshListener;
    private ProgressBar mHeader;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        // The flag is ignored, so no footer or load-more callback ever appears; the library shows
        // a footer and calls its load-more listener when this is enabled.
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) return false;
        mRefreshing = true;
        if (mHeader == null) {
            mHeader = new ProgressBar(getContext());
            addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        if (mHeader != null) mHeader.setVisibility(GONE);
        return this;
    }

    private boolean isPull(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return mEnableRefresh && !mRefreshing && content != null && !content.canScrollVertically(-1)
                && ev.getY() - mDownY > getResources().getDisplayMetrics().density * 48;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && isPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Refresh starts only on release after a pull of over 48 dp, and the content never moves;
        // the library drags the content down under its header while pulling.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && isPull(ev)) autoRefresh();
        return true;
    }
}

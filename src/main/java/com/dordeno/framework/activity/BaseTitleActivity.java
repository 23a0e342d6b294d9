package com.dordeno.framework.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.dordeno.framework.R;
import com.iflytek.elpmobile.widget.stateview.StateLayout;

import app.framework.widget.StateViewController;

/**
 * BaseActivity under a title bar (head_root: back view head_left_view, head_title, head_right_text,
 * bottom_line). The content sits in a StateLayout driven by stateController. onCreate runs
 * initTitleBar() and then initViews() once.
 */
public class BaseTitleActivity extends BaseActivity {

    /**
     * Loading / empty / exception / content states around getLayoutId()'s content.
     */
    protected StateViewController stateController;

    private TextView titleView;

    /**
     * Default content: the fl_layout fragment container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fw_title_default_content;
    }

    @Override
    protected View wrapContent(View content) {
        View root = getLayoutInflater().inflate(R.layout.fw_title_activity, null);
        stateController = new StateViewController((StateLayout) root.findViewById(R.id.fw_state_layout), content);
        stateController.showCoreState();
        return root;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(R.id.head_title);
        initTitleBar();
        initViews();
    }

    /**
     * Sets up the title bar; subclasses that override it call super first.
     */
    public void initTitleBar() {
        findViewById(R.id.head_root).setBackgroundColor(getResources().getColor(getTitleBarColor()));
        findViewById(R.id.head_left_view).setOnClickListener(v -> finish());
    }

    /**
     * Colour resource of the title bar.
     */
    @ColorRes
    public int getTitleBarColor() {
        return R.color.white;
    }

    /**
     * Finds the content's views; called once by onCreate after initTitleBar().
     */
    public void initViews() {
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * The visible TextView in this window whose text is {@code text}, or null.
     */
    @Nullable
    public TextView findView(String text) {
        return findShownText(findViewById(android.R.id.content), text);
    }

    private static TextView findShownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && TextUtils.equals(((TextView) view).getText(), text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findShownText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): the loading layer, a
// centred progress bar.
package com.iflytek.elpmobile.widget.stateview.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.iflytek.elpmobile.widget.stateview.BaseState;
import com.iflytek.elpmobile.widget.stateview.StateLayout;

/**
 * Builds a full-size clickable frame with a progress bar centred in it.
 */
public class LoadingState extends BaseState {
    @Override
    protected View onCreateView(Context context, StateLayout stateLayout) {
        FrameLayout layout = new FrameLayout(context);
        layout.setClickable(true);
        layout.addView(new ProgressBar(context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}

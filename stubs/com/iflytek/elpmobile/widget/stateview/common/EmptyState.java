// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): the empty layer, a centred
// "no data" text.
package com.iflytek.elpmobile.widget.stateview.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.elpmobile.widget.stateview.BaseState;
import com.iflytek.elpmobile.widget.stateview.StateLayout;

public class EmptyState extends BaseState {
    @Override
    protected View onCreateView(Context context, StateLayout stateLayout) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("暂无数据");
        return text;
    }
}

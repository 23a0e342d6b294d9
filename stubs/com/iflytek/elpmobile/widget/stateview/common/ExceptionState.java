// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): the error layer, a centred
// message and a retry button that raises this state's event.
package com.iflytek.elpmobile.widget.stateview.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.elpmobile.widget.stateview.BaseState;
import com.iflytek.elpmobile.widget.stateview.StateLayout;

/**
 * Builds the message and retry button in code; a retry click passes this state's name and the
 * button to the layout's listener.
 */
public class ExceptionState extends BaseState {
    @Override
    protected View onCreateView(Context context, StateLayout stateLayout) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setClickable(true);
        TextView text = new TextView(context);
        text.setText("加载失败");
        layout.addView(text);
        Button retry = new Button(context);
        retry.setText("重试");
        retry.setOnClickListener(v -> stateLayout.sendEvent(getStateName(), v));
        layout.addView(retry);
        return layout;
    }
}

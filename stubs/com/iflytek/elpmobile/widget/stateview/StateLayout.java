// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): a FrameLayout of stacked
// layers (the content plus added states) showing one by name, and passing its states' events on.
package com.iflytek.elpmobile.widget.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class StateLayout extends FrameLayout {
    private final StateManager mStateManager = new StateManager(this);
    private OnStateEventListener mStateEventListener;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateManager getStateManager() {
        return mStateManager;
    }

    public void addState(BaseState state) {
        mStateManager.addState(state);
    }

    public boolean showState(String stateName) {
        return mStateManager.showState(stateName);
    }

    public void setStateEventListener(OnStateEventListener listener) {
        mStateEventListener = listener;
    }

    public void sendEvent(String stateName, View view) {
        if (mStateEventListener != null) mStateEventListener.onStateEvent(stateName, view);
    }
}

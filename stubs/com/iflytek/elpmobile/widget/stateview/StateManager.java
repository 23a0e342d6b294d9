// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): keeps a StateLayout's layers
// by name ("CoreState" is the content) and shows one at a time.
package com.iflytek.elpmobile.widget.stateview;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A layer is shown by making every other stored view GONE. A state's view is made and added only
 * the first time its name is shown, and the content is stored as "CoreState" at index 0, beneath
 * the other layers.
 */
public class StateManager {
    private static final String CORE_STATE = "CoreState";

    private final StateLayout mLayout;
    private final Map<String, BaseState> mStates = new LinkedHashMap<>();
    private final Map<String, View> mViews = new LinkedHashMap<>();

    StateManager(StateLayout layout) {
        mLayout = layout;
    }

    void addState(BaseState state) {
        mStates.put(state.getStateName(), state);
    }

    public void setContentView(View contentView) {
        mViews.put(CORE_STATE, contentView);
        mLayout.addView(contentView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    boolean showState(String name) {
        if (!mViews.containsKey(name)) {
            View view = mStates.get(name).onCreateView(mLayout.getContext(), mLayout);
            mViews.put(name, view);
            mLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (Map.Entry<String, View> entry : mViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey().equals(name) ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}

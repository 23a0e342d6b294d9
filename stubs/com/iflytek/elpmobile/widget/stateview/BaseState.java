// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): one layer of a StateLayout,
// named by its class's simple name, whose view is made when it is first shown.
package com.iflytek.elpmobile.widget.stateview;

import android.content.Context;
import android.view.View;

public abstract class BaseState {
    public String getStateName() {
        return getClass().getSimpleName();
    }

    protected abstract View onCreateView(Context context, StateLayout stateLayout);
}

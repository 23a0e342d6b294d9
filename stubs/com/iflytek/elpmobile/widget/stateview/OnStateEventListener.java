// Stand-in for the iFlytek StateLayout (com.iflytek.elpmobile.widget.stateview): an event raised by a state's
// view (e.g. retry on the exception state), with the view that raised it.
package com.iflytek.elpmobile.widget.stateview;

import android.view.View;

public interface OnStateEventListener {
    void onStateEvent(String stateName, View view);
}

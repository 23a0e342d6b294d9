// Stand-in for AndroidX NestedScrollView (androidx.core.widget.NestedScrollView): a vertical ScrollView
// (smoothScrollTo and the nested-scrolling flag come from ScrollView / View).
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for AndroidX ConstraintLayout (androidx.constraintlayout.widget.ConstraintLayout): a plain container
// laid out as a FrameLayout (layout_gravity and margins place the children; constraint attributes are not read).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

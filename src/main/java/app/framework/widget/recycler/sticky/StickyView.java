package app.framework.widget.recycler.sticky;

import android.view.View;

/**
 * Tells a sticky-header decoration which item views are headers and of which view type.
 */
public interface StickyView {

    boolean isStickyHead(View view);

    int getStickyType();
}

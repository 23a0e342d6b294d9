// Stand-in for AndroidX GridLayoutManager (androidx.recyclerview.widget.GridLayoutManager): lines of spanCount
// cells, each item taking the cells its SpanSizeLookup gives.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Rows of spanCount cells sized by the SpanSizeLookup; with none set this throws, while AndroidX
 * gives each item one cell.
 */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    @Override
    int spanSize(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}

// Stand-in for AndroidX ViewPager2 (androidx.viewpager2.widget.ViewPager2): creates and binds its adapter's pages
// (the current one and offscreenPageLimit either side), shows the current page only, and tells the registered
// callbacks when the page changes. No swiping: pages change through setCurrentItem.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Unlike the library pager, which scrolls a RecyclerView and recycles pages, this one keeps each
 * created page as a child, only hiding it when it is not current. It never observes adapter
 * notifications, so pages change only through setAdapter, setCurrentItem and
 * setOffscreenPageLimit.
 */
public final class ViewPager2 extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_SETTLING = 2;

    private final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final SparseArray<RecyclerView.ViewHolder> mPages = new SparseArray<>();
    private RecyclerView.Adapter mAdapter;
    private int mCurrentItem, mOffscreenPageLimit = -1;
    private boolean mUserInputEnabled = true, mFirstLayout;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mFirstLayout = true;
        populate();
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Jumps at once even though the library call scrolls smoothly: callbacks see SETTLING, the
     * selection, then IDLE, with no intermediate offsets.
     */
    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, mAdapter.getItemCount() - 1));
        if (item == mCurrentItem) return;
        mCurrentItem = item;
        populate();
        for (OnPageChangeCallback c : callbacks()) c.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        dispatchSelected();
        for (OnPageChangeCallback c : callbacks()) c.onPageScrollStateChanged(SCROLL_STATE_IDLE);
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Stored only: this pager has no swiping to switch off. */
    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = limit;
        populate();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    @SuppressWarnings("unchecked")
    private void populate() {
        int limit = Math.max(mOffscreenPageLimit, 0);
        int last = Math.min(mAdapter.getItemCount() - 1, mCurrentItem + limit);
        for (int i = Math.max(0, mCurrentItem - limit); i <= last; i++) {
            if (mPages.get(i) != null) continue;
            RecyclerView.ViewHolder page = mAdapter.createViewHolder(this, mAdapter.getItemViewType(i));
            mPages.put(i, page);
            addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mAdapter.bindViewHolder(page, i);
        }
        for (int i = 0; i < mPages.size(); i++) {
            mPages.valueAt(i).itemView.setVisibility(mPages.keyAt(i) == mCurrentItem ? VISIBLE : GONE);
        }
    }

    private ArrayList<OnPageChangeCallback> callbacks() {
        return new ArrayList<>(mCallbacks);
    }

    private void dispatchSelected() {
        for (OnPageChangeCallback c : callbacks()) c.onPageSelected(mCurrentItem);
        for (OnPageChangeCallback c : callbacks()) c.onPageScrolled(mCurrentItem, 0f, 0);
    }

    /** Like the real pager, the first layout after setAdapter reports the current page as selected. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mFirstLayout && mAdapter != null && mAdapter.getItemCount() > 0) {
            mFirstLayout = false;
            dispatchSelected();
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }
}

// Stand-in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView): a ViewGroup that creates and
// binds one item view per adapter position (no recycling) and lays them all out in rows, columns or a grid
// (from its Linear/GridLayoutManager) with the item decorations' offsets; scrollToPosition scrolls the content.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library view, which binds only the visible items during layout and recycles their
 * views, this stub creates and binds a view for every adapter position as soon as the adapter is
 * set or notifies, keeps all of them as children, and measures and lays out each one. Without a
 * LinearLayoutManager the items still stack vertically, whereas the library lays out nothing.
 */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1, NO_POSITION = -1;

    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private final Rect mInsets = new Rect(), mOffsets = new Rect();
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private int mContentLength, mPendingScroll = NO_POSITION;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            int n = mAdapter.getItemCount();
            while (mHolders.size() > n) removeHolder(mHolders.size() - 1);
            for (int i = 0; i < n; i++) {
                if (i < mHolders.size() && mHolders.get(i).mItemViewType == mAdapter.getItemViewType(i)) continue;
                if (i < mHolders.size()) removeHolder(i);
                addHolder(i);
            }
            bindRange(0, n, Collections.emptyList());
        }

        @Override
        public void onItemRangeChanged(int start, int count, Object payload) {
            count = Math.min(count, mHolders.size() - start);
            for (int i = start; i < start + count; i++) {
                if (mHolders.get(i).mItemViewType != mAdapter.getItemViewType(i)) {
                    removeHolder(i);
                    addHolder(i);
                    payload = null;
                }
            }
            bindRange(start, count, payload == null ? Collections.emptyList() : Collections.singletonList(payload));
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) addHolder(i);
            bindRange(start, count, Collections.emptyList());
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) removeHolder(start);
            bindRange(0, 0, null);
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * The old adapter is unregistered but, unlike in the library, it gets no
     * onDetachedFromRecyclerView call.
     */
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        while (!mHolders.isEmpty()) removeHolder(0);
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
            mObserver.onChanged();
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Only a hint for re-measuring; every item is measured here anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        requestLayout();
        invalidate();
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder h : mHolders) {
            if (h.itemView == child) return h.mPosition;
        }
        return NO_POSITION;
    }

    /** Scrolls (at the next layout) just far enough that the item at position is in view. */
    public void scrollToPosition(int position) {
        mPendingScroll = position;
        requestLayout();
    }

    /**
     * Jumps at the next layout with no animation, unlike the library's animated scroll.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    private void addHolder(int position) {
        ViewHolder h = mAdapter.createViewHolder(this, mAdapter.getItemViewType(position));
        if (h.itemView.getParent() instanceof ViewGroup) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
        mHolders.add(position, h);
        addView(h.itemView, position);
    }

    /**
     * A removed view is dropped, not recycled, so the adapter gets no onViewRecycled call as it
     * would in the library.
     */
    private void removeHolder(int position) {
        ViewHolder h = mHolders.remove(position);
        removeView(h.itemView);
        h.mPosition = NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    private void bindRange(int start, int count, List<Object> payloads) {
        for (int i = 0; i < mHolders.size(); i++) mHolders.get(i).mPosition = i;
        for (int i = start; i < start + count; i++) mAdapter.bind(mHolders.get(i), i, payloads);
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).getOrientation() == VERTICAL;
    }

    private static int childSpec(int size, int mode, int used, int dim, boolean scrolls) {
        size = Math.max(0, size - used);
        if (dim >= 0) return MeasureSpec.makeMeasureSpec(dim, MeasureSpec.EXACTLY);
        if (dim == LayoutParams.MATCH_PARENT) return MeasureSpec.makeMeasureSpec(size, mode);
        return scrolls || mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int crossSpec = v ? widthSpec : heightSpec, mainSpec = v ? heightSpec : widthSpec;
        int crossPad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = v ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int crossSize = Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad), crossMode = MeasureSpec.getMode(crossSpec);
        int mainSize = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad), mainMode = MeasureSpec.getMode(mainSpec);
        int spans = mLayout instanceof LinearLayoutManager ? ((LinearLayoutManager) mLayout).spanCount() : 1;
        State state = new State();
        int main = 0, line = 0, used = 0, cross = 0;
        for (int i = 0; i < mHolders.size(); i++) {
            ViewHolder h = mHolders.get(i);
            View child = h.itemView;
            int span = spans == 1 ? 1 : Math.min(((LinearLayoutManager) mLayout).spanSize(i), spans);
            if (used + span > spans) {
                main += line;
                line = 0;
                used = 0;
            }
            Rect in = insets(child, state);
            int start = crossSize * used / spans, end = crossSize * (used + span) / spans;
            int inCross = v ? in.left + in.right : in.top + in.bottom, inMain = v ? in.top + in.bottom : in.left + in.right;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int cs = childSpec(end - start, crossMode, inCross, v ? lp.width : lp.height, false);
            int ms = childSpec(mainSize, mainMode, inMain, v ? lp.height : lp.width, true);
            child.measure(v ? cs : ms, v ? ms : cs);
            h.mCross = start + (v ? in.left : in.top);
            h.mMain = main + (v ? in.top : in.left);
            line = Math.max(line, (v ? child.getMeasuredHeight() : child.getMeasuredWidth()) + inMain);
            cross = Math.max(cross, start + (v ? child.getMeasuredWidth() : child.getMeasuredHeight()) + inCross);
            used += span;
        }
        mContentLength = main + line + mainPad;
        int crossLength = cross + crossPad;
        setMeasuredDimension(resolveSize(v ? crossLength : mContentLength, widthSpec),
                resolveSize(v ? mContentLength : crossLength, heightSpec));
    }

    private Rect insets(View child, State state) {
        Rect r = mInsets;
        r.setEmpty();
        for (ItemDecoration d : mDecorations) {
            mOffsets.setEmpty();
            d.getItemOffsets(mOffsets, child, this, state);
            r.left += mOffsets.left;
            r.top += mOffsets.top;
            r.right += mOffsets.right;
            r.bottom += mOffsets.bottom;
        }
        if (child.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) child.getLayoutParams();
            r.left += m.leftMargin;
            r.top += m.topMargin;
            r.right += m.rightMargin;
            r.bottom += m.bottomMargin;
        }
        return r;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean v = vertical();
        for (ViewHolder h : mHolders) {
            View c = h.itemView;
            int x = getPaddingLeft() + (v ? h.mCross : h.mMain), y = getPaddingTop() + (v ? h.mMain : h.mCross);
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
        int viewport = v ? getHeight() : getWidth(), scroll = v ? getScrollY() : getScrollX();
        if (mPendingScroll != NO_POSITION && !mHolders.isEmpty()) {
            View c = mHolders.get(Math.max(0, Math.min(mPendingScroll, mHolders.size() - 1))).itemView;
            int start = (v ? c.getTop() - getPaddingTop() : c.getLeft() - getPaddingLeft());
            int end = (v ? c.getBottom() + getPaddingBottom() : c.getRight() + getPaddingRight());
            scroll = start < scroll ? start : end > scroll + viewport ? end - viewport : scroll;
        }
        mPendingScroll = NO_POSITION;
        scroll = Math.max(0, Math.min(scroll, mContentLength - viewport));
        scrollTo(v ? 0 : scroll, v ? scroll : 0);
    }

    /**
     * Decorations get only onDraw, with a fresh empty State each time; this stub's ItemDecoration
     * has no onDrawOver, which the library calls after the children are drawn.
     */
    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, new State());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Empty here, whereas the library class does the measuring, laying out and scrolling; this
     * view does all of that itself.
     */
    public abstract static class LayoutManager {
    }

    /**
     * Has no members here, unlike the library's State with getItemCount and related queries.
     */
    public static class State {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION, mItemViewType, mMain, mCross;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            bind(holder, position, Collections.emptyList());
        }

        final void bind(VH holder, int position, List<Object> payloads) {
            holder.mPosition = position;
            onBindViewHolder(holder, position, payloads);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onItemRangeRemoved(positionStart, itemCount);
        }
    }
}

// Stand-in for RecyclerView-FlexibleDivider (com.yqritc.recyclerviewflexibledivider): a solid-colour divider
// of a fixed size after every row but the last; it reserves the space and paints it.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint mPaint = new Paint();
    protected final int mSize;

    /**
     * Without colorResId or sizeResId the colour and size stay 0, so no divider is visible; the
     * library falls back to the theme's android:listDivider.
     */
    protected FlexibleDividerDecoration(Builder<?> builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
    }

    protected abstract void setItemOffsets(Rect outRect, int size);

    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    private static boolean isLast(RecyclerView parent, View view) {
        return parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view)) outRect.set(0, 0, 0, 0);
        else setItemOffsets(outRect, mSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(parent, child)) c.drawRect(getDividerBound(parent, child), mPaint);
        }
    }

    public static class Builder<T extends Builder<T>> {
        protected final Context mContext;
        private int mColor;
        private int mSize;

        public Builder(Context context) {
            mContext = context;
        }

        @SuppressWarnings("unchecked")
        public T colorResId(int colorId) {
            mColor = mContext.getResources().getColor(colorId, mContext.getTheme());
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T sizeResId(int sizeId) {
            mSize = mContext.getResources().getDimensionPixelSize(sizeId);
            return (T) this;
        }
    }
}

// Stand-in for hongyang baseAdapter-recyclerview 3.x (com.zhy.adapter.recyclerview): holder over one row view.
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final View mConvertView;

    /**
     * The context is dropped; the library keeps it for view helpers.
     */
    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }

    public View getConvertView() {
        return mConvertView;
    }
}

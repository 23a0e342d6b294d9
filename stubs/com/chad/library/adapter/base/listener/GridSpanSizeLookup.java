// Stand-in for BRVAH 3.x (com.chad.library.adapter.base): span size of a data row in a grid.
package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.GridLayoutManager;

public interface GridSpanSizeLookup {
    int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position);
}

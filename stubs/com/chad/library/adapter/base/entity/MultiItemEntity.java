// Stand-in for BRVAH 3.x (com.chad.library.adapter.base): an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

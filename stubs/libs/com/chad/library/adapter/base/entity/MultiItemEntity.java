/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library (not served here): the item type of a
 * multi-type list.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {

    int getItemType();
}

/*
 * Wraps one MyCommentDetailBean.CommentsBean together with a view-type number. A multi-type list
 * adapter reads that number through getItemType to pick the row layout.
 */
package com.syrovio.common_library.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MyCommentMultipleItem implements MultiItemEntity {

    /**
     * Voice and text codes; the constructor accepts any int for itemType.
     */
    public static final int MESSAGE_VOICE = 1;
    public static final int MESSAGE_TEXT = 2;

    private int itemType;
    private MyCommentDetailBean.CommentsBean data;

    public MyCommentMultipleItem(int itemType, MyCommentDetailBean.CommentsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public MyCommentDetailBean.CommentsBean getData() {
        return data;
    }
}

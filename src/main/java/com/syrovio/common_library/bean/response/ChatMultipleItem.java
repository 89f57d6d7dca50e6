/*
 * Wraps one WorksCommentBean.CommentsBean together with a view-type number, so a multi-type list
 * adapter can choose each row's layout by calling getItemType.
 */
package com.syrovio.common_library.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChatMultipleItem implements MultiItemEntity {

    /**
     * Intended itemType codes; the constructor stores whatever int it receives without checking
     * it.
     */
    public static final int MESSAGE_VOICE = 1;
    public static final int MESSAGE_TEXT = 2;

    private int itemType;
    private WorksCommentBean.CommentsBean data;

    public ChatMultipleItem(int itemType, WorksCommentBean.CommentsBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public WorksCommentBean.CommentsBean getData() {
        return data;
    }
}

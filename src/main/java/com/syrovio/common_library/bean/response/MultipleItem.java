/*
 * Wraps one ChatMessageDetailBean.ChatListBean together with a view-type number. A multi-type list
 * adapter reads that number through getItemType to decide which layout renders the chat entry.
 */
package com.syrovio.common_library.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {

    /**
     * Six distinct codes from 1 to 6, so an adapter can register a separate layout for each; the
     * constructor does not check that itemType is one of them.
     */
    public static final int STUDENT_ROLE_TEXT = 1;
    public static final int STUDENT_ROLE_VOICE = 2;
    public static final int TEACHER_ROLE_TEXT = 3;
    public static final int TEACHER_ROLE_VOICE = 4;
    public static final int STUDENT_ROLE_TEXT_OF_TEACHER = 5;
    public static final int TEACHER_ROLE_TEXT_OF_TEACHER = 6;

    private int itemType;
    private ChatMessageDetailBean.ChatListBean data;

    public MultipleItem(int itemType, ChatMessageDetailBean.ChatListBean data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ChatMessageDetailBean.ChatListBean getData() {
        return data;
    }
}

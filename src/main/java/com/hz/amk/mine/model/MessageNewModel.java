package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * The latest message and the unread count.
 */
public class MessageNewModel extends BaseModel {

    private String title;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }
}

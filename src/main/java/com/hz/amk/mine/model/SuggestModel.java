package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * Path of an uploaded feedback image.
 */
public class SuggestModel extends BaseModel {

    private String url;

    public String getUrl() {
        return url;
    }
}

package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * URL of the user's avatar.
 */
public class UpdateMyPicModel extends BaseModel {

    private String url;

    public String getUrl() {
        return url;
    }
}

/*
 * Carries a single notice object whose only field is its title. getHykNotice returns that object
 * as held.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * The latest notice.
 */
public class MessageCenterModel extends BaseModel {

    private HykNotice hykNotice;

    public HykNotice getHykNotice() {
        return hykNotice;
    }

    /** One notice. */
    public static class HykNotice {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}

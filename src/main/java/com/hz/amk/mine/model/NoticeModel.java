package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 公告 list.
 */
public class NoticeModel extends BaseModel {

    private List<Notice> list;

    public List<Notice> getList() {
        return list;
    }

    /** One notice; content is HTML. */
    public static class Notice {
        private String title;
        private String createDateStr;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getContent() {
            return content;
        }
    }
}

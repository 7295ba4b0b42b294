/*
 * Carries the user's message list. Each message has an id, title, creation time string, content
 * and read flag.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 消息 list.
 */
public class MessageListModel extends BaseModel {

    private List<MessageList> list;

    public List<MessageList> getList() {
        return list;
    }

    /** One message; messStatus "0" = unread. */
    public static class MessageList {
        private String id;
        private String title;
        private String createDateStr;
        private String content;
        /**
         * Stored as a String, so a null value matches neither "0" nor any other code.
         */
        private String messStatus;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getContent() {
            return content;
        }

        public String getMessStatus() {
            return messStatus;
        }
    }
}

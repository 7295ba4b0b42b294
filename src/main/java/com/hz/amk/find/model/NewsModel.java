/*
 * Response with one page of news items, each a title, a ready-made date string and HTML content.
 * NewsListAdapter shows the title and date and passes all three on when a row is tapped.
 */
package com.hz.amk.find.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 行业资讯: one page of news.
 */
public class NewsModel extends BaseModel {

    private List<News> list;

    public List<News> getList() {
        return list;
    }

    /** One news item; content is HTML. */
    public static class News {
        private String title;
        /**
         * Already formatted text, shown as given.
         */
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

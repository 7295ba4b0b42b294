/*
 * Response with one page of activities. Each entry carries the list image, an ended flag, the page
 * to open and four share fields. The class exposes only getters, so callers cannot change an
 * instance.
 */
package com.hz.amk.find.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 活动中心: one page of activities.
 */
public class ActivitiesCenterModel extends BaseModel {

    /**
     * Stays null unless the response fills it, so an absent list reads as null rather than empty.
     */
    private List<ActivitiesCenter> list;

    public List<ActivitiesCenter> getList() {
        return list;
    }

    /** One activity; overSign "1" = ended. */
    public static class ActivitiesCenter {
        private String wondefulImg;
        /**
         * Kept as text, so it compares with the string "1", not the number 1.
         */
        private String overSign;
        private String title;
        private String url;
        /**
         * shareUrl, shareTitle, shareSonTitle and shareImg describe what is shared; they are
         * separate from url, the page that is opened.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareSonTitle;
        private String shareImg;

        public String getWondefulImg() {
            return wondefulImg;
        }

        public String getOverSign() {
            return overSign;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareSonTitle() {
            return shareSonTitle;
        }

        public String getShareImg() {
            return shareImg;
        }
    }
}

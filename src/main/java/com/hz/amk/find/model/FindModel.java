/*
 * Response for the find/welfare banner list. Each FindData entry carries its image, end time and
 * ended flag, a type code that picks where a tap leads, and the fields used for sharing. All
 * fields have only getters.
 */
package com.hz.amk.find.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 发现/福利 banner activities.
 */
public class FindModel extends BaseModel {

    /**
     * Stays null unless the response fills it; callers check before iterating.
     */
    private List<FindData> list;

    public List<FindData> getList() {
        return list;
    }

    /** One banner; type "0" goods, "2" mall, "3" phone top-up, else H5. */
    public static class FindData {
        private String wondefulImg;
        /**
         * Kept as server text; nothing here parses it as a date.
         */
        private String endTime;
        private String overSign;
        /**
         * Type codes are strings, so compare with "0", "2" and "3"; "1" and any other value fall
         * through to the H5 page in url.
         */
        private String type;
        private String goodsId;
        private String title;
        private String url;
        /**
         * Share fields travel apart from url, so the shared link can differ from the page that is
         * opened.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareSonTitle;
        private String shareImg;

        public String getWondefulImg() {
            return wondefulImg;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getOverSign() {
            return overSign;
        }

        public String getType() {
            return type;
        }

        public String getGoodsId() {
            return goodsId;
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

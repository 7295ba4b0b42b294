/*
 * Response for the home banners. Each entry carries its image, a type code that picks where a tap
 * leads, a goods id, the title and url of a page, and four share fields. All fields have only
 * getters.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 首页 banners.
 */
public class HomeBannerModel extends BaseModel {

    /**
     * Stays null unless the response fills it.
     */
    private List<HomeBanner> list;

    public List<HomeBanner> getList() {
        return list;
    }

    /** One banner; type "0" goods, "2" mall, "3" phone top-up, else H5. */
    public static class HomeBanner {
        private String bannerImg;
        /**
         * String codes, so compare with "0", "2" and "3"; "1" and any other value fall through to
         * the H5 page in url.
         */
        private String type;
        private String goodsId;
        private String title;
        private String url;
        /**
         * Share fields are separate from url, so the shared link can differ from the page that is
         * opened.
         */
        private String shareUrl;
        private String shareTitle;
        private String shareSonTitle;
        private String shareImg;

        public String getBannerImg() {
            return bannerImg;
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

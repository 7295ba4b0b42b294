/*
 * Response for the mall banners. Each entry carries its image, a type code, a goods id, the title
 * and url of a page, and four share fields, all read through getters only.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 商城 banners.
 */
public class MallBannerModel extends BaseModel {

    /**
     * Stays null unless the response fills it.
     */
    private List<MallBanner> list;

    public List<MallBanner> getList() {
        return list;
    }

    /** One banner; type "0" = goods. */
    public static class MallBanner {
        private String goodsImg;
        /**
         * A string code, so compare with "0", not 0; any other value uses url instead of goodsId.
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

        public String getGoodsImg() {
            return goodsImg;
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

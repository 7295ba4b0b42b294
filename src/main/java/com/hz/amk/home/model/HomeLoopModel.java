/*
 * Response for the home marquee: the latest official notice, plus a list of recent purchases, each
 * with the buyer's phone and a goods id.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 首页 notice and recent purchases.
 */
public class HomeLoopModel extends BaseModel {

    /**
     * Null unless the response carries a notice.
     */
    private HykNotice hykNotice;
    private List<HomeLoop> list;

    public HykNotice getHykNotice() {
        return hykNotice;
    }

    public List<HomeLoop> getList() {
        return list;
    }

    /** The latest official notice. */
    public static class HykNotice {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /** One recent purchase. */
    public static class HomeLoop {
        /**
         * The full phone number as sent; StringUtils.hideUserPhone can mask it, e.g. "13812345678"
         * becomes "138****5678".
         */
        private String userPhone;
        private String goodsId;

        public String getUserPhone() {
            return userPhone;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }
}

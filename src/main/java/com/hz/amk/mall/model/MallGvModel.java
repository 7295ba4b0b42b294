/*
 * Holds the goods list returned for one label by MallPresenter.getMallLabelChildData, with each
 * good's fields readable only through getters.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * Goods of one mall label.
 */
public class MallGvModel extends BaseModel {

    /**
     * Stays null unless the reply fills it, so check it before iterating.
     */
    private List<MallGv> data;

    public List<MallGv> getData() {
        return data;
    }

    /** One goods. */
    public static class MallGv {
        private String id;
        private String viewpic;
        /**
         * Both amounts are primitive doubles, so a value missing from the reply reads as 0.0
         * rather than null.
         */
        private double prices;
        private double money;
        private String goodsName;
        private String goodsTitle;
        private String categoryStr;

        public String getId() {
            return id;
        }

        public String getViewpic() {
            return viewpic;
        }

        public double getPrices() {
            return prices;
        }

        public double getMoney() {
            return money;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getCategoryStr() {
            return categoryStr;
        }
    }
}

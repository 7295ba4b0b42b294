/*
 * Response with a list of mall goods. Each entry has an id, an image, the selling price, the
 * original price and the goods name.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * Mall goods list (home and type list).
 */
public class HomeMallModel extends BaseModel {

    private List<Mall> list;

    public List<Mall> getList() {
        return list;
    }

    /** One goods; money is the struck-through original price. */
    public static class Mall {
        private String id;
        private String viewpic;
        /**
         * Selling price as a double; StringUtils can format it for display, e.g.
         * formatDoubleTrimmed(600.0) gives "600" and formatDouble gives "600.00".
         */
        private double prices;
        private double money;
        private String goodsName;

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
    }
}

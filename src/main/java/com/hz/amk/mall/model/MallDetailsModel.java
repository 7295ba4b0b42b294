/*
 * Response for one goods detail page: a MallGoods record with prices, stock, freight, type and
 * HTML texts, plus the SKUs it can be ordered in. Both parts are null unless the response fills
 * them, and each is read through getters only.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 商品详情: goods and its SKUs.
 */
public class MallDetailsModel extends BaseModel {

    private MallGoods hykMallGoods;
    /**
     * One entry per SKU, each an id and a display name.
     */
    private List<MallGoodsSku> hykMallGoodsSku;

    public MallGoods getHykMallGoods() {
        return hykMallGoods;
    }

    public List<MallGoodsSku> getHykMallGoodsSku() {
        return hykMallGoodsSku;
    }

    /** The goods; goodsType "1" = physical. introcture and mess are HTML. */
    public static class MallGoods {
        private String id;
        private String img;
        /**
         * Whole units in stock, as an int.
         */
        private int stock;
        /**
         * Selling price; money holds the original price, as doubles.
         */
        private double prices;
        private double money;
        /**
         * Freight as a double; StringUtils.formatDouble shows it with two decimals, e.g. 10.0
         * gives "10.00".
         */
        private double freight;
        private String category;
        /**
         * A string code, so compare with "1", not 1.
         */
        private String goodsType;
        private String goodsName;
        private String goodsTitle;
        /**
         * HTML text, kept as received and not parsed here.
         */
        private String introcture;
        private String mess;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getStock() {
            return stock;
        }

        public double getPrices() {
            return prices;
        }

        public double getMoney() {
            return money;
        }

        public double getFreight() {
            return freight;
        }

        public String getCategory() {
            return category;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getIntrocture() {
            return introcture;
        }

        public String getMess() {
            return mess;
        }
    }

    /** One SKU. */
    public static class MallGoodsSku {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

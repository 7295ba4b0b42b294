/*
 * Holds mall goods as a two-level list: named sections, each with its own goods list, read through
 * getters only.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * Mall goods grouped by section.
 */
public class MallModel extends BaseModel {

    /**
     * Both this list and each section's goodsList stay null unless filled, so nested loops need a
     * null check at each level.
     */
    private List<Mall> list;

    public List<Mall> getList() {
        return list;
    }

    /** One section. */
    public static class Mall {
        private String name;
        private List<MallData> goodsList;

        public String getName() {
            return name;
        }

        public List<MallData> getGoodsList() {
            return goodsList;
        }

        /** One goods; ishot "1" = hot. */
        public static class MallData {
            private String id;
            private String viewpic;
            /**
             * Primitive double, so a missing price reads as 0.0.
             */
            private double prices;
            private String goodsName;
            /**
             * Kept as text, so a hot check must compare strings with equals rather than parse a
             * number.
             */
            private String ishot;

            public String getId() {
                return id;
            }

            public String getViewpic() {
                return viewpic;
            }

            public double getPrices() {
                return prices;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getIshot() {
                return ishot;
            }
        }
    }
}

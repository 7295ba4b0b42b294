/*
 * Response for one province's oil prices: a single HykOilPrice record with the city name and one
 * price string per fuel grade, which ToDayOilPriceActivity reads to fill its price fields.
 */
package com.hz.amk.find.model;

import com.hz.amk.common.base.BaseModel;

/**
 * 今日油价 of one province.
 */
public class OilPriceModel extends BaseModel {

    /**
     * Null unless the response carries a record, so callers check it before reading.
     */
    private HykOilPrice hykOilPrice;

    public HykOilPrice getHykOilPrice() {
        return hykOilPrice;
    }

    /** Prices per grade, as text such as "7.35". */
    public static class HykOilPrice {
        private String city;
        /**
         * Prices are strings, shown exactly as sent.
         */
        private String h0;
        private String h92;
        private String h95;
        private String h98;

        public String getCity() {
            return city;
        }

        public String getH0() {
            return h0;
        }

        public String getH92() {
            return h92;
        }

        public String getH95() {
            return h95;
        }

        public String getH98() {
            return h98;
        }
    }
}

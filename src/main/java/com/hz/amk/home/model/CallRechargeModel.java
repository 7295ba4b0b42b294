/*
 * Response listing phone top-up goods. Each entry has an id, a label code, the face value text and
 * the price actually charged.
 */
package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 话费充值 goods.
 */
public class CallRechargeModel extends BaseModel {

    private List<CallRecharge> list;

    public List<CallRecharge> getList() {
        return list;
    }

    /** One goods; label "0" 限时, "1" 推荐, "2" 特价. */
    public static class CallRecharge {
        private String id;
        /**
         * Kept as text, so compare it with string literals, not numbers.
         */
        private String label;
        private String valStr;
        /**
         * Price kept as text, so nothing here rounds it.
         */
        private String realPrice;

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getValStr() {
            return valStr;
        }

        public String getRealPrice() {
            return realPrice;
        }
    }
}

/*
 * Carries the user's coupons together with a count that splits the list into a usable head and the
 * rest.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 优惠券; the first size entries are usable.
 */
public class CouponsListModel extends BaseModel {

    private List<CouponsListData> couponsListData;
    /**
     * For example, size 2 with five entries marks indices 0 and 1 as usable and indices 2 to 4 as
     * not.
     */
    private int size;

    public List<CouponsListData> getCouponsListData() {
        return couponsListData;
    }

    public int getSize() {
        return size;
    }

    /** One coupon; overTimeStr in epoch seconds. usable is set by the app only. */
    public static class CouponsListData {
        private String id;
        private String title;
        private double money;
        private double minAmount;
        private String redType;
        private String goodsName;
        private String status;
        /**
         * The value is in seconds, so it must be multiplied by 1000 before it is compared with
         * millisecond values such as System.currentTimeMillis().
         */
        private long overTimeStr;
        /**
         * transient keeps this flag out of Java serialization. It starts false on each new object
         * until setUsable is called.
         */
        private transient boolean usable;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public double getMoney() {
            return money;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public String getRedType() {
            return redType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getStatus() {
            return status;
        }

        public long getOverTimeStr() {
            return overTimeStr;
        }

        public boolean isUsable() {
            return usable;
        }

        public void setUsable(boolean usable) {
            this.usable = usable;
        }
    }
}

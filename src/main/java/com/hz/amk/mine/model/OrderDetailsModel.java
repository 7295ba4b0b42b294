/*
 * Carries one oil card order and the user's balance. The nested HykOrder holds identifiers, card
 * number, prices and discounts, the payment split and status codes. It also holds the creation and
 * payment times, both as display strings and as raw numbers.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

/**
 * 油卡订单 details and the user's balance.
 */
public class OrderDetailsModel extends BaseModel {

    private HykOrder hykOrder;
    /**
     * A primitive double, so it reads 0.0 rather than null when nothing assigns it.
     */
    private double balance;

    public HykOrder getHykOrder() {
        return hykOrder;
    }

    public double getBalance() {
        return balance;
    }

    /** The order; goodsType "1" = instant, times in epoch seconds. */
    public static class HykOrder {
        private String id;
        private String orderNo;
        private String goodsName;
        private String goodsType;
        private String cardNo;
        private double prices;
        /**
         * discount and activityDiscount are Strings while the money fields are doubles, so the
         * discounts need parsing before they enter any arithmetic.
         */
        private String discount;
        private String activityDiscount;
        private String cycel;
        /**
         * The amounts are doubles, so sums of them can show binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004.
         */
        private double amt;
        private double redpackageAmt;
        private double orderMoney;
        private double balancePayment;
        private double payableMoney;
        private String payType;
        private String orderStatus;
        private String oilStatus;
        private String createDateStr;
        private String payDateStr;
        /**
         * sysTime minus createTime gives the order's age in seconds. For example, 1000 − 400 = 600
         * seconds, which is ten minutes.
         */
        private long sysTime;
        private long createTime;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getCardNo() {
            return cardNo;
        }

        public double getPrices() {
            return prices;
        }

        public String getDiscount() {
            return discount;
        }

        public String getActivityDiscount() {
            return activityDiscount;
        }

        public String getCycel() {
            return cycel;
        }

        public double getAmt() {
            return amt;
        }

        public double getRedpackageAmt() {
            return redpackageAmt;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public double getBalancePayment() {
            return balancePayment;
        }

        public double getPayableMoney() {
            return payableMoney;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOilStatus() {
            return oilStatus;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getPayDateStr() {
            return payDateStr;
        }

        public long getSysTime() {
            return sysTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}

/*
 * Holds the order details that MallCheckStandPresenter.getMallOrderInfo fetches for the checkout
 * screen: amount, goods, status codes, times, delivery fields and address. Every value is
 * read-only through getters. Most are strings, so numeric ones such as money and num must be
 * parsed before any arithmetic.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

/**
 * 商城订单 details.
 */
public class MallOrderCheckStandModel extends BaseModel {

    private MallOrder mallOrder;

    public MallOrder getMallOrder() {
        return mallOrder;
    }

    /** The order; status "0".."4", sendStatus "0".."2"; times in epoch seconds. */
    public static class MallOrder {
        private String money;
        /**
         * Both times are primitive longs that read as 0 when absent. Because they share one unit,
         * sysTime minus createTime gives elapsed seconds, e.g. 1600 − 1000 = 600.
         */
        private long sysTime;
        private long createTime;
        /**
         * Both status codes are strings, so compare them with equals, since == on String compares
         * references.
         */
        private String status;
        private String sendStatus;
        private String img;
        private String goodsName;
        private String num;
        private String orderno;
        /**
         * The formatted date strings sit beside the raw createTime, and nothing here derives one
         * from the other.
         */
        private String createDateStr;
        private String payDateStr;
        private String wltype;
        /**
         * wltype and wltypeStr arrive as separate fields, and nothing here keeps them in step.
         */
        private String wltypeStr;
        private String postid;
        private String addressName;
        private String addressPhone;
        private String address;

        public String getMoney() {
            return money;
        }

        public long getSysTime() {
            return sysTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public String getImg() {
            return img;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getNum() {
            return num;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getPayDateStr() {
            return payDateStr;
        }

        public String getWltype() {
            return wltype;
        }

        public String getWltypeStr() {
            return wltypeStr;
        }

        public String getPostid() {
            return postid;
        }

        public String getAddressName() {
            return addressName;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public String getAddress() {
            return address;
        }
    }
}

/*
 * Carries a list of oil card orders. Each entry has an order number, goods name and type, card
 * number, orderStatus, oilStatus and amount.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 油卡订单 list.
 */
public class OrderListModel extends BaseModel {

    private List<OrderList> list;

    public List<OrderList> getList() {
        return list;
    }

    /** One order. */
    public static class OrderList {
        /**
         * Entries carry orderNo but no id, unlike OrderDetailsModel.HykOrder, which has both.
         */
        private String orderNo;
        private String goodsName;
        private String goodsType;
        private String cardNo;
        private String orderStatus;
        private String oilStatus;
        private double amt;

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

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOilStatus() {
            return oilStatus;
        }

        public double getAmt() {
            return amt;
        }
    }
}

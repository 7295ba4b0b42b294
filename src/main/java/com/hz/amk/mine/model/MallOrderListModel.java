/*
 * Carries the mall orders shown by MallOrderListAdapter: id, name, image, money, quantity, status,
 * shipping status and goods type, all as Strings.
 */
package com.hz.amk.mine.model;

import com.hz.amk.common.base.BaseModel;

import java.util.List;

/**
 * 商城订单 list.
 */
public class MallOrderListModel extends BaseModel {

    private List<MallOrderList> list;

    public List<MallOrderList> getList() {
        return list;
    }

    /** One order; goodsType "1" = physical. */
    public static class MallOrderList {
        private String id;
        private String goodsName;
        private String img;
        private String money;
        private String num;
        /**
         * In the adapter's getStatusText, status "2" is the only value whose label depends on
         * sendStatus.
         */
        private String status;
        private String sendStatus;
        private String goodsType;

        public String getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImg() {
            return img;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getStatus() {
            return status;
        }

        public String getSendStatus() {
            return sendStatus;
        }

        public String getGoodsType() {
            return goodsType;
        }
    }
}

/*
 * Holds the reply to an order-creation request, whose only payload is the new order's id.
 */
package com.hz.amk.mall.model;

import com.hz.amk.common.base.BaseModel;

/**
 * New mall order.
 */
public class MallOrderModel extends BaseModel {

    /**
     * Three presenters pass this to their views on code 200. It stays null unless the reply fills
     * it.
     */
    private HykMallOrder hykMallOrder;

    public HykMallOrder getHykMallOrder() {
        return hykMallOrder;
    }

    /** The order id. */
    public static class HykMallOrder {
        private String id;

        public String getId() {
            return id;
        }
    }
}

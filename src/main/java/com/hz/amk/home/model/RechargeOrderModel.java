package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

/**
 * New fuel-card order; label "2" = pay by QR code.
 */
public class RechargeOrderModel extends BaseModel {

    private String orderNo;
    private String label;

    public String getOrderNo() {
        return orderNo;
    }

    public String getLabel() {
        return label;
    }
}

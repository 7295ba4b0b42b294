package com.hz.amk.home.model;

import com.hz.amk.common.base.BaseModel;

/**
 * QR code to pay an order.
 */
public class PayQrCodeModel extends BaseModel {

    private String url;
    private String orderNo;

    public String getUrl() {
        return url;
    }

    public String getOrderNo() {
        return orderNo;
    }
}

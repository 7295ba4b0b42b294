/*
 * Callbacks that deliver a mall item's details and an order created from it.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.mall.model.MallDetailsModel;
import com.hz.amk.mall.model.MallOrderModel;

public interface MallDetailsView {

    void onMallDetailsData(MallDetailsModel data);

    void onMallOrderData(MallOrderModel data);
}

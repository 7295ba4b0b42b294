/*
 * Callbacks for a screen that receives one address and a created mall order.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;

public interface MallActualView {

    void onMallActualData(MallOneAddress data);

    void onMallOrderData(MallOrderModel data);
}

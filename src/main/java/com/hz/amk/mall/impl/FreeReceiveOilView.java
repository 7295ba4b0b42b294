/*
 * Callbacks for a screen that receives free-oil data, a created mall order and one address, each
 * as its own model.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.mall.model.FreeReceiveOilModel;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;

public interface FreeReceiveOilView {
    void onGetFreeReceiveOilData(FreeReceiveOilModel data);

    void onMallOrderData(MallOrderModel data);

    void onMallActualData(MallOneAddress data);
}

/*
 * Callbacks for a checkout screen: load failure, loading indicator on or off, the order to pay,
 * and payment data for each of two payment channels.
 */
package com.hz.amk.mall.impl;

import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;

public interface MallCheckStandView {

    void onNetLoadingFail();

    void onGetDataLoading(boolean isShow);

    void onMallOrderData(MallOrderCheckStandModel data);

    void onPayMallOrderWXData(WXPayModel data);

    void onPayMallOrderZFBData(ZFBPayModel data);
}

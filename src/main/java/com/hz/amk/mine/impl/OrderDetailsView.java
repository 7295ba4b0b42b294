/*
 * Callbacks for an order details screen: the details model, a network failure signal and a loading
 * toggle. There is also one callback for each payment result type: WXPayModel, LianLianPayModel
 * and ZFBPayModel.
 */
package com.hz.amk.mine.impl;

import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.model.OrderDetailsModel;

public interface OrderDetailsView {
    void onGetOrderDetailsData(OrderDetailsModel model);

    void onNetLoadingFail();

    void onGetDataLoading(boolean isShow);

    void onPayMallOrderWXData(WXPayModel model);

    void onGetRechargePay(LianLianPayModel model);

    void onGetRechargeZFBPay(ZFBPayModel model);
}

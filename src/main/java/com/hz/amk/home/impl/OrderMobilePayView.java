/*
 * Callbacks for paying an order. Each payment channel returns its own model, and the screen also
 * receives the order details plus loading and failure signals.
 */
package com.hz.amk.home.impl;

import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.model.OrderDetailsModel;

public interface OrderMobilePayView {

    //连连支付
    void onGetRechargePay(LianLianPayModel item);

    //商城订单详情
    void onGetOrderDetailsData(OrderDetailsModel orderDetailsModel);

    //商城微信支付
    void onPayMallOrderWXData(WXPayModel data);

    //商城支付宝支付
    void onGetRechargeZFBPay(ZFBPayModel item);

    //开始请求网络
    void onGetDataLoading(boolean flag);

    //网络加载失败
    void onNetLoadingFail();
}

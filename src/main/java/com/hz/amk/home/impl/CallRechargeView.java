/*
 * Callbacks that deliver a phone number's region, its recharge packages and loading-state changes
 * to the recharge screen.
 */
package com.hz.amk.home.impl;

import com.hz.amk.home.model.CallRechargeModel;

public interface CallRechargeView {
    //获取手机归属地
    void getPhoneArea(String mobile, String area);

    //获取充值套餐
    void getGoods(CallRechargeModel item);

    //开始请求网络
    void onGetDataLoading(boolean flag);
}

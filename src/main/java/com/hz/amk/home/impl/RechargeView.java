/*
 * Callbacks for the direct recharge screen. They deliver the recharge options, the placed order,
 * plan periods, the default fuel card and coupons, plus loading and failure signals.
 */
package com.hz.amk.home.impl;

import com.hz.amk.home.model.DialogOilPlanTime;
import com.hz.amk.home.model.HomeModel;
import com.hz.amk.home.model.RechargeOrderModel;
import com.hz.amk.mine.model.CouponsListModel;
import com.hz.amk.mine.model.MineModel;

public interface RechargeView {
    //话费流量充值
    void onGetRechargeList(HomeModel item);

    //直充充值下订单
    void onGetRecharge(RechargeOrderModel item);

    //计划期间查询
    void onOilPlanTime(DialogOilPlanTime item);

    //获取默认的加油卡
    void onGetOilListData(MineModel item);

    //获取默认的加油券列表
    void onGetCouponsListData(CouponsListModel item);

    //开始请求网络
    void onGetDataLoading(boolean flag);

    //网络加载失败
    void onNetLoadingFail();
}

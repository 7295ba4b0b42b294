/*
 * Callbacks the home screen implements to receive each section's data separately: notices,
 * banners, the mall strip, recharge lists and the pop-up notice. It also receives loading and
 * failure signals.
 */
package com.hz.amk.home.impl;

import com.hz.amk.home.model.HomeAppPop;
import com.hz.amk.home.model.HomeBannerModel;
import com.hz.amk.home.model.HomeLoopModel;
import com.hz.amk.home.model.HomeMallModel;
import com.hz.amk.home.model.HomeModel;

public interface HomeView {
    //首页公告信息
    void onGetHomeLoopData(HomeLoopModel item);

    //首页Banner
    void onGetHomeBannerData(HomeBannerModel item);

    //首页中间通栏
    void onGetHomeMallData(HomeMallModel item);

    //话费流量充值
    void onGetHomeRechargeData(HomeModel item);

    //油卡充值
    void onGetRechargeList(HomeModel item);

    //开始请求网络
    void onGetDataLoading(boolean flag);

    //网络加载失败
    void onNetLoadingFail();

    //弹窗文字公告信息
    void onGetHomeAppPop(HomeAppPop item);
}

/*
 * Runs the mall checkout: it loads order details for display and requests Alipay or WeChat Pay
 * parameters for the same order id. The view tracks loading: initLoadingView sets it to loading,
 * the order-info reply clears it whatever the code, and a network error on that request reports
 * failure instead. Each request sends the common map with the token and the order id, and the
 * payment requests also send chnl. Replies reach the view on success codes and otherwise show the
 * server message, with exceptions caught and printed.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.impl.MallCheckStandView;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;

import java.util.Map;

/**
 * 商城收银台：订单信息与支付宝、微信支付
 */
public class MallCheckStandPresenter extends BasePresenter {
    private MallCheckStandView mallCheckStandView;

    public MallCheckStandPresenter(Context context) {
        super(context);
    }

    public void setMallCheckStandView(MallCheckStandView mallCheckStandView) {
        this.mallCheckStandView = mallCheckStandView;
    }

    @Override
    protected void detachView() {
        this.mallCheckStandView = null;
    }

    /**
     * 订单信息
     *
     * @param id 商城订单ID
     */
    public void getMallOrderInfo(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        NetWorks.getInstance().getMallOrderInfo(context, map, new MyObserver<MallOrderCheckStandModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
                // Unlike the other requests here, a network failure also tells the view, so it can
                // leave the loading state.
                mallCheckStandView.onNetLoadingFail();
            }

            @Override
            public void onNext(MallOrderCheckStandModel response) {
                try {
                    // Runs before the code check, so the loading view is dismissed for any reply,
                    // including a non-200 one that only shows a toast.
                    mallCheckStandView.onGetDataLoading(true);
                    if (200 == response.getCode()) {
                        mallCheckStandView.onMallOrderData(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    public void getRechargeZFBPay(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        // Both payment requests send a fixed "0" here, and no parameter of these methods changes
        // it.
        map.put("chnl", "0");
        NetWorks.getInstance().getMallOrderZFBPay(context, map, new MyObserver<ZFBPayModel>() {
            @Override
            public void onError(Throwable e) {
                // A network error here leaves the loading state untouched, because only
                // getMallOrderInfo reports failure to the view.
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(ZFBPayModel response) {
                try {
                    if (200 == response.getCode()) {
                        // The view receives bodyStr, the Alipay order string. PayResult in this
                        // package reads the map that Alipay's payV2 returns.
                        mallCheckStandView.onPayMallOrderZFBData(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 微信支付，200 与 201 都交给页面
     */
    public void getRechargeWxPay(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        map.put("chnl", "0");
        NetWorks.getInstance().getMallOrderWxPay(context, map, new MyObserver<WXPayModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(WXPayModel response) {
                try {
                    // Code 201 also reaches the view, so onPayMallOrderWXData must tell the two
                    // codes apart itself if they need different handling.
                    if (200 == response.getCode() || 201 == response.getCode()) {
                        mallCheckStandView.onPayMallOrderWXData(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示加载视图，订单信息返回后恢复
     */
    public void initLoadingView() {
        // Called outside any try block, so with no view set this throws a NullPointerException to
        // the caller.
        mallCheckStandView.onGetDataLoading(false);
    }
}

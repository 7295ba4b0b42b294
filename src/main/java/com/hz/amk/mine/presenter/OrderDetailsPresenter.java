/*
 * Loads a fuel order's details and pays for it from a check stand. initLoadingView starts the
 * view's loading state, and getOrderDetailsData requests the order by number and ends that state
 * in onNext before checking the code. The three pay methods share the fields built by getPayMap
 * and differ only in endpoint and reply model. Each accepts codes 200 and 201 and forwards either
 * to the view; other codes toast the server message. Set the view with setOrderDetailsView;
 * detachView clears it.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.impl.OrderDetailsView;
import com.hz.amk.mine.model.OrderDetailsModel;

import java.util.Map;

/**
 * 加油订单详情与收银台支付（余额、支付宝、微信）
 */
public class OrderDetailsPresenter extends BasePresenter {
    /**
     * Null before setOrderDetailsView and after detachView; every callback and initLoadingView use
     * it.
     */
    private OrderDetailsView orderDetailsView;

    public OrderDetailsPresenter(Context context) {
        super(context);
    }

    public void setOrderDetailsView(OrderDetailsView orderDetailsView) {
        this.orderDetailsView = orderDetailsView;
    }

    @Override
    protected void detachView() {
        this.orderDetailsView = null;
    }

    /**
     * 订单详情
     *
     * @param orderNo 订单号
     */
    public void getOrderDetailsData(Context context, String orderNo) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // String concatenation turns a null orderNo into the text "null" rather than omitting the
        // field.
        map.put("orderNo", "" + orderNo);
        NetWorks.getInstance().getOrderDetails(context, map, new MyObserver<OrderDetailsModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
                // Only this error path reports failure to the view; the pay methods' error paths
                // just toast.
                orderDetailsView.onNetLoadingFail();
            }

            @Override
            public void onNext(OrderDetailsModel response) {
                try {
                    // This runs before the code check, so loading ends for both success and
                    // server-error replies.
                    orderDetailsView.onGetDataLoading(true);
                    if (200 == response.getCode()) {
                        orderDetailsView.onGetOrderDetailsData(response);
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
     * 支付宝支付；201 表示无需支付宝已付清
     *
     * @param orderId         订单ID
     * @param combinationType 0 单一支付，1 余额加其他
     * @param payType         0 余额，1 微信，2 支付宝
     */
    public void getRechargeOilZFBPay(Context context, String orderId, int combinationType, int payType) {
        NetWorks.getInstance().getRechargeOilZFBPay(context, getPayMap(orderId, combinationType, payType), new MyObserver<ZFBPayModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(ZFBPayModel response) {
                try {
                    // 201 counts as success too, so both codes reach the view, and the view, not
                    // this presenter, must tell them apart.
                    if (200 == response.getCode() || 201 == response.getCode()) {
                        orderDetailsView.onGetRechargeZFBPay(response);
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
     * 微信支付；参数同 getRechargeOilZFBPay
     */
    public void getRechargeOilWXPay(Context context, String orderId, int combinationType, int payType) {
        NetWorks.getInstance().getRechargeOilWXPay(context, getPayMap(orderId, combinationType, payType), new MyObserver<WXPayModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(WXPayModel response) {
                try {
                    // As with Alipay, both 200 and 201 are forwarded, here to
                    // onPayMallOrderWXData.
                    if (200 == response.getCode() || 201 == response.getCode()) {
                        orderDetailsView.onPayMallOrderWXData(response);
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
     * 余额支付；201 表示已支付完成。参数同 getRechargeOilZFBPay
     */
    public void getRechargePay(Context context, String orderId, int combinationType, int payType) {
        NetWorks.getInstance().getRechargePay(context, getPayMap(orderId, combinationType, payType), new MyObserver<LianLianPayModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(LianLianPayModel response) {
                try {
                    // Both codes go to onGetRechargePay, which receives a LianLianPayModel from
                    // this balance endpoint.
                    if (200 == response.getCode() || 201 == response.getCode()) {
                        orderDetailsView.onGetRechargePay(response);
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
     * The three payment requests send the same fields, as OrderMobilePayPresenter.getRechargePay.
     */
    private Map<String, String> getPayMap(String orderId, int combinationType, int payType) {
        // Each call starts from getCommonMap, so every pay request carries the common fields plus
        // these five.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // chnl is always the fixed text "0"; only id, type and payType vary per call.
        map.put("chnl", "0");
        // The values are sent as text: orderId "A1", combinationType 1 and payType 2 give id "A1",
        // type "1" and payType "2". A null orderId becomes "null".
        map.put("id", "" + orderId);
        map.put("type", "" + combinationType);
        map.put("payType", "" + payType);
        return map;
    }

    /**
     * 显示加载视图，详情返回后恢复
     */
    public void initLoadingView() {
        // Call this only after setOrderDetailsView, because it sits outside any try block, unlike
        // the response handlers.
        orderDetailsView.onGetDataLoading(false);
    }
}

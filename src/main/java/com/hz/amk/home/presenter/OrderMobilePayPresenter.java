/*
 * Handles the order-payment screen. It loads an order's details and starts payments, either a
 * generic recharge payment or a ZFB or WX direct-recharge payment, and hands each successful
 * result to the attached OrderMobilePayView. Every request sends the common parameter map plus the
 * user token, and the payment requests also send chnl "0". The codes accepted as success differ:
 * 200 or 201 for the generic and WX payments, and only 200 for details and ZFB.
 */
package com.hz.amk.home.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.home.impl.OrderMobilePayView;
import com.hz.amk.home.model.LianLianPayModel;
import com.hz.amk.mall.model.WXPayModel;
import com.hz.amk.mall.model.ZFBPayModel;
import com.hz.amk.mine.model.OrderDetailsModel;

import java.util.Map;

public class OrderMobilePayPresenter extends BasePresenter {
    /**
     * Set through setOrderMobilePayView and cleared by detachView; the onNext callbacks use it
     * without a null check.
     */
    private OrderMobilePayView orderMobilePayView;

    public OrderMobilePayPresenter(Context context) {
        super(context);
    }

    public void setOrderMobilePayView(OrderMobilePayView orderMobilePayView) {
        this.orderMobilePayView = orderMobilePayView;
    }

    /**
     * 订单详情
     *
     * @param context
     * @param orderNo 订单号
     */
    public void getOrderDetailsData(final Context context, String orderNo) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // Concatenating with "" turns a null orderNo into the text "null" rather than leaving it
        // out.
        map.put("orderNo","" + orderNo);
        NetWorks.getInstance().getOrderDetails(context, map, new MyObserver<OrderDetailsModel>() {
            @Override
            public void onError(Throwable ex) {
                ToastManager.showToast(context, "访问错误");
                // Shows a toast and then reports the failure. onGetDataLoading is not called on
                // this path. A closed screen is not told.
                if (orderMobilePayView != null)
                    orderMobilePayView.onNetLoadingFail();
            }

            @Override
            public void onNext(OrderDetailsModel detailsModel) {
                try {
                    // Only code 200 delivers the details; other codes toast the server message.
                    if (200 == detailsModel.getCode()) {
                        orderMobilePayView.onGetOrderDetailsData(detailsModel);
                    } else {
                        ToastManager.showToast(context, detailsModel.getMsg());
                    }

                    // Here loading ends after the result is delivered or toasted, not before as in
                    // the other presenters; if the view callback throws, this line is skipped.
                    orderMobilePayView.onGetDataLoading(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 直充支付
     * @param context
     * @param id 商品ID
     * @param type 充值类型
     * @param payType 支付方式
     */
    public void getRechargePay(final Context context, String id,int type,int payType) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token",BaseApplication.getInstance().getToken());
        // Ints become strings by concatenation, so for example type 2 is sent as "2"; chnl is
        // always "0".
        map.put("chnl", "0");
        map.put("id", "" + id);
        map.put("type", "" + type);
        map.put("payType", "" + payType);
        NetWorks.getInstance().getRechargePay(context, map, new MyObserver<LianLianPayModel>() {
            @Override
            public void onError(Throwable ex) {
                // A failure only toasts; the loading state and the view are untouched.
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(LianLianPayModel lianLianPayModel) {
                try {
                    // Both 200 and 201 pass the model to onGetRechargePay; anything else toasts
                    // the server message.
                    if (200 == lianLianPayModel.getCode() || 201 == lianLianPayModel.getCode() ) {
                        orderMobilePayView.onGetRechargePay(lianLianPayModel);
                    }else {
                        ToastManager.showToast(context,lianLianPayModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 直充支付宝支付
     * @param amt 金额
     * @param goodsId 商品ID
     * @param type 充值类型
     * @param phone 手机号
     */
    public void getMineMobilePayZFB(String phone,String amt,String goodsId, final int type) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token",BaseApplication.getInstance().getToken());
        map.put("amt", amt);
        map.put("goodsId", goodsId);
        map.put("chnl", "0");
        map.put("type", "" + type);
        map.put("phone", phone); // 充值账户
        // There is no Context parameter here, so the observer uses the inherited context field.
        NetWorks.getInstance().getOrderMobilePayZFB(context, map, new MyObserver<ZFBPayModel>() {
            @Override
            public void onError(Throwable ex) {
                LogUtils.e(ex);
                // The toast shows the exception's own message rather than a fixed text.
                ToastManager.showToast(context, ex.getMessage());
            }

            @Override
            public void onNext(ZFBPayModel zfbPayModel) {
                try {
                    // Only 200 counts here; a 201, which the recharge and WX payments accept, is
                    // toasted as an error.
                    if (200 == zfbPayModel.getCode()) { // 成功
                        orderMobilePayView.onGetRechargeZFBPay(zfbPayModel);
                    } else {
                        ToastManager.showToast(context, zfbPayModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 直充微信支付
     * @param amt 金额
     * @param goodsId 商品ID
     * @param type 充值类型
     * @param phone 手机号
     */
    public void getRechargeOilWXPay(String phone,String amt,String goodsId, final int type) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token",BaseApplication.getInstance().getToken());
        map.put("amt", amt);
        map.put("goodsId", goodsId);
        map.put("chnl", "0");
        map.put("type", "" + type);
        map.put("phone", phone); // 充值账户
        NetWorks.getInstance().getOrderMobilePayWx(context, map, new MyObserver<WXPayModel>() {
            @Override
            public void onError(Throwable ex) {
                // Unlike the ZFB call, the failure is toasted but not logged.
                ToastManager.showToast(context, ex.getMessage());
            }

            @Override
            public void onNext(WXPayModel orderWXPayModel) {
                try {
                    // Accepts 200 or 201 and reports through onPayMallOrderWXData.
                    if (200 == orderWXPayModel.getCode() || 201 == orderWXPayModel.getCode()) {
                        orderMobilePayView.onPayMallOrderWXData(orderWXPayModel);
                    } else {
                        ToastManager.showToast(context, orderWXPayModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void detachView() {
        orderMobilePayView = null;
    }

    /**
     * Starts loading with false; the view must be set, since there is no null check.
     */
    public void initLoadingView() {
        orderMobilePayView.onGetDataLoading(false);
    }
}

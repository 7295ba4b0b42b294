/*
 * Backs the recharge screen that shows an order's details and a payment QR code. Both requests
 * send the common map with the token and the order number, and pass a 200-code model to the
 * attached RechargePSJView. Either reply ends the loading state that initLoadingView starts, while
 * a network failure only calls onNetLoadingFail.
 */
package com.hz.amk.home.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.home.impl.RechargePSJView;
import com.hz.amk.home.model.PayQrCodeModel;
import com.hz.amk.mine.model.OrderDetailsModel;

import java.util.Map;

public class RechargePSJPresenter extends BasePresenter {
    /**
     * Set by setRechargePSJView and cleared by detachView; onError checks it for null, but onNext
     * does not.
     */
    private RechargePSJView rechargePSJView;

    public RechargePSJPresenter(Context context) {
        super(context);
    }

    public void setRechargePSJView(RechargePSJView rechargePSJView) {
        this.rechargePSJView = rechargePSJView;
    }

    /**
     * Loads one order's details; orderNo is turned into text by concatenation, so null is sent as
     * "null".
     */
    public void getOrderDetailsData(final Context context, String orderNo) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("orderNo","" + orderNo);
        NetWorks.getInstance().getOrderDetails(context, map, new MyObserver<OrderDetailsModel>() {
            @Override
            public void onError(Throwable ex) {
                // Network failure calls onNetLoadingFail only, with no toast, unless the screen has
                // closed.
                if (rechargePSJView != null)
                    rechargePSJView.onNetLoadingFail();
            }

            @Override
            public void onNext(OrderDetailsModel detailsModel) {
                try {
                    // Loading ends first, so both a 200 result and a toasted server message leave
                    // the loading state finished.
                    rechargePSJView.onGetDataLoading(true);
                    if (200 == detailsModel.getCode()) {
                        rechargePSJView.onGetOrderDetailsData(detailsModel);
                    } else {
                        ToastManager.showToast(context, detailsModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 得到二维码
     * @param context
     * @param orderNo
     */
    public void getPayQrCode(final Context context, String orderNo) {
        // Same parameters as getOrderDetailsData, sent to the QR code request.
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("orderNo","" + orderNo);
        NetWorks.getInstance().getPayQrCode(context, map, new MyObserver<PayQrCodeModel>() {
            @Override
            public void onError(Throwable ex) {
                if (rechargePSJView != null)
                    rechargePSJView.onNetLoadingFail();
            }

            @Override
            public void onNext(PayQrCodeModel payQrCodeModel) {
                try {
                    // As with the details reply, loading ends before the code is checked; only 200
                    // reaches onPayQrCode.
                    rechargePSJView.onGetDataLoading(true);
                    if (200 == payQrCodeModel.getCode()) {
                        rechargePSJView.onPayQrCode(payQrCodeModel);
                    } else {
                        ToastManager.showToast(context, payQrCodeModel.getMsg());
                    }
                } catch (Exception e) {
                    // Exceptions, including those from the view callbacks, are printed and not
                    // rethrown.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void detachView() {
        rechargePSJView = null;
    }

    /**
     * Passes false to start loading; requires the view to be set.
     */
    public void initLoadingView() {
        rechargePSJView.onGetDataLoading(false);
    }
}

/*
 * Drives the free fuel-card screen through three requests: the default address, the claimable
 * cards with their rules, and an order that claims a card the way a physical good is ordered. Each
 * request starts from UrlConfig's common map, adds the token and goes out through NetWorks. A code
 * 200 reply goes to the view, any other code shows the server message, and a network error shows a
 * fixed toast. After detachView clears the view, a late reply's call on it throws inside onNext,
 * where the catch prints it.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.impl.FreeReceiveOilView;
import com.hz.amk.mall.model.FreeReceiveOilModel;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;

import java.util.Map;

/**
 * 免费领取油卡
 */
public class FreeReceiveOilPresenter extends BasePresenter {
    /**
     * Set by setFreeReceiveOilView and cleared by detachView. Every onNext reads it, so it must be
     * set before any reply arrives.
     */
    private FreeReceiveOilView freeReceiveOilView;

    public FreeReceiveOilPresenter(Context context) {
        super(context);
    }

    public void setFreeReceiveOilView(FreeReceiveOilView freeReceiveOilView) {
        this.freeReceiveOilView = freeReceiveOilView;
    }

    @Override
    protected void detachView() {
        this.freeReceiveOilView = null;
    }

    /**
     * 默认收货地址
     */
    public void getMallOneAddress(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        // The token is read from the application at call time and is not cached by this presenter.
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getMallOneAddress(context, map, new MyObserver<MallOneAddress>() {
            @Override
            public void onError(Throwable e) {
                // A network failure only shows a toast. The view gets no callback, so any loading
                // state it shows stays as it is.
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOneAddress response) {
                // The catch also takes a NullPointerException from a null reply or a detached
                // view, so such cases end after the stack trace without any toast.
                try {
                    if (200 == response.getCode()) {
                        freeReceiveOilView.onMallActualData(response);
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
     * 可领取的油卡及领取规则
     */
    public void getFreeReceiveOil(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getFreeReceiveOil(context, map, new MyObserver<FreeReceiveOilModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(FreeReceiveOilModel response) {
                try {
                    if (200 == response.getCode()) {
                        freeReceiveOilView.onGetFreeReceiveOilData(response);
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
     * 领取油卡，与实物商品一样下单
     *
     * @param goodsId   油卡商品ID
     * @param num       数量
     * @param addressId 收货地址ID
     * @param remark    备注
     */
    public void getMallOilOrder(Context context, String goodsId, String num, String addressId, String remark) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The card's goods id goes under "id", the same key that physical orders use for their
        // goods.
        map.put("id", goodsId);
        map.put("num", num);
        map.put("addressId", addressId);
        map.put("remark", remark);
        // Uses the same order endpoint as MallActualPresenter.getMallOrder but sends no skuId, so
        // the card is ordered without a specification.
        NetWorks.getInstance().getMallOrder(context, map, new MyObserver<MallOrderModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOrderModel response) {
                try {
                    if (200 == response.getCode()) {
                        freeReceiveOilView.onMallOrderData(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

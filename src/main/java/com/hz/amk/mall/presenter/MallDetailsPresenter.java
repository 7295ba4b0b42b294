/*
 * Backs the goods detail screen: it fetches one good's details by id and can order a virtual good
 * directly, without any address. Both requests add the token and their parameters to the common
 * map. A code 200 reply goes to the view, other codes show the server message as a toast, and
 * network errors show a fixed toast. The view is set by setMallDetailsView and cleared by
 * detachView, and a reply after that fails inside the caught block.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.impl.MallDetailsView;
import com.hz.amk.mall.model.MallDetailsModel;
import com.hz.amk.mall.model.MallOrderModel;

import java.util.Map;

/**
 * 商品详情
 */
public class MallDetailsPresenter extends BasePresenter {
    private MallDetailsView mallDetailsView;

    public MallDetailsPresenter(Context context) {
        super(context);
    }

    public void setMallDetailsView(MallDetailsView mallDetailsView) {
        this.mallDetailsView = mallDetailsView;
    }

    @Override
    protected void detachView() {
        this.mallDetailsView = null;
    }

    /**
     * 商品详情
     *
     * @param id 商品ID
     */
    public void getMallDetails(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        NetWorks.getInstance().getMallDetails(context, map, new MyObserver<MallDetailsModel>() {
            @Override
            public void onError(Throwable e) {
                // A failed detail fetch gives the view no callback, so the screen keeps whatever
                // it showed before.
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallDetailsModel response) {
                try {
                    if (200 == response.getCode()) {
                        mallDetailsView.onMallDetailsData(response);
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
     * 虚拟商品下单，无需收货地址
     *
     * @param id    商品ID
     * @param num   数量
     * @param skuId 规格ID
     */
    public void getMallOrder(Context context, String id, String num, String skuId) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        map.put("num", num);
        map.put("skuId", skuId);
        // Same endpoint as the physical order in MallActualPresenter, but this request sends no
        // addressId or remark.
        NetWorks.getInstance().getMallOrder(context, map, new MyObserver<MallOrderModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOrderModel response) {
                try {
                    if (200 == response.getCode()) {
                        // The view receives only the new order id from hykMallOrder.
                        mallDetailsView.onMallOrderData(response);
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

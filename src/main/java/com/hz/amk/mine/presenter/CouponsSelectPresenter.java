/*
 * Lists the coupons usable for a pending purchase. getCouponsListData sends the coupon type, order
 * amount, goods ID and token to the getUseCoupons endpoint and hands a code-200 CouponsListModel
 * to the attached CouponsSelectView. Other codes show the server message as a toast, network
 * failures show a fixed toast, and detachView drops the view.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.CouponsSelectView;
import com.hz.amk.mine.model.CouponsListModel;

import java.util.Map;

/**
 * 选择优惠券，与 RechargePresenter.getCouponsListData 相同的 getUseCoupons 请求
 */
public class CouponsSelectPresenter extends BasePresenter {
    private CouponsSelectView couponsSelectView;

    public CouponsSelectPresenter(Context context) {
        super(context);
    }

    public void setCouponsSelectView(CouponsSelectView couponsSelectView) {
        this.couponsSelectView = couponsSelectView;
    }

    @Override
    protected void detachView() {
        this.couponsSelectView = null;
    }

    /**
     * @param redType    优惠券类型
     * @param goodsId    商品ID
     * @param inputMoney 订单金额，作为 minAmount 发送
     */
    public void getCouponsListData(Context context, int redType, String goodsId, String inputMoney) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("redType", redType + "");
        // The amount string goes out unchanged, so formatting or validating it (for example
        // "100.00") is up to the caller.
        map.put("minAmount", inputMoney);
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("goodsId", goodsId);
        NetWorks.getInstance().getUseCoupons(context, map, new MyObserver<CouponsListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(CouponsListModel response) {
                // Exceptions from the view callback are printed and swallowed, which also covers a
                // reply that arrives after detachView has nulled the view.
                try {
                    if (200 == response.getCode()) {
                        couponsSelectView.onGetCouponsData(response);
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

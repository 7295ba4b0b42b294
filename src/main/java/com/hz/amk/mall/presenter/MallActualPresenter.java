/*
 * Supports ordering a physical good: it fetches the default shipping address, then creates an
 * order with goods, quantity, address, remark and specification. Both calls follow one pattern:
 * the common map plus the token, code 200 forwarded to the view, other codes toasted with the
 * server message, and network errors toasted with fixed text. The view is set by setMallActualView
 * and nulled by detachView. A reply landing after that throws on the null view and is caught and
 * printed.
 */
package com.hz.amk.mall.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.impl.MallActualView;
import com.hz.amk.mall.model.MallOneAddress;
import com.hz.amk.mall.model.MallOrderModel;

import java.util.Map;

/**
 * 实物商品下单
 */
public class MallActualPresenter extends BasePresenter {
    private MallActualView mallActualView;

    public MallActualPresenter(Context context) {
        super(context);
    }

    public void setMallActualView(MallActualView mallActualView) {
        this.mallActualView = mallActualView;
    }

    @Override
    protected void detachView() {
        this.mallActualView = null;
    }

    /**
     * 默认收货地址
     */
    public void getMallOneAddress(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // Same request and handling as FreeReceiveOilPresenter.getMallOneAddress, and only the
        // receiving view differs.
        NetWorks.getInstance().getMallOneAddress(context, map, new MyObserver<MallOneAddress>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOneAddress response) {
                try {
                    if (200 == response.getCode()) {
                        mallActualView.onMallActualData(response);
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
     * 创建实物商品订单
     *
     * @param id        商品ID
     * @param num       数量
     * @param addressId 收货地址ID
     * @param remark    备注
     * @param skuId     规格ID
     */
    public void getMallOrder(Context context, String id, String num, String addressId, String remark, String skuId) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        map.put("num", num);
        map.put("addressId", addressId);
        map.put("remark", remark);
        // skuId is the one parameter that the free-card order does not send, and the other keys
        // match it.
        map.put("skuId", skuId);
        NetWorks.getInstance().getMallOrder(context, map, new MyObserver<MallOrderModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOrderModel response) {
                try {
                    if (200 == response.getCode()) {
                        // The view gets only the new order id from hykMallOrder.
                        mallActualView.onMallOrderData(response);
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

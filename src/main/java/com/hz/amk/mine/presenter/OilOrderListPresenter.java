/*
 * Loads one page of orders, optionally filtered by status, and passes a code 200 reply to an
 * OrderListView. Other codes and transport errors show a toast. The view is set through
 * setOrderListView and cleared by detachView.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.OrderListView;
import com.hz.amk.mine.model.OrderListModel;

import java.util.Map;

public class OilOrderListPresenter extends BasePresenter {
    /**
     * Null before setOrderListView and after detachView. A reply arriving then throws inside
     * onNext and is only printed.
     */
    private OrderListView orderListView;

    public OilOrderListPresenter(Context context) {
        super(context);
    }

    public void setOrderListView(OrderListView orderListView) {
        this.orderListView = orderListView;
    }

    @Override
    protected void detachView() {
        this.orderListView = null;
    }

    public void getOrderListData(Context context, int currPage, int oilStatus) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());

        // currPage is sent as its decimal string. For example, currPage 2 with oilStatus -1 sends
        // currPage "2" and no oilStatus key, while oilStatus 1 adds oilStatus "1".
        map.put("currPage", currPage + "");
        // -1 means no status filter
        if (oilStatus != -1)
            map.put("oilStatus", oilStatus + "");
        NetWorks.getInstance().getOrderList(context, map, new MyObserver<OrderListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(OrderListModel response) {
                try {
                    if (200 == response.getCode()) {
                        orderListView.onGetOrderListData(response);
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

/*
 * Pages through the orders of one oil card. getOrderListData adds the token, page number and card
 * ID to the common parameters, calls getOrderList and hands a code-200 OrderListModel to the
 * attached OrderListView. Other codes show the server message as a toast, network failures show a
 * fixed toast, and detachView clears the view.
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

/**
 * 单张油卡的订单记录，与 OilOrderListPresenter 相同的 getOrderList 请求
 */
public class OilOrderListRecordPresenter extends BasePresenter {
    private OrderListView orderListView;

    public OilOrderListRecordPresenter(Context context) {
        super(context);
    }

    public void setOrderListView(OrderListView orderListView) {
        this.orderListView = orderListView;
    }

    @Override
    protected void detachView() {
        this.orderListView = null;
    }

    /**
     * @param oilCardId 油卡ID，作为 cardId 发送
     * @param currPage  页码
     */
    public void getOrderListData(Context context, String oilCardId, int currPage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The page number is sent as decimal text (2 becomes "2"), and the card ID goes under the
        // key cardId, not oilCardId.
        map.put("currPage", currPage + "");
        map.put("cardId", oilCardId);
        NetWorks.getInstance().getOrderList(context, map, new MyObserver<OrderListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(OrderListModel response) {
                // Exceptions from the view callback, including one from a view cleared by
                // detachView, are only printed.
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

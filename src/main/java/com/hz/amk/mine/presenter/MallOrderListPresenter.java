/*
 * Fetches one page of mall orders, optionally narrowed to a shipping status. getMallAllOrder
 * builds the token, page and sendStatus parameters, calls getMallOrderList and passes a code-200
 * MallOrderListModel to the attached MallOrderView. Other codes show the server's message, network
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
import com.hz.amk.mine.impl.MallOrderView;
import com.hz.amk.mine.model.MallOrderListModel;

import java.util.Map;

/**
 * 商城订单列表，按发货状态分页
 */
public class MallOrderListPresenter extends BasePresenter {
    private MallOrderView mallOrderView;

    public MallOrderListPresenter(Context context) {
        super(context);
    }

    public void setMallOrderView(MallOrderView mallOrderView) {
        this.mallOrderView = mallOrderView;
    }

    @Override
    protected void detachView() {
        this.mallOrderView = null;
    }

    /**
     * @param currPage 页码
     * @param status   -1 全部（不发送），0 待发货，1 已发货，2 已完成
     */
    public void getMallAllOrder(Context context, int currPage, int status) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("currPage", currPage + "");
        // -1 means all orders and is signalled by leaving sendStatus out. Any other value, even
        // one outside 0 to 2, is sent as text; 1 becomes "1".
        if (status != -1)
            map.put("sendStatus", status + "");
        NetWorks.getInstance().getMallOrderList(context, map, new MyObserver<MallOrderListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(MallOrderListModel response) {
                // Exceptions from the view, such as a null view after detachView, are printed and
                // swallowed.
                try {
                    if (200 == response.getCode()) {
                        mallOrderView.onGetMallOrderData(response);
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

/*
 * Fetches one page of the user's coupons, filtered by status. getCouponsListData adds the token,
 * page and status to the common parameters and passes a code-200 CouponsListModel to the attached
 * CouponsListView. Any other code shows the server message as a toast, and a transport failure
 * shows a fixed error toast. The view must be set before calling, and detachView clears it.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.CouponsListView;
import com.hz.amk.mine.model.CouponsListModel;

import java.util.Map;

/**
 * 我的优惠券，按状态分页
 */
public class CouponsListPresenter extends BasePresenter {
    private CouponsListView couponsListView;

    public CouponsListPresenter(Context context) {
        super(context);
    }

    public void setCouponsListView(CouponsListView couponsListView) {
        this.couponsListView = couponsListView;
    }

    @Override
    protected void detachView() {
        this.couponsListView = null;
    }

    /**
     * @param currPage 页码
     * @param status   0 可使用，1 已使用，2 已过期
     */
    public void getCouponsListData(Context context, int currPage, int status) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // Both ints are sent as decimal text: page 3 with status 1 sends currPage "3" and status
        // "1". No range check is made here.
        map.put("currPage", currPage + "");
        map.put("status", status + "");
        NetWorks.getInstance().getCouponsList(context, map, new MyObserver<CouponsListModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(CouponsListModel response) {
                try {
                    if (200 == response.getCode()) {
                        couponsListView.onGetCouponsData(response);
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

/*
 * Loads one mall order's details and drives the screen's loading state. initLoadingView switches
 * the view to loading, and getMallOrderDetailsInfo requests the order by ID. onNext switches
 * loading off again, then delivers a code-200 MallOrderCheckStandModel or toasts the server
 * message. A transport error instead calls onNetLoadingFail after the toast.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mall.model.MallOrderCheckStandModel;
import com.hz.amk.mine.impl.MallOrderDetailsView;

import java.util.Map;

/**
 * 商城订单详情（虚拟与实物商品）
 */
public class MallOrderDetailsPresenter extends BasePresenter {
    private MallOrderDetailsView mallOrderDetailsView;

    public MallOrderDetailsPresenter(Context context) {
        super(context);
    }

    public void setMallOrderDetailsView(MallOrderDetailsView mallOrderDetailsView) {
        this.mallOrderDetailsView = mallOrderDetailsView;
    }

    @Override
    protected void detachView() {
        this.mallOrderDetailsView = null;
    }

    /**
     * Same getMallOrderInfo request as the mall check stand.
     *
     * @param id 商城订单ID
     */
    public void getMallOrderDetailsInfo(Context context, String id) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        map.put("id", id);
        NetWorks.getInstance().getMallOrderInfo(context, map, new MyObserver<MallOrderCheckStandModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
                // This path never calls onGetDataLoading(true), so the failure hook is the only
                // signal the view gets.
                mallOrderDetailsView.onNetLoadingFail();
            }

            @Override
            public void onNext(MallOrderCheckStandModel response) {
                try {
                    // This runs before the code check, so loading ends for both success and
                    // server-error replies. For example, a code-500 reply ends loading and then
                    // shows a toast.
                    mallOrderDetailsView.onGetDataLoading(true);
                    if (200 == response.getCode()) {
                        mallOrderDetailsView.onMallOrderDetailsData(response);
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
     * 显示加载视图，详情返回后恢复
     */
    public void initLoadingView() {
        // The view must be attached first, because this call sits outside any try block. It pairs
        // with the onGetDataLoading(true) call in onNext.
        mallOrderDetailsView.onGetDataLoading(false);
    }
}

/*
 * Requests one page of the user's bill for a given year and month, and passes the result to a
 * MineBillView. It also drives that view's loading flag through onGetDataLoading. getBillListData
 * sets the flag true on every reply it receives, whatever the reply's code. initLoadingView is the
 * only method here that sets it false.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.mine.impl.MineBillView;
import com.hz.amk.mine.model.MineBillModel;

import java.util.Map;

/**
 * 账单页面
 *
 */
public class MineBillPresenter extends BasePresenter {
    private MineBillView mineBillView;

    public MineBillPresenter(Context context) {
        super(context);
    }

    public void setMineBillView(MineBillView mineBillView) {
        this.mineBillView = mineBillView;
    }

    @Override
    protected void detachView() {
        this.mineBillView = null;
    }

    /**
     * Numbers are sent as decimal strings. For example, month 3 and currpage 1 become "3" and "1"
     * under the keys month and currPage; note the capital P in the key.
     */
    public void getBillListData(int year, int month,int currpage) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());

        map.put("year", year + "");
        map.put("month", month + "");
        map.put("currPage", currpage + "");

        NetWorks.getInstance().getMineBill(context, map, new MyObserver<MineBillModel>() {
            @Override
            public void onError(Throwable e) {
                // Logs the error and shows the load_error string resource. The loading flag is
                // left unchanged on failure.
                LogUtils.e(e);
                ToastManager.showToast(context, context.getResources().getString(R.string.load_error));
            }

            @Override
            public void onNext(MineBillModel response) {
                try {
                    // Runs before the code check, so a non-200 reply still sets the flag true.
                    mineBillView.onGetDataLoading(true);
                    if (200 == response.getCode()) {
                        mineBillView.getBill(response);
                    } else {
                        ToastManager.showToast(context, response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void initLoadingView(){
        mineBillView.onGetDataLoading(false);
    }
}

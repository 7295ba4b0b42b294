/*
 * Loads the user's balance record list: getBalanceRecordListData sends the common parameters plus
 * the login token through NetWorks. The observer hands a code-200 reply to the attached
 * BalanceRecordView and toasts the server's message for any other code. Set the view with
 * setBalanceRecordView before a request; detachView clears it.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.BalanceRecordView;
import com.hz.amk.mine.model.BalanceRecordModel;

import java.util.Map;

/**
 * 兑换记录
 */
public class BalanceRecordPresenter extends BasePresenter {
    /**
     * Null until setBalanceRecordView is called, and null again after detachView; onNext
     * dereferences it.
     */
    private BalanceRecordView balanceRecordView;

    public BalanceRecordPresenter(Context context) {
        super(context);
    }

    public void setBalanceRecordView(BalanceRecordView balanceRecordView) {
        this.balanceRecordView = balanceRecordView;
    }

    @Override
    protected void detachView() {
        this.balanceRecordView = null;
    }

    public void getBalanceRecordListData(Context context) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getBalanceRecord(context, map, new MyObserver<BalanceRecordModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BalanceRecordModel response) {
                // An exception from the view callback, including one from a null view after
                // detachView, is only printed, so a late reply doesn't crash the screen.
                try {
                    if (200 == response.getCode()) {
                        balanceRecordView.onBalanceRecordData(response);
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

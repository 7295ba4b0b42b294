/*
 * Exchanges a recharge card for account balance. It sends the card number and password with the
 * user token and reports success to the attached BalanceExchangeView. The view is set by
 * setBalanceExchangeView and cleared by detachView.
 */
package com.hz.amk.mine.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.mine.impl.BalanceExchangeView;

import java.util.Map;

/**
 * 充值卡兑换余额
 */
public class BalanceExchangePresenter extends BasePresenter {
    private BalanceExchangeView balanceExchangeView;

    public BalanceExchangePresenter(Context context) {
        super(context);
    }

    public void setBalanceExchangeView(BalanceExchangeView balanceExchangeView) {
        this.balanceExchangeView = balanceExchangeView;
    }

    @Override
    protected void detachView() {
        this.balanceExchangeView = null;
    }

    /**
     * @param cardNo  充值卡卡号
     * @param cardPwd 充值卡密码
     */
    public void getBalanceExchangeData(Context context, String cardNo, String cardPwd) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token", BaseApplication.getInstance().getToken());
        // The server keys are "cardno" and "password", so the parameter names used here do not
        // appear in the request.
        map.put("cardno", cardNo);
        map.put("password", cardPwd);
        NetWorks.getInstance().getBalanceExchange(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }

            @Override
            public void onNext(BaseModel response) {
                try {
                    // Code 200 calls onBalanceExchange with the BaseModel reply, and any other
                    // code toasts the server msg.
                    if (200 == response.getCode()) {
                        balanceExchangeView.onBalanceExchange(response);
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

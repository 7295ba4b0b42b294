/*
 * Drives the phone-recharge screen. It fetches the recharge goods and looks up the area of a phone
 * number, both with the common parameter map plus the user token, and reports results to the
 * attached CallRechargeView. The view must be set before any request or initLoadingView, and
 * detachView clears it. initLoadingView passes false to onGetDataLoading, and the goods reply
 * passes true.
 */
package com.hz.amk.home.presenter;

import android.content.Context;

import com.hz.amk.R;
import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.common.utils.LogUtils;
import com.hz.amk.home.impl.CallRechargeView;
import com.hz.amk.home.model.CallRechargeModel;
import com.hz.amk.home.model.PhoneAreaModel;

import java.util.Map;

public class CallRechargePresenter extends BasePresenter {

    private CallRechargeView callRechargeView;

    public CallRechargePresenter(Context context) {
        super(context);
    }

    public void setCallRechargeView(CallRechargeView callRechargeView) {
        this.callRechargeView = callRechargeView;
    }

    /**
     * 获取话费充值商品
     */
    public void getCallRecharge() {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token",BaseApplication.getInstance().getToken());
        NetWorks.getInstance().getCallRecharge(context, map, new MyObserver<CallRechargeModel>() {
            @Override
            public void onError(Throwable ex) {
                // The loading state is ended on network failure as well as on a response, unless
                // the screen has closed.
                if (callRechargeView != null)
                    callRechargeView.onGetDataLoading(true);
                LogUtils.e(ex);
                ToastManager.showToast(context, context.getResources().getString(R.string.load_error));
            }

            @Override
            public void onNext(CallRechargeModel callRechargeModel) {
                try {
                    // Loading is ended before the code check, so both success and a server error
                    // message stop it.
                    callRechargeView.onGetDataLoading(true);
                    // Only code 200 counts as success; any other code toasts the server message.
                    if (200==callRechargeModel.getCode()) { // 成功
                        callRechargeView.getGoods(callRechargeModel);
                    }else {
                        ToastManager.showToast(context,callRechargeModel.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by the view callbacks, is printed and
                    // not rethrown.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 查询手机号归属地
     * @param str
     */
    public void queryTelephone(final String str) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("token",BaseApplication.getInstance().getToken());
        // The input number goes out unchanged as the phone parameter.
        map.put("phone",str);
        NetWorks.getInstance().getPhoneArea(context, map, new MyObserver<PhoneAreaModel>() {
            @Override
            public void onError(Throwable ex) {
                // A failed lookup is only logged; neither the view nor the user is told.
                LogUtils.e(ex);
            }

            @Override
            public void onNext(PhoneAreaModel phoneAreaModel) {
                try {
                    if (200 == phoneAreaModel.getCode()) { // 成功
                        // Passes back the same str that was queried, so the view can pair the area
                        // with its number; a non-200 code is dropped without a toast.
                        callRechargeView.getPhoneArea(str,phoneAreaModel.getGame_area());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化loading状态
     */
    public void initLoadingView() {
        // Needs a view already set; false starts the loading state that the getCallRecharge reply
        // ends with true.
        callRechargeView.onGetDataLoading(false);
    }

    @Override
    protected void detachView() {
        callRechargeView = null;
    }
}

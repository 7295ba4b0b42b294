/*
 * Drives the forgot-password screen: sendCode requests a verification code and starts a countdown
 * on the supplied button, and getSetLoginPwd submits phone, code and new password. Both build
 * their request on UrlConfig.getCommonMap and report non-200 replies and transport errors as
 * toasts. Only a successful password reset reaches the attached ForgetPwdView, which
 * setForgetPwdView supplies and detachView clears.
 */
package com.hz.amk.login.presenter;

import android.content.Context;
import android.widget.Button;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.ForgetPwdView;
import com.hz.amk.widget.CountDownButton;

import java.util.Map;

public class ForgetPwdPresenter extends BasePresenter {


    /**
     * Set by setForgetPwdView and nulled in detachView; a reply arriving after that hits a null
     * reference inside the try block and the exception is only printed.
     */
    ForgetPwdView forgetPwdView;

    public void setForgetPwdView(ForgetPwdView forgetPwdView) {
        this.forgetPwdView = forgetPwdView;
    }

    public ForgetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        this.forgetPwdView = null;
    }

    public void sendCode(final Context context, String phone, String type, final Button getCodeBtn) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("type", type);
        NetWorks.getInstance().getRegisterCode(context, map, new MyObserver<BaseModel>() {

            @Override
            public void onNext(BaseModel baseModel) {
                try {
                    if (200 == baseModel.getCode()) {
                        // The countdown starts only on code 200, and the view itself is not told
                        // that a code was sent.
                        CountDownButton countDownButton = new CountDownButton(60000, 1000, context, getCodeBtn, 1);
                        countDownButton.start();
                    } else {
                        ToastManager.showToast(context, baseModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }
        });
    }

    /**
     * Same response handling as sendCode, except that success is forwarded to the view instead of
     * starting a countdown on a button.
     */
    public void getSetLoginPwd(final Context context, String phone, String userCode, String password) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("userCode", userCode);
        map.put("password", password);

        NetWorks.getInstance().getSetLoginPwd(context, map, new MyObserver<BaseModel>() {

            @Override
            public void onNext(BaseModel baseModel) {
                try {
                    if (200 == baseModel.getCode()) {
                        forgetPwdView.onGetForgetPwd(baseModel);
                    } else {
                        ToastManager.showToast(context, baseModel.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.showToast(context, "访问错误");
            }
        });
    }

}

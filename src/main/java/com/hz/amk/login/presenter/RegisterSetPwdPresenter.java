/*
 * Registers a user from phone, password and inviter id, with no verification-code field, and adds
 * the channel name from BaseApplication. Replies with codes 200, 401 or 403 go to the
 * RegisterSetPwdView; other codes toast the server message, and transport errors toast a fixed
 * text. setRegisterSetPwdView attaches the view and detachView clears it.
 */
package com.hz.amk.login.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.RegisterSetPwdView;
import com.hz.amk.login.model.LoginModel;

import java.util.Map;

public class RegisterSetPwdPresenter extends BasePresenter {
    RegisterSetPwdView registerSetPwdView;

    public void setRegisterSetPwdView(RegisterSetPwdView registerSetPwdView) {
        this.registerSetPwdView = registerSetPwdView;
    }

    public RegisterSetPwdPresenter(Context context) {
        super(context);
    }

    @Override
    protected void detachView() {
        this.registerSetPwdView = null;
    }

    public void goRegister(final Context context, String phone, String password, String inviterId) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("password", password);
        map.put("inviterId", inviterId);
        map.put("channel", BaseApplication.getInstance().channelName);
        // Uses the same getRegister call as RegisterPresenter and differs only by leaving userCode
        // out of the parameters.
        NetWorks.getInstance().getRegister(context, map, new MyObserver<LoginModel>() {
            @Override
            public void onNext(LoginModel baseModel) {
                try {
                    if (200 == baseModel.getCode()) {
                        registerSetPwdView.onGetRegister(baseModel);
                    } else if (401 == baseModel.getCode() || 403 == baseModel.getCode()) {
                        registerSetPwdView.onGetRegister(baseModel);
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

/*
 * Runs code-based registration: sendCode requests a verification code for a phone and type and
 * starts a CountDownButton on success, and goRegister posts phone, code, password, inviter id and
 * the application's channel name. Replies with codes 200, 401 or 403 go to the RegisterView set by
 * setRegisterView. Any other code shows getMsg as a toast, and a transport error shows a fixed
 * toast.
 */
package com.hz.amk.login.presenter;

import android.content.Context;
import android.widget.Button;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseApplication;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.RegisterView;
import com.hz.amk.login.model.LoginModel;
import com.hz.amk.widget.CountDownButton;

import java.util.Map;

public class RegisterPresenter extends BasePresenter {
    RegisterView registerView;

    public RegisterPresenter(Context context) {
        super(context);
    }

    public void setRegisterView(RegisterView registerView) {
        this.registerView = registerView;
    }

    @Override
    protected void detachView() {
        // Nulling the view leaves in-flight replies to fail inside the try block, where the
        // exception is printed.
        this.registerView = null;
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
                        // On codes other than 200 the button is left untouched and the server
                        // message is toasted.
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

    public void goRegister(final Context context, String phone, String userCode, String password, String inviterId) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("userCode", userCode);
        map.put("password", password);
        map.put("inviterId", inviterId);
        // The channel is read from the BaseApplication singleton at request time, not captured
        // when the presenter is built.
        map.put("channel", BaseApplication.getInstance().channelName);
        NetWorks.getInstance().getRegister(context, map, new MyObserver<LoginModel>() {
            @Override
            public void onNext(LoginModel baseModel) {
                try {
                    if (200 == baseModel.getCode()) {
                        registerView.onGetRegister(baseModel);
                    } else if (401 == baseModel.getCode() || 403 == baseModel.getCode()) {
                        registerView.onGetRegister(baseModel);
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

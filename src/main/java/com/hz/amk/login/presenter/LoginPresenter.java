/*
 * Sends a phone and password login request and passes a code-200 LoginModel to the attached
 * LoginView, showing the server message as a toast for other codes and a fixed toast on network
 * errors. setLoginView must be called before the reply arrives, and detachView clears the view.
 */
package com.hz.amk.login.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.LoginView;
import com.hz.amk.login.model.LoginModel;

import java.util.Map;

public class LoginPresenter extends BasePresenter {

    LoginView loginView;

    public LoginPresenter(Context context) {
        super(context);
    }

    public void setLoginView(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    protected void detachView() {
        this.loginView = null;
    }

    public void goLogin(final Context context, String phone, String password) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("password", password);
        NetWorks.getInstance().goLogin(context, map, new MyObserver<LoginModel>() {
            @Override
            public void onNext(LoginModel loginModel) {
                try {
                    // Any code other than 200 never reaches the view, so the screen learns of a
                    // failed login only through the toast.
                    if (200 == loginModel.getCode()) {
                        loginView.onGetLoginData(loginModel);
                    } else {
                        ToastManager.showToast(context, loginModel.getMsg());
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

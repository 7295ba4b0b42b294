/*
 * Checks a phone number with the server and hands the reply to the RegisterOrLoginView for codes
 * 200 and 402, leaving the view to decide the next step from getCode(). Other codes show the
 * server message as a toast, and network errors show a fixed toast.
 */
package com.hz.amk.login.presenter;

import android.content.Context;

import com.hz.amk.common.UrlConfig;
import com.hz.amk.common.base.BaseModel;
import com.hz.amk.common.base.BasePresenter;
import com.hz.amk.common.manager.ToastManager;
import com.hz.amk.common.net.MyObserver;
import com.hz.amk.common.net.NetWorks;
import com.hz.amk.login.impl.RegisterOrLoginView;

import java.util.Map;

public class RegisterOrLoginPresenter extends BasePresenter {
    RegisterOrLoginView registerOrLoginView;

    public RegisterOrLoginPresenter(Context context) {
        super(context);
    }

    public void setRegisterOrLoginView(RegisterOrLoginView registerOrLoginView) {
        this.registerOrLoginView = registerOrLoginView;
    }

    @Override
    protected void detachView() {
        // After this, a late onNext throws on the null view and the exception is only printed.
        this.registerOrLoginView = null;
    }

    public void checkPhone(final Context context, String phone) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        NetWorks.getInstance().checkPhone(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                try {
                    // 200 and 402 take the same path; the distinction is left to the view, which
                    // receives the whole BaseModel.
                    if (200 == baseModel.getCode()) {
                        registerOrLoginView.onGetCheckPhone(baseModel);
                    } else if (402 == baseModel.getCode()) {
                        registerOrLoginView.onGetCheckPhone(baseModel);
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

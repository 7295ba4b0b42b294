/*
 * Handles the verification-code step of registration: sendCode asks the server to send a code and
 * starts a CountDownButton on the given button, and checkPhoneCode checks the code the user typed.
 * Both requests start from UrlConfig.getCommonMap with the phone added. Results of the code check
 * go to the RegisterCodeView set through setRegisterCodeView; other outcomes show up only as
 * toasts.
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
import com.hz.amk.login.impl.RegisterCodeView;
import com.hz.amk.widget.CountDownButton;

import java.util.Map;

public class RegisterCodePresenter extends BasePresenter {
    RegisterCodeView registerCodeView;

    public void setRegisterCodeView(RegisterCodeView registerCodeView) {
        this.registerCodeView = registerCodeView;
    }

    public RegisterCodePresenter(Context context) {
        super(context);
    }


    public void checkPhoneCode(final Context context, String phone, String userCode) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("userCode", userCode);
        NetWorks.getInstance().checkPhoneCode(context, map, new MyObserver<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                try {
                    // Codes 200 and 202 are both forwarded unchanged, so the view has to read
                    // getCode() itself to tell the two outcomes apart.
                    if (200 == baseModel.getCode()) {
                        registerCodeView.onGetCheckCode(baseModel);
                    } else if (202 == baseModel.getCode()) {
                        registerCodeView.onGetCheckCode(baseModel);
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
     * Matches the sendCode in the password-reset and register presenters: code 200 starts the
     * countdown on getCodeBtn, any other code toasts getMsg.
     */
    public void sendCode(final Context context, String phone, String type, final Button getCodeBtn) {
        Map<String, String> map = UrlConfig.getCommonMap();
        map.put("phone", phone);
        map.put("type", type);
        NetWorks.getInstance().getRegisterCode(context, map, new MyObserver<BaseModel>() {

            @Override
            public void onNext(BaseModel baseModel) {
                try {
                    if (200 == baseModel.getCode()) {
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

    @Override
    protected void detachView() {
        // Once the view is cleared, a reply that arrives later throws inside onNext, and the
        // exception is caught and printed.
        this.registerCodeView = null;
    }
}
